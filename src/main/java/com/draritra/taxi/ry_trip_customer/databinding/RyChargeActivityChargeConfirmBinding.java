/*
 * Turns the views that the ry_charge_activity_charge_confirm layout must contain into public final
 * fields, so callers get typed references instead of making repeated findViewById calls. Either
 * inflate overload runs LayoutInflater.inflate and passes the result to bind, which calls the
 * constructor; bind can also be used on its own for a view inflated elsewhere. bind searches under
 * the root one id at a time in a fixed order and throws NullPointerException naming the first id
 * it cannot find, so a binding exists only when every view was found. The root must be a
 * LinearLayout, because bind casts it. No state is kept beyond these references, which never
 * change.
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
 * The views of ry_charge_activity_charge_confirm: connector and prices, plate boxes with their keyboard, payment ways.
 */
public final class RyChargeActivityChargeConfirmBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout. getRoot returns this same object, and
   * every other field holds a view that bind found in the tree under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnConfirm;

  @NonNull
  public final EditText ryEdtAmount;

  /**
   * First of seven numbered plate boxes, ryEdtPlate1 to ryEdtPlate7, bound from ry_edt_plate_1 to
   * ry_edt_plate_7 in that order. The digit in each field name matches the digit in its id, so
   * code that walks the boxes by number can rely on that pairing.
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
  public final ImageView ryIvCouponMore;

  @NonNull
  public final ImageView ryIvDiscountMall;

  @NonNull
  public final ImageView ryIvPrepayCheck;

  @NonNull
  public final ImageView ryIvRefresh;

  @NonNull
  public final ImageView ryIvSubstituteFundCheck;

  @NonNull
  public final ImageView ryIvWechatPayment;

  @NonNull
  public final ImageView ryIvWechatPaymentPointsCheck;

  /**
   * Typed as the platform's android.inputmethodservice.KeyboardView, so the view under
   * ry_keyboard_view must be that class or a subclass. Any other class makes bind throw
   * ClassCastException at this lookup instead of the missing-view error.
   */
  @NonNull
  public final KeyboardView ryKeyboardView;

  @NonNull
  public final LinearLayout ryLlAmount;

  @NonNull
  public final LinearLayout ryLlCommonPlateNo;

  @NonNull
  public final LinearLayout ryLlCoupon;

  @NonNull
  public final LinearLayout ryLlDiscount;

  @NonNull
  public final LinearLayout ryLlOtherCost;

  @NonNull
  public final LinearLayout ryLlPrepay;

  /**
   * Typed as the app's RyLinearLayout rather than LinearLayout, so the view under ry_ll_root must
   * be that class or a subclass for bind to succeed. It is looked up by its own id and stored
   * separately from rootView.
   */
  @NonNull
  public final RyLinearLayout ryLlRoot;

  @NonNull
  public final LinearLayout ryLlSubstituteFund;

  @NonNull
  public final LinearLayout ryLlWechatPaymentPoints;

  /**
   * The binding only locates this view and attaches no adapter and no layout manager. A
   * RecyclerView without a layout manager lays out no items, so the caller must set both before
   * the list can show anything.
   */
  @NonNull
  public final RecyclerView ryRvCommonPlateNo;

  @NonNull
  public final TextView ryTvBillingPeriod;

  @NonNull
  public final TextView ryTvConnectorId;

  @NonNull
  public final TextView ryTvConnectorType;

  @NonNull
  public final TextView ryTvCostDetails;

  @NonNull
  public final TextView ryTvCoupon;

  @NonNull
  public final TextView ryTvDiscount;

  @NonNull
  public final TextView ryTvDiscountServicePrice;

  @NonNull
  public final TextView ryTvDiscountTips;

  @NonNull
  public final TextView ryTvDiscountTotalPrice;

  @NonNull
  public final TextView ryTvElectricityPrice;

  @NonNull
  public final TextView ryTvEquipmentId;

  @NonNull
  public final TextView ryTvFreeParkingDetails;

  @NonNull
  public final TextView ryTvNationalStandard;

  @NonNull
  public final TextView ryTvParkingTips;

  @NonNull
  public final TextView ryTvPaymentTips;

  @NonNull
  public final TextView ryTvPower;

  @NonNull
  public final TextView ryTvRatedVoltage;

  @NonNull
  public final TextView ryTvReminder;

  @NonNull
  public final TextView ryTvSeatDetails;

  @NonNull
  public final TextView ryTvServicePrice;

  @NonNull
  public final TextView ryTvServiceProvider;

  @NonNull
  public final TextView ryTvServiceTel;

  @NonNull
  public final TextView ryTvStationName;

  @NonNull
  public final TextView ryTvStationNameHeader;

  @NonNull
  public final TextView ryTvSubstituteFundBalance;

  /**
   * Last view that bind checks, so it is reported missing only when every earlier lookup has
   * succeeded.
   */
  @NonNull
  public final TextView ryTvWechatPaymentPointsErr;

  public RyChargeActivityChargeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button ryBtnConfirm, @NonNull EditText ryEdtAmount, @NonNull EditText ryEdtPlate1,
      @NonNull EditText ryEdtPlate2, @NonNull EditText ryEdtPlate3, @NonNull EditText ryEdtPlate4,
      @NonNull EditText ryEdtPlate5, @NonNull EditText ryEdtPlate6, @NonNull EditText ryEdtPlate7,
      @NonNull EditText ryEdtProvince, @NonNull ImageView ryIvCouponMore,
      @NonNull ImageView ryIvDiscountMall, @NonNull ImageView ryIvPrepayCheck,
      @NonNull ImageView ryIvRefresh, @NonNull ImageView ryIvSubstituteFundCheck,
      @NonNull ImageView ryIvWechatPayment, @NonNull ImageView ryIvWechatPaymentPointsCheck,
      @NonNull KeyboardView ryKeyboardView, @NonNull LinearLayout ryLlAmount,
      @NonNull LinearLayout ryLlCommonPlateNo, @NonNull LinearLayout ryLlCoupon,
      @NonNull LinearLayout ryLlDiscount, @NonNull LinearLayout ryLlOtherCost,
      @NonNull LinearLayout ryLlPrepay, @NonNull RyLinearLayout ryLlRoot,
      @NonNull LinearLayout ryLlSubstituteFund, @NonNull LinearLayout ryLlWechatPaymentPoints,
      @NonNull RecyclerView ryRvCommonPlateNo, @NonNull TextView ryTvBillingPeriod,
      @NonNull TextView ryTvConnectorId, @NonNull TextView ryTvConnectorType,
      @NonNull TextView ryTvCostDetails, @NonNull TextView ryTvCoupon,
      @NonNull TextView ryTvDiscount, @NonNull TextView ryTvDiscountServicePrice,
      @NonNull TextView ryTvDiscountTips, @NonNull TextView ryTvDiscountTotalPrice,
      @NonNull TextView ryTvElectricityPrice, @NonNull TextView ryTvEquipmentId,
      @NonNull TextView ryTvFreeParkingDetails, @NonNull TextView ryTvNationalStandard,
      @NonNull TextView ryTvParkingTips, @NonNull TextView ryTvPaymentTips,
      @NonNull TextView ryTvPower, @NonNull TextView ryTvRatedVoltage,
      @NonNull TextView ryTvReminder, @NonNull TextView ryTvSeatDetails,
      @NonNull TextView ryTvServicePrice, @NonNull TextView ryTvServiceProvider,
      @NonNull TextView ryTvServiceTel, @NonNull TextView ryTvStationName,
      @NonNull TextView ryTvStationNameHeader, @NonNull TextView ryTvSubstituteFundBalance,
      @NonNull TextView ryTvWechatPaymentPointsErr) {
    // Each field is final, so these assignments are the only writes it ever gets. The binding
    // always points at the views it was built with, though the views themselves can still change.
    this.rootView = rootView;
    this.ryBtnConfirm = ryBtnConfirm;
    this.ryEdtAmount = ryEdtAmount;
    this.ryEdtPlate1 = ryEdtPlate1;
    this.ryEdtPlate2 = ryEdtPlate2;
    this.ryEdtPlate3 = ryEdtPlate3;
    this.ryEdtPlate4 = ryEdtPlate4;
    this.ryEdtPlate5 = ryEdtPlate5;
    this.ryEdtPlate6 = ryEdtPlate6;
    this.ryEdtPlate7 = ryEdtPlate7;
    this.ryEdtProvince = ryEdtProvince;
    this.ryIvCouponMore = ryIvCouponMore;
    this.ryIvDiscountMall = ryIvDiscountMall;
    this.ryIvPrepayCheck = ryIvPrepayCheck;
    this.ryIvRefresh = ryIvRefresh;
    this.ryIvSubstituteFundCheck = ryIvSubstituteFundCheck;
    this.ryIvWechatPayment = ryIvWechatPayment;
    this.ryIvWechatPaymentPointsCheck = ryIvWechatPaymentPointsCheck;
    this.ryKeyboardView = ryKeyboardView;
    this.ryLlAmount = ryLlAmount;
    this.ryLlCommonPlateNo = ryLlCommonPlateNo;
    this.ryLlCoupon = ryLlCoupon;
    this.ryLlDiscount = ryLlDiscount;
    this.ryLlOtherCost = ryLlOtherCost;
    this.ryLlPrepay = ryLlPrepay;
    this.ryLlRoot = ryLlRoot;
    this.ryLlSubstituteFund = ryLlSubstituteFund;
    this.ryLlWechatPaymentPoints = ryLlWechatPaymentPoints;
    this.ryRvCommonPlateNo = ryRvCommonPlateNo;
    this.ryTvBillingPeriod = ryTvBillingPeriod;
    this.ryTvConnectorId = ryTvConnectorId;
    this.ryTvConnectorType = ryTvConnectorType;
    this.ryTvCostDetails = ryTvCostDetails;
    this.ryTvCoupon = ryTvCoupon;
    this.ryTvDiscount = ryTvDiscount;
    this.ryTvDiscountServicePrice = ryTvDiscountServicePrice;
    this.ryTvDiscountTips = ryTvDiscountTips;
    this.ryTvDiscountTotalPrice = ryTvDiscountTotalPrice;
    this.ryTvElectricityPrice = ryTvElectricityPrice;
    this.ryTvEquipmentId = ryTvEquipmentId;
    this.ryTvFreeParkingDetails = ryTvFreeParkingDetails;
    this.ryTvNationalStandard = ryTvNationalStandard;
    this.ryTvParkingTips = ryTvParkingTips;
    this.ryTvPaymentTips = ryTvPaymentTips;
    this.ryTvPower = ryTvPower;
    this.ryTvRatedVoltage = ryTvRatedVoltage;
    this.ryTvReminder = ryTvReminder;
    this.ryTvSeatDetails = ryTvSeatDetails;
    this.ryTvServicePrice = ryTvServicePrice;
    this.ryTvServiceProvider = ryTvServiceProvider;
    this.ryTvServiceTel = ryTvServiceTel;
    this.ryTvStationName = ryTvStationName;
    this.ryTvStationNameHeader = ryTvStationNameHeader;
    this.ryTvSubstituteFundBalance = ryTvSubstituteFundBalance;
    this.ryTvWechatPaymentPointsErr = ryTvWechatPaymentPointsErr;
  }

  /**
   * Implements ViewBinding.getRoot with a narrower return type, so callers get the LinearLayout
   * without casting. It returns the stored reference and does no lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a root without a parent. It passes null and false, so the inflated root gets no
   * LayoutParams from a parent and is attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static RyChargeActivityChargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it when asked, then binds. parent may be null only while
   * attachToParent is false: when it is true the method calls parent.addView directly, and a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static RyChargeActivityChargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build the root's LayoutParams and
    // returns the inflated root itself. Passing true would return parent instead, which is not
    // this layout's root and could not be bound.
    View root = inflater.inflate(R.layout.ry_charge_activity_charge_confirm, parent, false);
    // The view is attached by hand after inflation so that root, not parent, is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view that is already inflated, creating or changing no views. Each
   * findViewById searches the whole tree under rootView, including rootView itself, and returns
   * the first match it meets, so a later view with the same id is never bound.
   */
  @NonNull
  public static RyChargeActivityChargeConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. The block
    // ends in a return, so the two statements after it run only after a break.
    missingId: {
      // Lookups follow this fixed order, so when several views are missing only the first one is
      // named. If both ry_iv_refresh and ry_tv_power are absent, the message names ry_iv_refresh,
      // and ry_tv_power is reported only once ry_iv_refresh is found.
      id = R.id.ry_btn_confirm;
      // The found view is cast here to the local variable's declared type. A view of an unrelated
      // class under this id throws ClassCastException instead of going to the missing-view report.
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ry_edt_amount;
      EditText ryEdtAmount = rootView.findViewById(id);
      if (ryEdtAmount == null) {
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

      id = R.id.ry_iv_coupon_more;
      ImageView ryIvCouponMore = rootView.findViewById(id);
      if (ryIvCouponMore == null) {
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

      id = R.id.ry_iv_refresh;
      ImageView ryIvRefresh = rootView.findViewById(id);
      if (ryIvRefresh == null) {
        break missingId;
      }

      id = R.id.ry_iv_substitute_fund_check;
      ImageView ryIvSubstituteFundCheck = rootView.findViewById(id);
      if (ryIvSubstituteFundCheck == null) {
        break missingId;
      }

      id = R.id.ry_iv_wechat_payment;
      ImageView ryIvWechatPayment = rootView.findViewById(id);
      if (ryIvWechatPayment == null) {
        break missingId;
      }

      id = R.id.ry_iv_wechat_payment_points_check;
      ImageView ryIvWechatPaymentPointsCheck = rootView.findViewById(id);
      if (ryIvWechatPaymentPointsCheck == null) {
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

      id = R.id.ry_ll_root;
      RyLinearLayout ryLlRoot = rootView.findViewById(id);
      if (ryLlRoot == null) {
        break missingId;
      }

      id = R.id.ry_ll_substitute_fund;
      LinearLayout ryLlSubstituteFund = rootView.findViewById(id);
      if (ryLlSubstituteFund == null) {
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

      id = R.id.ry_tv_billing_period;
      TextView ryTvBillingPeriod = rootView.findViewById(id);
      if (ryTvBillingPeriod == null) {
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

      id = R.id.ry_tv_cost_details;
      TextView ryTvCostDetails = rootView.findViewById(id);
      if (ryTvCostDetails == null) {
        break missingId;
      }

      id = R.id.ry_tv_coupon;
      TextView ryTvCoupon = rootView.findViewById(id);
      if (ryTvCoupon == null) {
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

      id = R.id.ry_tv_discount_tips;
      TextView ryTvDiscountTips = rootView.findViewById(id);
      if (ryTvDiscountTips == null) {
        break missingId;
      }

      id = R.id.ry_tv_discount_total_price;
      TextView ryTvDiscountTotalPrice = rootView.findViewById(id);
      if (ryTvDiscountTotalPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_electricity_price;
      TextView ryTvElectricityPrice = rootView.findViewById(id);
      if (ryTvElectricityPrice == null) {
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

      id = R.id.ry_tv_parking_tips;
      TextView ryTvParkingTips = rootView.findViewById(id);
      if (ryTvParkingTips == null) {
        break missingId;
      }

      id = R.id.ry_tv_payment_tips;
      TextView ryTvPaymentTips = rootView.findViewById(id);
      if (ryTvPaymentTips == null) {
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

      id = R.id.ry_tv_service_price;
      TextView ryTvServicePrice = rootView.findViewById(id);
      if (ryTvServicePrice == null) {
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

      id = R.id.ry_tv_substitute_fund_balance;
      TextView ryTvSubstituteFundBalance = rootView.findViewById(id);
      if (ryTvSubstituteFundBalance == null) {
        break missingId;
      }

      id = R.id.ry_tv_wechat_payment_points_err;
      // Last lookup. Getting past it means every view was found non-null, and only the root's own
      // type is still unchecked.
      TextView ryTvWechatPaymentPointsErr = rootView.findViewById(id);
      if (ryTvWechatPaymentPointsErr == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check: a root of any other type throws
      // ClassCastException here, after all lookups have succeeded. The arguments must follow the
      // constructor's parameter order exactly.
      return new RyChargeActivityChargeConfirmBinding((LinearLayout) rootView, ryBtnConfirm,
          ryEdtAmount, ryEdtPlate1, ryEdtPlate2, ryEdtPlate3, ryEdtPlate4, ryEdtPlate5, ryEdtPlate6,
          ryEdtPlate7, ryEdtProvince, ryIvCouponMore, ryIvDiscountMall, ryIvPrepayCheck,
          ryIvRefresh, ryIvSubstituteFundCheck, ryIvWechatPayment, ryIvWechatPaymentPointsCheck,
          ryKeyboardView, ryLlAmount, ryLlCommonPlateNo, ryLlCoupon, ryLlDiscount, ryLlOtherCost,
          ryLlPrepay, ryLlRoot, ryLlSubstituteFund, ryLlWechatPaymentPoints, ryRvCommonPlateNo,
          ryTvBillingPeriod, ryTvConnectorId, ryTvConnectorType, ryTvCostDetails, ryTvCoupon,
          ryTvDiscount, ryTvDiscountServicePrice, ryTvDiscountTips, ryTvDiscountTotalPrice,
          ryTvElectricityPrice, ryTvEquipmentId, ryTvFreeParkingDetails, ryTvNationalStandard,
          ryTvParkingTips, ryTvPaymentTips, ryTvPower, ryTvRatedVoltage, ryTvReminder,
          ryTvSeatDetails, ryTvServicePrice, ryTvServiceProvider, ryTvServiceTel, ryTvStationName,
          ryTvStationNameHeader, ryTvSubstituteFundBalance, ryTvWechatPaymentPointsErr);
    }
    // getResourceName turns the numeric id into package:type/name text, so a missing ry_tv_power
    // is named as package:id/ry_tv_power rather than as a number. This local reuses the label's
    // name without a clash, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Produces a message such as "Missing required view with ID: package:id/ry_tv_power". The
    // exception is a NullPointerException whichever view is missing, so only the message tells
    // which view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
