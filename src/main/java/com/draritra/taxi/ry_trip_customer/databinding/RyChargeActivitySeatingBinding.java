/*
 * Binds one Button and eight TextViews of the seating layout to final fields after checking that
 * each one exists. inflate builds the tree with the parent only supplying LayoutParams, attaches
 * it if asked, then calls bind; bind tries the nine ids in turn and stops at the first missing
 * one, throwing a NullPointerException with that id's resource name. The binding sets no text or
 * listeners, so the button does nothing until the caller attaches a handler and the TextViews show
 * only what the layout gives them.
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
 * The views of ry_charge_activity_seating: the order while the car occupies the space, with refresh and cost details.
 */
public final class RyChargeActivitySeatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child that is not a TextView; its generic lookup casts to Button, so another widget
   * class under ry_btn_refresh throws ClassCastException in bind.
   */
  @NonNull
  public final Button ryBtnRefresh;

  @NonNull
  public final TextView ryTvCostDetails;

  @NonNull
  public final TextView ryTvCustomerType;

  @NonNull
  public final TextView ryTvElectricQuantity;

  @NonNull
  public final TextView ryTvOrderNo;

  @NonNull
  public final TextView ryTvPhone;

  @NonNull
  public final TextView ryTvPrice;

  @NonNull
  public final TextView ryTvRefreshTime;

  @NonNull
  public final TextView ryTvServiceProvider;

  /**
   * Stores the arguments without checks; the eight TextView parameters share one type, so a
   * swapped pair in a direct call compiles and fills the wrong fields.
   */
  public RyChargeActivitySeatingBinding(@NonNull LinearLayout rootView,
      @NonNull Button ryBtnRefresh, @NonNull TextView ryTvCostDetails,
      @NonNull TextView ryTvCustomerType, @NonNull TextView ryTvElectricQuantity,
      @NonNull TextView ryTvOrderNo, @NonNull TextView ryTvPhone, @NonNull TextView ryTvPrice,
      @NonNull TextView ryTvRefreshTime, @NonNull TextView ryTvServiceProvider) {
    this.rootView = rootView;
    this.ryBtnRefresh = ryBtnRefresh;
    this.ryTvCostDetails = ryTvCostDetails;
    this.ryTvCustomerType = ryTvCustomerType;
    this.ryTvElectricQuantity = ryTvElectricQuantity;
    this.ryTvOrderNo = ryTvOrderNo;
    this.ryTvPhone = ryTvPhone;
    this.ryTvPrice = ryTvPrice;
    this.ryTvRefreshTime = ryTvRefreshTime;
    this.ryTvServiceProvider = ryTvServiceProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivitySeatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivitySeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_charge_activity_seating, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivitySeatingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_btn_refresh;
      Button ryBtnRefresh = rootView.findViewById(id);
      if (ryBtnRefresh == null) {
        break missingId;
      }

      id = R.id.ry_tv_cost_details;
      TextView ryTvCostDetails = rootView.findViewById(id);
      if (ryTvCostDetails == null) {
        break missingId;
      }

      id = R.id.ry_tv_customer_type;
      TextView ryTvCustomerType = rootView.findViewById(id);
      if (ryTvCustomerType == null) {
        break missingId;
      }

      id = R.id.ry_tv_electric_quantity;
      TextView ryTvElectricQuantity = rootView.findViewById(id);
      if (ryTvElectricQuantity == null) {
        break missingId;
      }

      // ry_tv_order_no is also an id name in the order-detail binding; each bind searches only its
      // own root, so the two bindings never pick up each other's views.
      id = R.id.ry_tv_order_no;
      TextView ryTvOrderNo = rootView.findViewById(id);
      if (ryTvOrderNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_phone;
      TextView ryTvPhone = rootView.findViewById(id);
      if (ryTvPhone == null) {
        break missingId;
      }

      id = R.id.ry_tv_price;
      TextView ryTvPrice = rootView.findViewById(id);
      if (ryTvPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_refresh_time;
      TextView ryTvRefreshTime = rootView.findViewById(id);
      if (ryTvRefreshTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_provider;
      TextView ryTvServiceProvider = rootView.findViewById(id);
      if (ryTvServiceProvider == null) {
        break missingId;
      }

      return new RyChargeActivitySeatingBinding((LinearLayout) rootView, ryBtnRefresh,
          ryTvCostDetails, ryTvCustomerType, ryTvElectricQuantity, ryTvOrderNo, ryTvPhone,
          ryTvPrice, ryTvRefreshTime, ryTvServiceProvider);
    }
    // id still holds the failed lookup; with ry_tv_phone missing, the message ends in
    // :id/ry_tv_phone, and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
