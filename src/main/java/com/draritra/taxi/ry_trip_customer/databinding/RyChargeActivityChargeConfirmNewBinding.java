/*
 * Turns the views that the ry_charge_activity_charge_confirm_new layout must contain into public
 * final fields, so callers reach each one by a typed name rather than by id. Both inflate
 * overloads inflate the layout without attaching it, attach it by hand if asked, and pass the root
 * to bind; bind can also wrap a view inflated elsewhere. bind looks the ids up one by one in a
 * fixed order, starting with ry_btn_card, and the first id not found ends the search with a
 * NullPointerException naming it. Only when all ids are found does it cast the root to
 * LinearLayout and call the constructor.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout;

/**
 * The views of ry_charge_activity_charge_confirm_new: connector and prices, plate boxes with their keyboard, payment ways with member points.
 */
public final class RyChargeActivityChargeConfirmNewBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, after the LinearLayout cast. Every other field
   * references a view found at or beneath it, and getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView even though its id starts with btn. Button extends TextView, so either a
   * Button or a plain TextView under ry_btn_card passes bind's cast, but callers see only TextView
   * methods unless they cast.
   */
  @NonNull
  public final TextView ryBtnCard;

  @NonNull
  public final Button ryBtnConfirm;

  @NonNull
  public final EditText ryEdtAmount;

  /**
   * An EditText found under ry_edt_integral. Nothing in the binding sets its input type, filters
   * or listeners, so whatever it accepts is decided by the layout or by code that uses this field.
   */
  @NonNull
  public final EditText ryEdtIntegral;

  /**
   * ryEdtPlate1 through ryEdtPlate7 map one-to-one onto ry_edt_plate_1 through ry_edt_plate_7, and
   * bind looks them up in ascending order. A gap such as a missing ry_edt_plate_4 is therefore
   * reported before any later plate box.
   */
  @NonNull
  public final EditText ryEdtPlate1;

  @NonNull
  public final EditText ryEdtPlate2;

  @NonNull
  public final EditText ryEdtPlate3;

  @NonNull
  public final EditText ryEdtPlate4;

  @NonNull
  public final EditText ryEdtPlate5;

  @NonNull
  public final EditText ryEdtPlate6;

  @NonNull
  public final EditText ryEdtPlate7;

  @NonNull
  public final EditText ryEdtProvince;

  @NonNull
  public final ImageView ryIvCardPointsCheck;

  @NonNull
  public final ImageView ryIvCouponMore;

  @NonNull
  public final ImageView ryIvCustomerService;

  @NonNull
  public final ImageView ryIvDiscountMall;

  @NonNull
  public final ImageView ryIvPrepayCheck;

  @NonNull
  public final ImageView ryIvScoreCheck;

  @NonNull
  public final ImageView ryIvWechatPayment;

  /**
   * Uses the platform class android.inputmethodservice.KeyboardView. The binding only holds it and
   * attaches no keyboard and no listener, so setting those is left to the caller.
   */
  @NonNull
  public final KeyboardView ryKeyboardView;

  @NonNull
  public final LinearLayout ryLlAmount;

  /**
   * The only field typed as the app's RyLinearLayout. bind's cast requires the view under
   * ry_ll_body to be that class or a subclass; a plain LinearLayout there throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RyLinearLayout ryLlBody;

  @NonNull
  public final LinearLayout ryLlCardPoints;

  @NonNull
  public final LinearLayout ryLlCommonPlateNo;

  @NonNull
  public final LinearLayout ryLlCoupon;

  @NonNull
  public final LinearLayout ryLlDiscount;

  @NonNull
  public final LinearLayout ryLlIntegral;

  @NonNull
  public final LinearLayout ryLlOtherCost;

  @NonNull
  public final LinearLayout ryLlPrepay;

  @NonNull
  public final LinearLayout ryLlWechatPaymentPoints;

  /**
   * The binding only locates this list and sets no adapter or layout manager, so it stays empty
   * until the caller supplies both.
   */
  @NonNull
  public final RecyclerView ryRvCommonPlateNo;

  @NonNull
  public final TextView ryTvAvailablePoints;

  @NonNull
  public final TextView ryTvConnectorId;

  @NonNull
  public final TextView ryTvConnectorType;

  @NonNull
  public final TextView ryTvCoupon;

  @NonNull
  public final TextView ryTvCurrentPrice;

  @NonNull
  public final TextView ryTvCurrentTime;

  @NonNull
  public final TextView ryTvDiscount;

  @NonNull
  public final TextView ryTvDiscountServicePrice;

  @NonNull
  public final TextView ryTvEquipmentId;

  @NonNull
  public final TextView ryTvFreeParkingDetails;

  @NonNull
  public final TextView ryTvNationalStandard;

  @NonNull
  public final TextView ryTvNowElectricityPrice;

  @NonNull
  public final TextView ryTvOrderCostDetails;

  @NonNull
  public final TextView ryTvPayTips;

  @NonNull
  public final TextView ryTvPlateTips;

  @NonNull
  public final TextView ryTvPower;

  @NonNull
  public final TextView ryTvRatedVoltage;

  @NonNull
  public final TextView ryTvReminder;

  @NonNull
  public final TextView ryTvSeatDetails;

  @NonNull
  public final TextView ryTvServiceProvider;

  @NonNull
  public final TextView ryTvServiceTel;

  @NonNull
  public final TextView ryTvServiceUnitPrice;

  @NonNull
  public final TextView ryTvStationName;

  @NonNull
  public final TextView ryTvStationNameHeader;

  /**
   * Checked last by bind, so it can be reported missing only after every other view has been
   * found.
   */
  @NonNull
  public final TextView ryTvWechatPaymentPointsErr;

  public RyChargeActivityChargeConfirmNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryBtnCard, @NonNull Button ryBtnConfirm, @NonNull EditText ryEdtAmount,
      @NonNull EditText ryEdtIntegral, @NonNull EditText ryEdtPlate1, @NonNull EditText ryEdtPlate2,
      @NonNull EditText ryEdtPlate3, @NonNull EditText ryEdtPlate4, @NonNull EditText ryEdtPlate5,
      @NonNull EditText ryEdtPlate6, @NonNull EditText ryEdtPlate7, @NonNull EditText ryEdtProvince,
      @NonNull ImageView ryIvCardPointsCheck, @NonNull ImageView ryIvCouponMore,
      @NonNull ImageView ryIvCustomerService, @NonNull ImageView ryIvDiscountMall,
      @NonNull ImageView ryIvPrepayCheck, @NonNull ImageView ryIvScoreCheck,
      @NonNull ImageView ryIvWechatPayment, @NonNull KeyboardView ryKeyboardView,
      @NonNull LinearLayout ryLlAmount, @NonNull RyLinearLayout ryLlBody,
      @NonNull LinearLayout ryLlCardPoints, @NonNull LinearLayout ryLlCommonPlateNo,
      @NonNull LinearLayout ryLlCoupon, @NonNull LinearLayout ryLlDiscount,
      @NonNull LinearLayout ryLlIntegral, @NonNull LinearLayout ryLlOtherCost,
      @NonNull LinearLayout ryLlPrepay, @NonNull LinearLayout ryLlWechatPaymentPoints,
      @NonNull RecyclerView ryRvCommonPlateNo, @NonNull TextView ryTvAvailablePoints,
      @NonNull TextView ryTvConnectorId, @NonNull TextView ryTvConnectorType,
      @NonNull TextView ryTvCoupon, @NonNull TextView ryTvCurrentPrice,
      @NonNull TextView ryTvCurrentTime, @NonNull TextView ryTvDiscount,
      @NonNull TextView ryTvDiscountServicePrice, @NonNull TextView ryTvEquipmentId,
      @NonNull TextView ryTvFreeParkingDetails, @NonNull TextView ryTvNationalStandard,
      @NonNull TextView ryTvNowElectricityPrice, @NonNull TextView ryTvOrderCostDetails,
      @NonNull TextView ryTvPayTips, @NonNull TextView ryTvPlateTips, @NonNull TextView ryTvPower,
      @NonNull TextView ryTvRatedVoltage, @NonNull TextView ryTvReminder,
      @NonNull TextView ryTvSeatDetails, @NonNull TextView ryTvServiceProvider,
      @NonNull TextView ryTvServiceTel, @NonNull TextView ryTvServiceUnitPrice,
      @NonNull TextView ryTvStationName, @NonNull TextView ryTvStationNameHeader,
      @NonNull TextView ryTvWechatPaymentPointsErr) {
    // The fields are final, so this is each field's only assignment. Later code can change what
    // the views show, but not which views the binding refers to.
    this.rootView = rootView;
    this.ryBtnCard = ryBtnCard;
    this.ryBtnConfirm = ryBtnConfirm;
    this.ryEdtAmount = ryEdtAmount;
    this.ryEdtIntegral = ryEdtIntegral;
    this.ryEdtPlate1 = ryEdtPlate1;
    this.ryEdtPlate2 = ryEdtPlate2;
    this.ryEdtPlate3 = ryEdtPlate3;
    this.ryEdtPlate4 = ryEdtPlate4;
    this.ryEdtPlate5 = ryEdtPlate5;
    this.ryEdtPlate6 = ryEdtPlate6;
    this.ryEdtPlate7 = ryEdtPlate7;
    this.ryEdtProvince = ryEdtProvince;
    this.ryIvCardPointsCheck = ryIvCardPointsCheck;
    this.ryIvCouponMore = ryIvCouponMore;
    this.ryIvCustomerService = ryIvCustomerService;
    this.ryIvDiscountMall = ryIvDiscountMall;
    this.ryIvPrepayCheck = ryIvPrepayCheck;
    this.ryIvScoreCheck = ryIvScoreCheck;
    this.ryIvWechatPayment = ryIvWechatPayment;
    this.ryKeyboardView = ryKeyboardView;
    this.ryLlAmount = ryLlAmount;
    this.ryLlBody = ryLlBody;
    this.ryLlCardPoints = ryLlCardPoints;
    this.ryLlCommonPlateNo = ryLlCommonPlateNo;
    this.ryLlCoupon = ryLlCoupon;
    this.ryLlDiscount = ryLlDiscount;
    this.ryLlIntegral = ryLlIntegral;
    this.ryLlOtherCost = ryLlOtherCost;
    this.ryLlPrepay = ryLlPrepay;
    this.ryLlWechatPaymentPoints = ryLlWechatPaymentPoints;
    this.ryRvCommonPlateNo = ryRvCommonPlateNo;
    this.ryTvAvailablePoints = ryTvAvailablePoints;
    this.ryTvConnectorId = ryTvConnectorId;
    this.ryTvConnectorType = ryTvConnectorType;
    this.ryTvCoupon = ryTvCoupon;
    this.ryTvCurrentPrice = ryTvCurrentPrice;
    this.ryTvCurrentTime = ryTvCurrentTime;
    this.ryTvDiscount = ryTvDiscount;
    this.ryTvDiscountServicePrice = ryTvDiscountServicePrice;
    this.ryTvEquipmentId = ryTvEquipmentId;
    this.ryTvFreeParkingDetails = ryTvFreeParkingDetails;
    this.ryTvNationalStandard = ryTvNationalStandard;
    this.ryTvNowElectricityPrice = ryTvNowElectricityPrice;
    this.ryTvOrderCostDetails = ryTvOrderCostDetails;
    this.ryTvPayTips = ryTvPayTips;
    this.ryTvPlateTips = ryTvPlateTips;
    this.ryTvPower = ryTvPower;
    this.ryTvRatedVoltage = ryTvRatedVoltage;
    this.ryTvReminder = ryTvReminder;
    this.ryTvSeatDetails = ryTvSeatDetails;
    this.ryTvServiceProvider = ryTvServiceProvider;
    this.ryTvServiceTel = ryTvServiceTel;
    this.ryTvServiceUnitPrice = ryTvServiceUnitPrice;
    this.ryTvStationName = ryTvStationName;
    this.ryTvStationNameHeader = ryTvStationNameHeader;
    this.ryTvWechatPaymentPointsErr = ryTvWechatPaymentPointsErr;
  }

  /**
   * Returns the stored root typed as LinearLayout instead of ViewBinding's View, so no cast is
   * needed. No lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. Passing null and false means the root's own layout_
   * attributes have no parent to be resolved against, and nothing is attached.
   */
  @NonNull
  public static RyChargeActivityChargeConfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Runs three steps in a fixed order: inflate detached, add to parent if attachToParent is true,
   * then bind. With attachToParent true, a null parent fails with NullPointerException at addView,
   * so parent is optional only when attaching is off.
   */
  @NonNull
  public static RyChargeActivityChargeConfirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's own root; with true the inflater
    // would return parent, and bind would then search and cast the wrong view. parent still
    // supplies the root's LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.ry_charge_activity_charge_confirm_new, parent, false);
    // addView places the root after parent's existing children, using the LayoutParams the
    // inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after any attach, so a missing view throws while root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree, and rootView must contain every id below. findViewById checks
   * rootView itself and then its descendants and returns the first match, so only the first view
   * carrying a given id is bound and a later duplicate is ignored.
   */
  @NonNull
  public static RyChargeActivityChargeConfirmNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the view that was
    // not found. Because the block ends in a return, the statements after it are reached only
    // through a break.
    missingId: {
      // The order of these lookups decides which view is reported. If ry_edt_integral and
      // ry_tv_pay_tips are both missing, ry_edt_integral is found missing first and named, and
      // ry_tv_pay_tips is reported only on a later run once the first is present.
      id = R.id.ry_btn_card;
      // Assigning to a TextView local inserts a cast on findViewById's result. A view under
      // ry_btn_card that is not a TextView throws ClassCastException here, and bind does not turn
      // that into the missing-view message.
      TextView ryBtnCard = rootView.findViewById(id);
      if (ryBtnCard == null) {
        break missingId;
      }

      id = R.id.ry_btn_confirm;
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ry_edt_amount;
      EditText ryEdtAmount = rootView.findViewById(id);
      if (ryEdtAmount == null) {
        break missingId;
      }

      id = R.id.ry_edt_integral;
      EditText ryEdtIntegral = rootView.findViewById(id);
      if (ryEdtIntegral == null) {
        break missingId;
      }

      id = R.id.ry_edt_plate_1;
      EditText ryEdtPlate1 = rootView.findViewById(id);
      if (ryEdtPlate1 == null) {
        break missingId;
      }

      id = R.id.ry_edt_plate_2;
      EditText ryEdtPlate2 = rootView.findViewById(id);
      if (ryEdtPlate2 == null) {
        break missingId;
      }

      id = R.id.ry_edt_plate_3;
      EditText ryEdtPlate3 = rootView.findViewById(id);
      if (ryEdtPlate3 == null) {
        break missingId;
      }

      id = R.id.ry_edt_plate_4;
      EditText ryEdtPlate4 = rootView.findViewById(id);
      if (ryEdtPlate4 == null) {
        break missingId;
      }

      id = R.id.ry_edt_plate_5;
      EditText ryEdtPlate5 = rootView.findViewById(id);
      if (ryEdtPlate5 == null) {
        break missingId;
      }

      id = R.id.ry_edt_plate_6;
      EditText ryEdtPlate6 = rootView.findViewById(id);
      if (ryEdtPlate6 == null) {
        break missingId;
      }

      id = R.id.ry_edt_plate_7;
      EditText ryEdtPlate7 = rootView.findViewById(id);
      if (ryEdtPlate7 == null) {
        break missingId;
      }

      id = R.id.ry_edt_province;
      EditText ryEdtProvince = rootView.findViewById(id);
      if (ryEdtProvince == null) {
        break missingId;
      }

      id = R.id.ry_iv_card_points_check;
      ImageView ryIvCardPointsCheck = rootView.findViewById(id);
      if (ryIvCardPointsCheck == null) {
        break missingId;
      }

      id = R.id.ry_iv_coupon_more;
      ImageView ryIvCouponMore = rootView.findViewById(id);
      if (ryIvCouponMore == null) {
        break missingId;
      }

      id = R.id.ry_iv_customer_service;
      ImageView ryIvCustomerService = rootView.findViewById(id);
      if (ryIvCustomerService == null) {
        break missingId;
      }

      id = R.id.ry_iv_discount_mall;
      ImageView ryIvDiscountMall = rootView.findViewById(id);
      if (ryIvDiscountMall == null) {
        break missingId;
      }

      id = R.id.ry_iv_prepay_check;
      ImageView ryIvPrepayCheck = rootView.findViewById(id);
      if (ryIvPrepayCheck == null) {
        break missingId;
      }

      id = R.id.ry_iv_score_check;
      ImageView ryIvScoreCheck = rootView.findViewById(id);
      if (ryIvScoreCheck == null) {
        break missingId;
      }

      id = R.id.ry_iv_wechat_payment;
      ImageView ryIvWechatPayment = rootView.findViewById(id);
      if (ryIvWechatPayment == null) {
        break missingId;
      }

      id = R.id.ry_keyboard_view;
      KeyboardView ryKeyboardView = rootView.findViewById(id);
      if (ryKeyboardView == null) {
        break missingId;
      }

      id = R.id.ry_ll_amount;
      LinearLayout ryLlAmount = rootView.findViewById(id);
      if (ryLlAmount == null) {
        break missingId;
      }

      id = R.id.ry_ll_body;
      RyLinearLayout ryLlBody = rootView.findViewById(id);
      if (ryLlBody == null) {
        break missingId;
      }

      id = R.id.ry_ll_card_points;
      LinearLayout ryLlCardPoints = rootView.findViewById(id);
      if (ryLlCardPoints == null) {
        break missingId;
      }

      id = R.id.ry_ll_common_plate_no;
      LinearLayout ryLlCommonPlateNo = rootView.findViewById(id);
      if (ryLlCommonPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_ll_coupon;
      LinearLayout ryLlCoupon = rootView.findViewById(id);
      if (ryLlCoupon == null) {
        break missingId;
      }

      id = R.id.ry_ll_discount;
      LinearLayout ryLlDiscount = rootView.findViewById(id);
      if (ryLlDiscount == null) {
        break missingId;
      }

      id = R.id.ry_ll_integral;
      LinearLayout ryLlIntegral = rootView.findViewById(id);
      if (ryLlIntegral == null) {
        break missingId;
      }

      id = R.id.ry_ll_other_cost;
      LinearLayout ryLlOtherCost = rootView.findViewById(id);
      if (ryLlOtherCost == null) {
        break missingId;
      }

      id = R.id.ry_ll_prepay;
      LinearLayout ryLlPrepay = rootView.findViewById(id);
      if (ryLlPrepay == null) {
        break missingId;
      }

      id = R.id.ry_ll_wechat_payment_points;
      LinearLayout ryLlWechatPaymentPoints = rootView.findViewById(id);
      if (ryLlWechatPaymentPoints == null) {
        break missingId;
      }

      id = R.id.ry_rv_common_plate_no;
      RecyclerView ryRvCommonPlateNo = rootView.findViewById(id);
      if (ryRvCommonPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_available_points;
      TextView ryTvAvailablePoints = rootView.findViewById(id);
      if (ryTvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.ry_tv_connector_id;
      TextView ryTvConnectorId = rootView.findViewById(id);
      if (ryTvConnectorId == null) {
        break missingId;
      }

      id = R.id.ry_tv_connector_type;
      TextView ryTvConnectorType = rootView.findViewById(id);
      if (ryTvConnectorType == null) {
        break missingId;
      }

      id = R.id.ry_tv_coupon;
      TextView ryTvCoupon = rootView.findViewById(id);
      if (ryTvCoupon == null) {
        break missingId;
      }

      id = R.id.ry_tv_current_price;
      TextView ryTvCurrentPrice = rootView.findViewById(id);
      if (ryTvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_current_time;
      TextView ryTvCurrentTime = rootView.findViewById(id);
      if (ryTvCurrentTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_discount;
      TextView ryTvDiscount = rootView.findViewById(id);
      if (ryTvDiscount == null) {
        break missingId;
      }

      id = R.id.ry_tv_discount_service_price;
      TextView ryTvDiscountServicePrice = rootView.findViewById(id);
      if (ryTvDiscountServicePrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_equipment_id;
      TextView ryTvEquipmentId = rootView.findViewById(id);
      if (ryTvEquipmentId == null) {
        break missingId;
      }

      id = R.id.ry_tv_free_parking_details;
      TextView ryTvFreeParkingDetails = rootView.findViewById(id);
      if (ryTvFreeParkingDetails == null) {
        break missingId;
      }

      id = R.id.ry_tv_national_standard;
      TextView ryTvNationalStandard = rootView.findViewById(id);
      if (ryTvNationalStandard == null) {
        break missingId;
      }

      id = R.id.ry_tv_now_electricity_price;
      TextView ryTvNowElectricityPrice = rootView.findViewById(id);
      if (ryTvNowElectricityPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_cost_details;
      TextView ryTvOrderCostDetails = rootView.findViewById(id);
      if (ryTvOrderCostDetails == null) {
        break missingId;
      }

      id = R.id.ry_tv_pay_tips;
      TextView ryTvPayTips = rootView.findViewById(id);
      if (ryTvPayTips == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_tips;
      TextView ryTvPlateTips = rootView.findViewById(id);
      if (ryTvPlateTips == null) {
        break missingId;
      }

      id = R.id.ry_tv_power;
      TextView ryTvPower = rootView.findViewById(id);
      if (ryTvPower == null) {
        break missingId;
      }

      id = R.id.ry_tv_rated_voltage;
      TextView ryTvRatedVoltage = rootView.findViewById(id);
      if (ryTvRatedVoltage == null) {
        break missingId;
      }

      id = R.id.ry_tv_reminder;
      TextView ryTvReminder = rootView.findViewById(id);
      if (ryTvReminder == null) {
        break missingId;
      }

      id = R.id.ry_tv_seat_details;
      TextView ryTvSeatDetails = rootView.findViewById(id);
      if (ryTvSeatDetails == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_provider;
      TextView ryTvServiceProvider = rootView.findViewById(id);
      if (ryTvServiceProvider == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_tel;
      TextView ryTvServiceTel = rootView.findViewById(id);
      if (ryTvServiceTel == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_unit_price;
      TextView ryTvServiceUnitPrice = rootView.findViewById(id);
      if (ryTvServiceUnitPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_station_name;
      TextView ryTvStationName = rootView.findViewById(id);
      if (ryTvStationName == null) {
        break missingId;
      }

      id = R.id.ry_tv_station_name_header;
      TextView ryTvStationNameHeader = rootView.findViewById(id);
      if (ryTvStationNameHeader == null) {
        break missingId;
      }

      id = R.id.ry_tv_wechat_payment_points_err;
      // Final lookup. Passing its null check means every required view exists, and only the root's
      // type remains to be checked.
      TextView ryTvWechatPaymentPointsErr = rootView.findViewById(id);
      if (ryTvWechatPaymentPointsErr == null) {
        break missingId;
      }

      // The LinearLayout cast happens only now, after all lookups, so a root of another type
      // throws ClassCastException even though every child was found. The argument order must
      // follow the constructor exactly.
      return new RyChargeActivityChargeConfirmNewBinding((LinearLayout) rootView, ryBtnCard,
          ryBtnConfirm, ryEdtAmount, ryEdtIntegral, ryEdtPlate1, ryEdtPlate2, ryEdtPlate3,
          ryEdtPlate4, ryEdtPlate5, ryEdtPlate6, ryEdtPlate7, ryEdtProvince, ryIvCardPointsCheck,
          ryIvCouponMore, ryIvCustomerService, ryIvDiscountMall, ryIvPrepayCheck, ryIvScoreCheck,
          ryIvWechatPayment, ryKeyboardView, ryLlAmount, ryLlBody, ryLlCardPoints,
          ryLlCommonPlateNo, ryLlCoupon, ryLlDiscount, ryLlIntegral, ryLlOtherCost, ryLlPrepay,
          ryLlWechatPaymentPoints, ryRvCommonPlateNo, ryTvAvailablePoints, ryTvConnectorId,
          ryTvConnectorType, ryTvCoupon, ryTvCurrentPrice, ryTvCurrentTime, ryTvDiscount,
          ryTvDiscountServicePrice, ryTvEquipmentId, ryTvFreeParkingDetails, ryTvNationalStandard,
          ryTvNowElectricityPrice, ryTvOrderCostDetails, ryTvPayTips, ryTvPlateTips, ryTvPower,
          ryTvRatedVoltage, ryTvReminder, ryTvSeatDetails, ryTvServiceProvider, ryTvServiceTel,
          ryTvServiceUnitPrice, ryTvStationName, ryTvStationNameHeader, ryTvWechatPaymentPointsErr);
    }
    // getResourceName renders the numeric id as package:type/name text, so the report names the
    // view rather than a number. The local shares the label's name without conflict, because Java
    // keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing ry_tv_plate_tips the message reads "Missing required view with ID:
    // package:id/ry_tv_plate_tips". The exception type is the same for every view, so the message
    // is the only way to tell which one is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
