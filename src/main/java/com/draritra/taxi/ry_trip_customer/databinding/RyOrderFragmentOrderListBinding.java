/*
 * Binds a LinearLayout-rooted list page from an id table instead of a labeled block. bind fills a
 * View array in id order and throws at the first gap. It then passes the array to a private
 * constructor that casts by index and turns the last entry into a nested refresh-list binding.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_order_fragment_order_list: the business type, order type and month filters,
 * the same-day check box and the refreshable order list.
 */
public final class RyOrderFragmentOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvOrderBusinessType;

  @NonNull
  public final TextView ryTvOrderType;

  @NonNull
  public final TextView ryTvOrderTime;

  @NonNull
  public final LinearLayout ryLlCurrentDay;

  @NonNull
  public final CheckBox ryCheckBox;

  @NonNull
  public final RyRefreshRecyclerviewBinding ryLayoutList;

  /**
   * Index-based: views[0] to views[4] must match the first five ids in bind, and a view of another
   * class at any index throws ClassCastException here.
   */
  private RyOrderFragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull View[] views,
      @NonNull RyRefreshRecyclerviewBinding ryLayoutList) {
    this.rootView = rootView;
    this.ryTvOrderBusinessType = (TextView) views[0];
    this.ryTvOrderType = (TextView) views[1];
    this.ryTvOrderTime = (TextView) views[2];
    this.ryLlCurrentDay = (LinearLayout) views[3];
    this.ryCheckBox = (CheckBox) views[4];
    this.ryLayoutList = ryLayoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOrderFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists here; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.ry_order_fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOrderFragmentOrderListBinding bind(@NonNull View rootView) {
    // Order matters: the constructor casts by these positions, and index 5 must be the refresh
    // block's root. New ids therefore go into both places in step.
    int[] ids = {R.id.ry_tv_order_business_type, R.id.ry_tv_order_type, R.id.ry_tv_order_time,
        R.id.ry_ll_current_day, R.id.ry_check_box, R.id.ry_layout_list};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // views[5], found as a plain View, is bound again by RyRefreshRecyclerviewBinding.bind, which
    // requires it to be a RyRefreshLayout holding ry_recycler_view.
    return new RyOrderFragmentOrderListBinding((LinearLayout) rootView, views,
        RyRefreshRecyclerviewBinding.bind(views[5]));
  }
}
