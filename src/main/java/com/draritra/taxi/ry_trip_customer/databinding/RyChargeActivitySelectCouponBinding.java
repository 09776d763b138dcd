/*
 * Keeps typed references to the views of the coupon selection layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id in a fixed order and calls the constructor
 * only once all of them are found. It can also be called directly on a tree that was inflated
 * elsewhere. The references are set once in the constructor and never change, and getRoot returns
 * that same top view each time.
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
 * The views of ry_charge_activity_select_coupon: sort tags, the coupon groups, the discount and the confirm button.
 */
public final class RyChargeActivitySelectCouponBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts whatever root it gets to LinearLayout, so a root of another
   * class fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryRvCoupon;

  @NonNull
  public final TextView ryTvConfirm;

  @NonNull
  public final TextView ryTvDiscount;

  @NonNull
  public final TextView ryTvSortDefault;

  @NonNull
  public final TextView ryTvSortExpire;

  @NonNull
  public final TextView ryTvSortFaceValue;

  @NonNull
  public final TextView ryTvSortThreshold;

  public RyChargeActivitySelectCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryRvCoupon, @NonNull TextView ryTvConfirm,
      @NonNull TextView ryTvDiscount, @NonNull TextView ryTvSortDefault,
      @NonNull TextView ryTvSortExpire, @NonNull TextView ryTvSortFaceValue,
      @NonNull TextView ryTvSortThreshold) {
    this.rootView = rootView;
    this.ryRvCoupon = ryRvCoupon;
    this.ryTvConfirm = ryTvConfirm;
    this.ryTvDiscount = ryTvDiscount;
    this.ryTvSortDefault = ryTvSortDefault;
    this.ryTvSortExpire = ryTvSortExpire;
    this.ryTvSortFaceValue = ryTvSortFaceValue;
    this.ryTvSortThreshold = ryTvSortThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters built from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching
    // happens through the explicit addView below, so attachToParent true needs a non-null parent
    // or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.ry_charge_activity_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivitySelectCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in id-name order. For example, if ry_rv_coupon is found but ry_tv_confirm is
      // not, the block is left with id still R.id.ry_tv_confirm, and that is the name reported.
      id = R.id.ry_rv_coupon;
      RecyclerView ryRvCoupon = rootView.findViewById(id);
      if (ryRvCoupon == null) {
        break missingId;
      }

      id = R.id.ry_tv_confirm;
      TextView ryTvConfirm = rootView.findViewById(id);
      if (ryTvConfirm == null) {
        break missingId;
      }

      id = R.id.ry_tv_discount;
      TextView ryTvDiscount = rootView.findViewById(id);
      if (ryTvDiscount == null) {
        break missingId;
      }

      id = R.id.ry_tv_sort_default;
      TextView ryTvSortDefault = rootView.findViewById(id);
      if (ryTvSortDefault == null) {
        break missingId;
      }

      id = R.id.ry_tv_sort_expire;
      TextView ryTvSortExpire = rootView.findViewById(id);
      if (ryTvSortExpire == null) {
        break missingId;
      }

      id = R.id.ry_tv_sort_face_value;
      TextView ryTvSortFaceValue = rootView.findViewById(id);
      if (ryTvSortFaceValue == null) {
        break missingId;
      }

      id = R.id.ry_tv_sort_threshold;
      TextView ryTvSortThreshold = rootView.findViewById(id);
      if (ryTvSortThreshold == null) {
        break missingId;
      }

      return new RyChargeActivitySelectCouponBinding((LinearLayout) rootView, ryRvCoupon,
          ryTvConfirm, ryTvDiscount, ryTvSortDefault, ryTvSortExpire, ryTvSortFaceValue,
          ryTvSortThreshold);
    }
    // This line is reached only through a break; getResourceName turns the int id into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
