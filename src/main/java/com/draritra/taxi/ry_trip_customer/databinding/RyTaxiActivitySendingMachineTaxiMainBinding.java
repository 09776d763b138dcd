/*
 * Wraps the view tree of the ry_taxi_activity_sending_machine_taxi_main layout: a map frame, four
 * image views, a bottom sheet, a bottom bar, mileage and time texts, and three included
 * sub-layouts that get their own bindings. inflate builds the tree unattached, optionally adds it
 * to the parent, and passes it to bind. bind resolves each id in order inside a labelled block and
 * returns from within it when every view is found. A null lookup breaks out with the failing id
 * kept in id, which is reported through a NullPointerException carrying its resource name.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout;
import com.draritra.taxi.ry_trip_customer.show.common.TransparentScrollView;
import com.briroria.ruyueuser.R;

public final class RyTaxiActivitySendingMachineTaxiMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Binding of the sub-layout found under R.id.included, not a plain view.
   */
  @NonNull
  public final RyRlSecurityBinding included;

  @NonNull
  public final TransparentScrollView ryBottomSheet;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout ryCl;

  @NonNull
  public final FrameLayout ryFlMap;

  @NonNull
  public final ImageView ryIvCoupon;

  @NonNull
  public final ImageView ryIvCustomer;

  @NonNull
  public final ImageView ryIvLocation;

  @NonNull
  public final ImageView ryIvMachine;

  @NonNull
  public final RyTaxiLayoutAddressBinding ryLayoutAddress;

  @NonNull
  public final RyTaxiLayoutSendingMachineTimeAndPassengerBinding ryLayoutTimeAndPassenger;

  @NonNull
  public final RyLinearLayout ryLlBottom;

  @NonNull
  public final LinearLayout ryLlMileageAndTime;

  @NonNull
  public final TextView ryTvEstimateTime;

  @NonNull
  public final TextView ryTvTotalMileage;

  /**
   * Arguments are matched by position and several share a type, four ImageViews and two TextViews,
   * so an order that differs from bind's call still compiles but binds the wrong views.
   */
  public RyTaxiActivitySendingMachineTaxiMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RyRlSecurityBinding included, @NonNull TransparentScrollView ryBottomSheet,
      @NonNull CoordinatorLayout ryCl, @NonNull FrameLayout ryFlMap, @NonNull ImageView ryIvCoupon,
      @NonNull ImageView ryIvCustomer, @NonNull ImageView ryIvLocation,
      @NonNull ImageView ryIvMachine, @NonNull RyTaxiLayoutAddressBinding ryLayoutAddress,
      @NonNull RyTaxiLayoutSendingMachineTimeAndPassengerBinding ryLayoutTimeAndPassenger,
      @NonNull RyLinearLayout ryLlBottom, @NonNull LinearLayout ryLlMileageAndTime,
      @NonNull TextView ryTvEstimateTime, @NonNull TextView ryTvTotalMileage) {
    this.rootView = rootView;
    this.included = included;
    this.ryBottomSheet = ryBottomSheet;
    this.ryCl = ryCl;
    this.ryFlMap = ryFlMap;
    this.ryIvCoupon = ryIvCoupon;
    this.ryIvCustomer = ryIvCustomer;
    this.ryIvLocation = ryIvLocation;
    this.ryIvMachine = ryIvMachine;
    this.ryLayoutAddress = ryLayoutAddress;
    this.ryLayoutTimeAndPassenger = ryLayoutTimeAndPassenger;
    this.ryLlBottom = ryLlBottom;
    this.ryLlMileageAndTime = ryLlMileageAndTime;
    this.ryTvEstimateTime = ryTvEstimateTime;
    this.ryTvTotalMileage = ryTvTotalMileage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivitySendingMachineTaxiMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivitySendingMachineTaxiMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below so that root stays the layout
    // root.
    View root = inflater.inflate(R.layout.ry_taxi_activity_sending_machine_taxi_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivitySendingMachineTaxiMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves the failing id behind.
    missingId: {
      id = R.id.included;
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      // The nested bind runs at once and can throw its own exception for a view missing inside the
      // included layout, before any later id here is checked.
      RyRlSecurityBinding binding_included = RyRlSecurityBinding.bind(included);

      id = R.id.ry_bottom_sheet;
      TransparentScrollView ryBottomSheet = rootView.findViewById(id);
      if (ryBottomSheet == null) {
        break missingId;
      }

      // No lookup takes place, so id is not reassigned and no break can happen; a root that is not
      // a CoordinatorLayout throws a ClassCastException here, after the first two views were
      // found.
      CoordinatorLayout ryCl = (CoordinatorLayout) rootView;

      id = R.id.ry_fl_map;
      FrameLayout ryFlMap = rootView.findViewById(id);
      if (ryFlMap == null) {
        break missingId;
      }

      id = R.id.ry_iv_coupon;
      ImageView ryIvCoupon = rootView.findViewById(id);
      if (ryIvCoupon == null) {
        break missingId;
      }

      id = R.id.ry_iv_customer;
      ImageView ryIvCustomer = rootView.findViewById(id);
      if (ryIvCustomer == null) {
        break missingId;
      }

      id = R.id.ry_iv_location;
      ImageView ryIvLocation = rootView.findViewById(id);
      if (ryIvLocation == null) {
        break missingId;
      }

      id = R.id.ry_iv_machine;
      ImageView ryIvMachine = rootView.findViewById(id);
      if (ryIvMachine == null) {
        break missingId;
      }

      id = R.id.ry_layout_address;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View ryLayoutAddress = rootView.findViewById(id);
      if (ryLayoutAddress == null) {
        break missingId;
      }
      RyTaxiLayoutAddressBinding binding_ryLayoutAddress = RyTaxiLayoutAddressBinding.bind(ryLayoutAddress);

      id = R.id.ry_layout_time_and_passenger;
      View ryLayoutTimeAndPassenger = rootView.findViewById(id);
      if (ryLayoutTimeAndPassenger == null) {
        break missingId;
      }
      // Like the address layout, this one is wrapped at once, so a problem inside it surfaces
      // before ry_ll_bottom is checked.
      RyTaxiLayoutSendingMachineTimeAndPassengerBinding binding_ryLayoutTimeAndPassenger = RyTaxiLayoutSendingMachineTimeAndPassengerBinding.bind(ryLayoutTimeAndPassenger);

      id = R.id.ry_ll_bottom;
      RyLinearLayout ryLlBottom = rootView.findViewById(id);
      if (ryLlBottom == null) {
        break missingId;
      }

      id = R.id.ry_ll_mileage_and_time;
      LinearLayout ryLlMileageAndTime = rootView.findViewById(id);
      if (ryLlMileageAndTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_estimate_time;
      TextView ryTvEstimateTime = rootView.findViewById(id);
      if (ryTvEstimateTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_mileage;
      TextView ryTvTotalMileage = rootView.findViewById(id);
      if (ryTvTotalMileage == null) {
        break missingId;
      }

      // The root is cast again for rootView and passed alongside ryCl, so both fields refer to one
      // object.
      return new RyTaxiActivitySendingMachineTaxiMainBinding((CoordinatorLayout) rootView,
          binding_included, ryBottomSheet, ryCl, ryFlMap, ryIvCoupon, ryIvCustomer, ryIvLocation,
          ryIvMachine, binding_ryLayoutAddress, binding_ryLayoutTimeAndPassenger, ryLlBottom,
          ryLlMileageAndTime, ryTvEstimateTime, ryTvTotalMileage);
    }
    // For example, if ry_iv_location is absent, the break comes from that step and the message
    // names R.id.ry_iv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
