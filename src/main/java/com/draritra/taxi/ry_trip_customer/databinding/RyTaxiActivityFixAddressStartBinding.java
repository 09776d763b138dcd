/*
 * Gives a screen typed access to the views of the fixed-route pick-up layout: driver info, a
 * loading view, locating text, the main and sub address, and a confirm button. inflate creates the
 * tree and delegates to bind, and bind looks up each id once on whatever root it is given. Any
 * missing view aborts the whole binding with an exception naming the resource.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The fixed-route taxi's new pick-up page: the driver's distance, the map and the address under its centre.
 */
public final class RyTaxiActivityFixAddressStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ryTvDriverInfo;

  /**
   * Declared as a plain View, so the layout may use any view class under this id without a cast
   * failing.
   */
  @NonNull
  public final View ryViewLoading;

  @NonNull
  public final TextView ryTvLocating;

  @NonNull
  public final TextView ryTvAddress;

  @NonNull
  public final TextView ryTvSubAddress;

  @NonNull
  public final Button ryBtnConfirm;

  private RyTaxiActivityFixAddressStartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvDriverInfo, @NonNull View ryViewLoading, @NonNull TextView ryTvLocating,
      @NonNull TextView ryTvAddress, @NonNull TextView ryTvSubAddress,
      @NonNull Button ryBtnConfirm) {
    this.rootView = rootView;
    this.ryTvDriverInfo = ryTvDriverInfo;
    this.ryViewLoading = ryViewLoading;
    this.ryTvLocating = ryTvLocating;
    this.ryTvAddress = ryTvAddress;
    this.ryTvSubAddress = ryTvSubAddress;
    this.ryBtnConfirm = ryBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityFixAddressStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityFixAddressStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; it is never attached at this point.
    View root = inflater.inflate(R.layout.ry_taxi_activity_fix_address_start, parent, false);
    // A true flag with a null parent fails on addView, so the two-argument form must not pass null
    // with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityFixAddressStartBinding bind(@NonNull View rootView) {
    // The cast to LinearLayout comes first and then six lookups in order. The first absent id
    // stops construction.
    return new RyTaxiActivityFixAddressStartBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_tv_driver_info),
        find(rootView, R.id.ry_view_loading),
        find(rootView, R.id.ry_tv_locating),
        find(rootView, R.id.ry_tv_address),
        find(rootView, R.id.ry_tv_sub_address),
        find(rootView, R.id.ry_btn_confirm));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches the whole subtree under rootView, so a matching id anywhere below it counts as
    // found.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
