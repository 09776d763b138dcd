/*
 * Gives typed access to the views of the ry_official_activity_vehicles_taxi_order_detail layout, a
 * LinearLayout root that contains an included security layout. As in the other bindings, inflate
 * builds the tree and hands its root to bind, which casts it and calls the private constructor.
 * The constructor resolves every child by ID in one pass and builds a nested RyRlSecurityBinding
 * for the included part. None of the lookups is checked, so the layout must hold every ID named in
 * the constructor.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.briroria.ruyueuser.R;
import com.draritra.taxi.ry_trip_customer.show.common.TopView;

/**
 * Typed view references for ry_official_activity_vehicles_taxi_order_detail: the official instant-taxi order: status, driver, route, price and actions
 */
public final class RyOfficialActivityVehiclesTaxiOrderDetailBinding implements ViewBinding {
  /**
   * This is the root passed to bind, typed as LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopView ryTopTitle;

  /**
   * Unlike the other fields, this one holds a nested binding rather than a view. It is built from
   * the included layout's root view, so its own fields come from that subtree.
   */
  @NonNull
  public final RyRlSecurityBinding ryLayoutSecurity;

  @NonNull
  public final LinearLayout ryLlSearchCar;

  /**
   * The search-car group (ryLlSearchCar with its image and hint texts) is a separate set of IDs
   * from the trip and order groups below; each group is found independently.
   */
  @NonNull
  public final ImageView ryIvSearchCar;

  @NonNull
  public final TextView ryTvSearchHint;

  @NonNull
  public final TextView ryTvResponseTime;

  @NonNull
  public final TextView ryTvDispatchMemo;

  @NonNull
  public final TextView ryTvWaitTip;

  /**
   * The countdown value and its label are two separate TextViews, so code that hides one must hide
   * the other itself.
   */
  @NonNull
  public final TextView ryTvPayCountdown;

  @NonNull
  public final TextView ryTvPayCountdownLabel;

  @NonNull
  public final LinearLayout ryLlPayTip;

  @NonNull
  public final TextView ryTvPayTip;

  @NonNull
  public final TextView ryTvPayTimeout;

  @NonNull
  public final TextView ryTvOtherTip;

  @NonNull
  public final LinearLayout ryLlTripInfo;

  /**
   * The ry_tv_trip_* driver, plate and model views here are distinct from ryTvDriverName,
   * ryTvPlateNo and ryTvCarModel further down. Setting text on one set leaves the other unchanged.
   */
  @NonNull
  public final TextView ryTvCarrier;

  @NonNull
  public final TextView ryTvTripDriverName;

  @NonNull
  public final TextView ryTvTripPlateNo;

  @NonNull
  public final TextView ryTvTripCarModel;

  /**
   * This is an ImageView, separate from ryIvCallDriver and from the ryTvCallDriver text view. Each
   * has its own ID and needs its own listener.
   */
  @NonNull
  public final ImageView ryIvTripCall;

  @NonNull
  public final TextView ryTvTripStartAddress;

  @NonNull
  public final TextView ryTvTripDepartureTime;

  @NonNull
  public final TextView ryTvTripEndAddress;

  @NonNull
  public final TextView ryTvTripDistance;

  /**
   * The fold row, its content container and its arrow are three separate views. Toggling the
   * content does not rotate the arrow unless the caller does both.
   */
  @NonNull
  public final RelativeLayout ryRlTripFold;

  @NonNull
  public final LinearLayout ryLlTripFoldContent;

  @NonNull
  public final ImageView ryIvTripFoldArrow;

  @NonNull
  public final LinearLayout ryLlOrderInfo;

  @NonNull
  public final TextView ryTvOtherPassenger;

  @NonNull
  public final TextView ryTvOrderStatus;

  @NonNull
  public final TextView ryTvServiceCharge;

  @NonNull
  public final TextView ryTvRefund;

  @NonNull
  public final TextView ryTvUseTime;

  @NonNull
  public final TextView ryTvPassengerCount;

  /**
   * These start and end address views are separate from ryTvTripStartAddress and
   * ryTvTripEndAddress, and ryTvNewEndAddress is a third, separate end-address view.
   */
  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final TextView ryTvEndAddress;

  @NonNull
  public final TextView ryTvNewEndAddress;

  @NonNull
  public final TextView ryTvPassenger;

  @NonNull
  public final TextView ryTvOrderNo;

  @NonNull
  public final LinearLayout ryLlAuditDetail;

  /**
   * This field is typed as a plain View, so the lookup needs no narrower type and it can be any
   * view class in the layout.
   */
  @NonNull
  public final View ryVAuditLine;

  /**
   * Price, discount and old price are three independent TextViews. Nothing here computes one from
   * the others.
   */
  @NonNull
  public final TextView ryTvPrice;

  @NonNull
  public final TextView ryTvDiscount;

  @NonNull
  public final TextView ryTvOldPrice;

  @NonNull
  public final TextView ryTvPriceDetail;

  @NonNull
  public final TextView ryTvAuditStatus;

  @NonNull
  public final ImageView ryIvAuditArrow;

  @NonNull
  public final TextView ryTvQrPush;

  @NonNull
  public final TextView ryTvQrCode;

  @NonNull
  public final LinearLayout ryLlDriver;

  @NonNull
  public final TextView ryTvDriverName;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvCarModel;

  @NonNull
  public final TextView ryTvCompany;

  @NonNull
  public final ImageView ryIvCallDriver;

  @NonNull
  public final Button ryBtnDownloadInvoice;

  /**
   * The bottom container and the buttons inside it are bound separately. Hiding ryLlBottom hides
   * its children, but each button keeps its own visibility state.
   */
  @NonNull
  public final LinearLayout ryLlBottom;

  @NonNull
  public final Button ryBtnEvaluate;

  @NonNull
  public final Button ryBtnInvoice;

  @NonNull
  public final Button ryBtnPay;

  @NonNull
  public final Button ryBtnGoReview;

  @NonNull
  public final Button ryBtnConfirmFee;

  @NonNull
  public final TextView ryTvAppeal;

  /**
   * The function row holds text-based actions, distinct from the Button fields above, and each one
   * needs its own click listener.
   */
  @NonNull
  public final LinearLayout ryLlFunction;

  @NonNull
  public final TextView ryTvCallDriver;

  @NonNull
  public final TextView ryTvCallService;

  @NonNull
  public final TextView ryTvRecall;

  @NonNull
  public final TextView ryTvCallAgain;

  @NonNull
  public final TextView ryTvChangeEnd;

  @NonNull
  public final TextView ryTvCancelOrder;

  @NonNull
  public final ImageView ryIvLocation;

  @NonNull
  public final ImageView ryIvRefresh;

  /**
   * root and rootView are the same object. Each findViewById searches the whole subtree under
   * root, including the included security layout, so an ID repeated there would resolve to a
   * single match.
   */
  private RyOfficialActivityVehiclesTaxiOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.ryTopTitle = root.findViewById(R.id.ry_top_title);
    // The included view is found first and then wrapped. The lookup must find the include's root
    // ID, because RyRlSecurityBinding.bind receives whatever findViewById returns.
    this.ryLayoutSecurity = RyRlSecurityBinding.bind(root.findViewById(R.id.ry_layout_security));
    this.ryLlSearchCar = root.findViewById(R.id.ry_ll_search_car);
    this.ryIvSearchCar = root.findViewById(R.id.ry_iv_search_car);
    this.ryTvSearchHint = root.findViewById(R.id.ry_tv_search_hint);
    this.ryTvResponseTime = root.findViewById(R.id.ry_tv_response_time);
    this.ryTvDispatchMemo = root.findViewById(R.id.ry_tv_dispatch_memo);
    this.ryTvWaitTip = root.findViewById(R.id.ry_tv_wait_tip);
    this.ryTvPayCountdown = root.findViewById(R.id.ry_tv_pay_countdown);
    this.ryTvPayCountdownLabel = root.findViewById(R.id.ry_tv_pay_countdown_label);
    this.ryLlPayTip = root.findViewById(R.id.ry_ll_pay_tip);
    this.ryTvPayTip = root.findViewById(R.id.ry_tv_pay_tip);
    this.ryTvPayTimeout = root.findViewById(R.id.ry_tv_pay_timeout);
    this.ryTvOtherTip = root.findViewById(R.id.ry_tv_other_tip);
    this.ryLlTripInfo = root.findViewById(R.id.ry_ll_trip_info);
    this.ryTvCarrier = root.findViewById(R.id.ry_tv_carrier);
    this.ryTvTripDriverName = root.findViewById(R.id.ry_tv_trip_driver_name);
    this.ryTvTripPlateNo = root.findViewById(R.id.ry_tv_trip_plate_no);
    this.ryTvTripCarModel = root.findViewById(R.id.ry_tv_trip_car_model);
    this.ryIvTripCall = root.findViewById(R.id.ry_iv_trip_call);
    this.ryTvTripStartAddress = root.findViewById(R.id.ry_tv_trip_start_address);
    this.ryTvTripDepartureTime = root.findViewById(R.id.ry_tv_trip_departure_time);
    this.ryTvTripEndAddress = root.findViewById(R.id.ry_tv_trip_end_address);
    this.ryTvTripDistance = root.findViewById(R.id.ry_tv_trip_distance);
    this.ryRlTripFold = root.findViewById(R.id.ry_rl_trip_fold);
    this.ryLlTripFoldContent = root.findViewById(R.id.ry_ll_trip_fold_content);
    this.ryIvTripFoldArrow = root.findViewById(R.id.ry_iv_trip_fold_arrow);
    this.ryLlOrderInfo = root.findViewById(R.id.ry_ll_order_info);
    this.ryTvOtherPassenger = root.findViewById(R.id.ry_tv_other_passenger);
    this.ryTvOrderStatus = root.findViewById(R.id.ry_tv_order_status);
    this.ryTvServiceCharge = root.findViewById(R.id.ry_tv_service_charge);
    this.ryTvRefund = root.findViewById(R.id.ry_tv_refund);
    this.ryTvUseTime = root.findViewById(R.id.ry_tv_use_time);
    this.ryTvPassengerCount = root.findViewById(R.id.ry_tv_passenger_count);
    this.ryTvStartAddress = root.findViewById(R.id.ry_tv_start_address);
    this.ryTvEndAddress = root.findViewById(R.id.ry_tv_end_address);
    this.ryTvNewEndAddress = root.findViewById(R.id.ry_tv_new_end_address);
    this.ryTvPassenger = root.findViewById(R.id.ry_tv_passenger);
    this.ryTvOrderNo = root.findViewById(R.id.ry_tv_order_no);
    this.ryLlAuditDetail = root.findViewById(R.id.ry_ll_audit_detail);
    // Because the field is a plain View, the assignment needs no narrower type.
    this.ryVAuditLine = root.findViewById(R.id.ry_v_audit_line);
    this.ryTvPrice = root.findViewById(R.id.ry_tv_price);
    this.ryTvDiscount = root.findViewById(R.id.ry_tv_discount);
    this.ryTvOldPrice = root.findViewById(R.id.ry_tv_old_price);
    this.ryTvPriceDetail = root.findViewById(R.id.ry_tv_price_detail);
    this.ryTvAuditStatus = root.findViewById(R.id.ry_tv_audit_status);
    this.ryIvAuditArrow = root.findViewById(R.id.ry_iv_audit_arrow);
    this.ryTvQrPush = root.findViewById(R.id.ry_tv_qr_push);
    this.ryTvQrCode = root.findViewById(R.id.ry_tv_qr_code);
    this.ryLlDriver = root.findViewById(R.id.ry_ll_driver);
    this.ryTvDriverName = root.findViewById(R.id.ry_tv_driver_name);
    this.ryTvPlateNo = root.findViewById(R.id.ry_tv_plate_no);
    this.ryTvCarModel = root.findViewById(R.id.ry_tv_car_model);
    this.ryTvCompany = root.findViewById(R.id.ry_tv_company);
    this.ryIvCallDriver = root.findViewById(R.id.ry_iv_call_driver);
    this.ryBtnDownloadInvoice = root.findViewById(R.id.ry_btn_download_invoice);
    this.ryLlBottom = root.findViewById(R.id.ry_ll_bottom);
    this.ryBtnEvaluate = root.findViewById(R.id.ry_btn_evaluate);
    this.ryBtnInvoice = root.findViewById(R.id.ry_btn_invoice);
    this.ryBtnPay = root.findViewById(R.id.ry_btn_pay);
    this.ryBtnGoReview = root.findViewById(R.id.ry_btn_go_review);
    this.ryBtnConfirmFee = root.findViewById(R.id.ry_btn_confirm_fee);
    this.ryTvAppeal = root.findViewById(R.id.ry_tv_appeal);
    this.ryLlFunction = root.findViewById(R.id.ry_ll_function);
    this.ryTvCallDriver = root.findViewById(R.id.ry_tv_call_driver);
    this.ryTvCallService = root.findViewById(R.id.ry_tv_call_service);
    this.ryTvRecall = root.findViewById(R.id.ry_tv_recall);
    this.ryTvCallAgain = root.findViewById(R.id.ry_tv_call_again);
    this.ryTvChangeEnd = root.findViewById(R.id.ry_tv_change_end);
    this.ryTvCancelOrder = root.findViewById(R.id.ry_tv_cancel_order);
    this.ryIvLocation = root.findViewById(R.id.ry_iv_location);
    this.ryIvRefresh = root.findViewById(R.id.ry_iv_refresh);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static RyOfficialActivityVehiclesTaxiOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the result detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOfficialActivityVehiclesTaxiOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.ry_official_activity_vehicles_taxi_order_detail, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialActivityVehiclesTaxiOrderDetailBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new RyOfficialActivityVehiclesTaxiOrderDetailBinding((LinearLayout) rootView, rootView);
  }
}
