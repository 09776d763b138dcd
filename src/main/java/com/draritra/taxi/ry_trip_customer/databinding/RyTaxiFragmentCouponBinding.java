/*
 * Gives a coupon list tab typed access to its reason text and coupon list. inflate creates the
 * layout and delegates to bind, and bind resolves both ids once. A missing id throws with its
 * resource name, so a built binding always holds both views.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * A coupon list tab: why coupons cannot be used, and the list.
 */
public final class RyTaxiFragmentCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ryTvNotUsableReason;

  @NonNull
  public final RecyclerView ryRecyclerCoupon;

  private RyTaxiFragmentCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvNotUsableReason, @NonNull RecyclerView ryRecyclerCoupon) {
    this.rootView = rootView;
    this.ryTvNotUsableReason = ryTvNotUsableReason;
    this.ryRecyclerCoupon = ryRecyclerCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiFragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiFragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflater; it is not attached to the root at
    // this step.
    View root = inflater.inflate(R.layout.ry_taxi_fragment_coupon, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiFragmentCouponBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout first, then both ids are found in order.
    return new RyTaxiFragmentCouponBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_tv_not_usable_reason),
        find(rootView, R.id.ry_recycler_coupon));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A view of an unexpected class is not detected here but at the cast in bind.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
