/*
 * Wraps the charging main screen, a FrameLayout root holding a scan ImageView and a ViewPager, and
 * gives callers typed access to both. inflate creates the tree and passes it to bind. bind looks
 * up the scan image first and then the pager, and throws NullPointerException naming whichever id
 * it first finds absent.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_charge_activity_main: the pager of station lists and the scan button.
 */
public final class RyChargeActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ryIvScan;

  @NonNull
  public final ViewPager ryViewPager;

  public RyChargeActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ryIvScan,
      @NonNull ViewPager ryViewPager) {
    this.rootView = rootView;
    this.ryIvScan = ryIvScan;
    this.ryViewPager = ryViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root itself; it joins parent by hand
    // only when asked.
    View root = inflater.inflate(R.layout.ry_charge_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_iv_scan;
      ImageView ryIvScan = rootView.findViewById(id);
      if (ryIvScan == null) {
        break missingId;
      }

      id = R.id.ry_view_pager;
      ViewPager ryViewPager = rootView.findViewById(id);
      if (ryViewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; both views are non-null here because each lookup's
      // null case broke out of the block.
      return new RyChargeActivityMainBinding((FrameLayout) rootView, ryIvScan, ryViewPager);
    }
    // id still holds the lookup that failed, for example ry_view_pager when only the scan image
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
