/*
 * Assembles a LinearLayout-rooted screen from four plain views and four included sub-layouts, each
 * sub-layout wrapped by its own binding class. bind does all its work in one constructor call
 * whose arguments are evaluated left to right. The root cast, lookups and nested binds therefore
 * run in field order. The first failure, a missing id here or any exception from a nested bind,
 * aborts the whole binding with no partial result.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The accessible taxi page: the map, the estimate, the address, ordering and order blocks.
 */
public final class RyTaxiActivityAccessibleTaxiMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView used directly, unlike the four fields below that hold nested bindings for their
   * found views.
   */
  @NonNull
  public final ImageView ryLayoutLocation;

  @NonNull
  public final RyTaxiLayoutFunctionBinding ryLayoutFunction;

  @NonNull
  public final LinearLayout ryLlEstimate;

  @NonNull
  public final TextView ryTvTotalMileage;

  @NonNull
  public final TextView ryTvEstimateTime;

  @NonNull
  public final RyTaxiLayoutOrderAddressBinding ryLayoutOrderAddress;

  @NonNull
  public final RyTaxiLayoutOrderSubmitBinding ryLayoutOrderSubmit;

  @NonNull
  public final RyTaxiLayoutOrderInfoBinding ryLayoutOrderInfo;

  private RyTaxiActivityAccessibleTaxiMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ryLayoutLocation, @NonNull RyTaxiLayoutFunctionBinding ryLayoutFunction,
      @NonNull LinearLayout ryLlEstimate, @NonNull TextView ryTvTotalMileage,
      @NonNull TextView ryTvEstimateTime,
      @NonNull RyTaxiLayoutOrderAddressBinding ryLayoutOrderAddress,
      @NonNull RyTaxiLayoutOrderSubmitBinding ryLayoutOrderSubmit,
      @NonNull RyTaxiLayoutOrderInfoBinding ryLayoutOrderInfo) {
    this.rootView = rootView;
    this.ryLayoutLocation = ryLayoutLocation;
    this.ryLayoutFunction = ryLayoutFunction;
    this.ryLlEstimate = ryLlEstimate;
    this.ryTvTotalMileage = ryTvTotalMileage;
    this.ryTvEstimateTime = ryTvEstimateTime;
    this.ryLayoutOrderAddress = ryLayoutOrderAddress;
    this.ryLayoutOrderSubmit = ryLayoutOrderSubmit;
    this.ryLayoutOrderInfo = ryLayoutOrderInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityAccessibleTaxiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityAccessibleTaxiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent shapes the root's layout params; adding is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ry_taxi_activity_accessible_taxi_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityAccessibleTaxiMainBinding bind(@NonNull View rootView) {
    // Each include is first found here as a plain View, so a missing include id is reported by
    // find. Anything missing inside the include is left to that nested bind's own checks.
    return new RyTaxiActivityAccessibleTaxiMainBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_layout_location),
        RyTaxiLayoutFunctionBinding.bind(find(rootView, R.id.ry_layout_function)),
        find(rootView, R.id.ry_ll_estimate),
        find(rootView, R.id.ry_tv_total_mileage),
        find(rootView, R.id.ry_tv_estimate_time),
        RyTaxiLayoutOrderAddressBinding.bind(find(rootView, R.id.ry_layout_order_address)),
        RyTaxiLayoutOrderSubmitBinding.bind(find(rootView, R.id.ry_layout_order_submit)),
        RyTaxiLayoutOrderInfoBinding.bind(find(rootView, R.id.ry_layout_order_info)));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred at each call site, so a wrong widget class throws ClassCastException where the
    // result is used, not here.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
