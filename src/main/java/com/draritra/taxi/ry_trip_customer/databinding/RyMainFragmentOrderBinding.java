/*
 * Binds the order centre page under a LinearLayout root: a header, a radio group, a ViewPager2 and
 * five radio buttons. bind looks up eight ids taken from one array and fails on the first one
 * missing. It passes the found views to the private constructor, which assigns them by array
 * position.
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
 * The views of ry_main_fragment_order: the order-centre header with its five radio tabs and the
 * pager of order lists.
 */
public final class RyMainFragmentOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RadioGroup orderTypeGroup;

  @NonNull
  public final ViewPager2 orderPager;

  @NonNull
  public final RadioButton ryRbAllOrder;

  @NonNull
  public final RadioButton ryRbInProgressOrder;

  @NonNull
  public final RadioButton ryRbPendingPaymentOrder;

  @NonNull
  public final RadioButton ryRbCancelledOrder;

  @NonNull
  public final RadioButton ryRbCompletedOrder;

  /**
   * Assigns by index, so views must follow the order of ids in bind: index 0 is the header, 1 the
   * group, 2 the pager and 3 to 7 the five buttons. Each cast throws ClassCastException if the
   * view at that index is another type.
   */
  private RyMainFragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.headerLayout = (LinearLayout) views[0];
    this.orderTypeGroup = (RadioGroup) views[1];
    this.orderPager = (ViewPager2) views[2];
    this.ryRbAllOrder = (RadioButton) views[3];
    this.ryRbInProgressOrder = (RadioButton) views[4];
    this.ryRbPendingPaymentOrder = (RadioButton) views[5];
    this.ryRbCancelledOrder = (RadioButton) views[6];
    this.ryRbCompletedOrder = (RadioButton) views[7];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyMainFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's root rather than the parent; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ry_main_fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyMainFragmentOrderBinding bind(@NonNull View rootView) {
    // The order of this array is the index contract the constructor reads, so adding or reordering
    // an id means changing both places.
    int[] ids = {R.id.header_layout, R.id.order_type_group, R.id.order_pager, R.id.ry_rb_all_order,
        R.id.ry_rb_in_progress_order, R.id.ry_rb_pending_payment_order, R.id.ry_rb_cancelled_order,
        R.id.ry_rb_completed_order};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      // Throws on the first null. For example, a missing ry_rb_cancelled_order stops the loop at i
      // = 6 after six successful lookups, and the message names that id.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // views is fully non-null here; only the root cast can still fail, if the root is not a
    // LinearLayout.
    return new RyMainFragmentOrderBinding((LinearLayout) rootView, views);
  }
}
