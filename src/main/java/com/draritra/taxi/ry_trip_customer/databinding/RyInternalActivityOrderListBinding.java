/*
 * Holds direct references to the views of the order list layout, so callers need no lookups of
 * their own. A caller either inflates the layout through one of the inflate methods or wraps a
 * tree that is already inflated with bind. Both paths end in bind, which finds five views by id
 * under the root and either builds the object or throws on the first one that is absent.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_order_list: the order tabs over their list pages.
 */
public final class RyInternalActivityOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton ryRbInProgress;

  @NonNull
  public final RadioButton ryRbOne;

  @NonNull
  public final RadioButton ryRbTwo;

  @NonNull
  public final RadioGroup ryRgTab;

  @NonNull
  public final ViewPager2 ryViewPager;

  public RyInternalActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ryRbInProgress, @NonNull RadioButton ryRbOne, @NonNull RadioButton ryRbTwo, @NonNull RadioGroup ryRgTab, @NonNull ViewPager2 ryViewPager) {
    this.rootView = rootView;
    this.ryRbInProgress = ryRbInProgress;
    this.ryRbOne = ryRbOne;
    this.ryRbTwo = ryRbTwo;
    this.ryRgTab = ryRgTab;
    this.ryViewPager = ryViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the given parent but never lets the inflater attach, so the root still gets
   * layout parameters from parent while attaching stays a separate addView step; passing true for
   * attachToParent with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static RyInternalActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in this fixed order, so if ry_rb_one and ry_view_pager were both absent, id
    // would still hold R.id.ry_rb_one when the block is left, and only that name would be
    // reported.
    missingId: {
      id = R.id.ry_rb_in_progress;
      RadioButton ryRbInProgress = rootView.findViewById(id);
      if (ryRbInProgress == null) {
        break missingId;
      }

      id = R.id.ry_rb_one;
      RadioButton ryRbOne = rootView.findViewById(id);
      if (ryRbOne == null) {
        break missingId;
      }

      id = R.id.ry_rb_two;
      RadioButton ryRbTwo = rootView.findViewById(id);
      if (ryRbTwo == null) {
        break missingId;
      }

      id = R.id.ry_rg_tab;
      RadioGroup ryRgTab = rootView.findViewById(id);
      if (ryRgTab == null) {
        break missingId;
      }

      id = R.id.ry_view_pager;
      ViewPager2 ryViewPager = rootView.findViewById(id);
      if (ryViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException here even when all five children exist.
      return new RyInternalActivityOrderListBinding((LinearLayout) rootView, ryRbInProgress, ryRbOne, ryRbTwo, ryRgTab, ryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
