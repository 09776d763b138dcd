/*
 * Gives typed access to the views of the order-detail layout, so callers read them as fields
 * instead of searching the view tree. inflate builds the layout and hands its root to bind; bind
 * can also be called alone on a view that is already inflated. bind looks up each id in turn and
 * passes all 70 views, plus the root cast to LinearLayout, to the constructor, which stores them
 * in final fields. The object keeps no other state and sets no text, listeners or adapters, so the
 * caller fills and wires the views and puts getRoot on screen.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

import com.youth.banner.Banner;

/**
 * The views of ry_charge_activity_order_detail: the order, its costs and discounts, points and fund, the buttons below.
 */
public final class RyChargeActivityOrderDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to LinearLayout by a cast there; getRoot returns this same
   * object, so it is the view a caller adds to the screen.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * findViewById is generic, so bind's assignment casts to Banner; a view of another class under
   * ry_banner makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Banner ryBanner;

  /**
   * First of four buttons; no view in this binding gets a click listener, so every action on the
   * screen is wired by whoever holds the binding.
   */
  @NonNull
  public final Button ryBtnBalance;

  @NonNull
  public final Button ryBtnEvaluate;

  @NonNull
  public final Button ryBtnInvoice;

  @NonNull
  public final Button ryBtnShareBills;

  /**
   * The checked state of this and the next CheckBox lives only in the views; the binding keeps no
   * copy, so read isChecked on the field whenever the value is needed.
   */
  @NonNull
  public final CheckBox ryCbChargePoints;

  @NonNull
  public final CheckBox ryCbSubstituteFund;

  /**
   * The ImageViews start here; like every field they are final, so a binding keeps referring to
   * the tree it was bound to, and a fresh inflate needs a fresh binding.
   */
  @NonNull
  public final ImageView ryIvCloseBanner;

  @NonNull
  public final ImageView ryIvCouponMore;

  @NonNull
  public final ImageView ryIvDiscountArrow;

  @NonNull
  public final ImageView ryIvOrderInfoArrow;

  /**
   * The 21 LinearLayouts from here to ryLlSurprisePoints are found by id anywhere under the root,
   * because findViewById searches the whole subtree, so nesting depth in the layout does not
   * matter.
   */
  @NonNull
  public final LinearLayout ryLlActuallyCost;

  @NonNull
  public final LinearLayout ryLlAllOrderInfo;

  @NonNull
  public final LinearLayout ryLlBillInfo;

  @NonNull
  public final LinearLayout ryLlCostDetails;

  @NonNull
  public final LinearLayout ryLlCoupon;

  @NonNull
  public final LinearLayout ryLlDiscount;

  @NonNull
  public final LinearLayout ryLlDiscountHeader;

  @NonNull
  public final LinearLayout ryLlEndChargingTime;

  @NonNull
  public final LinearLayout ryLlOrderInfoToggle;

  @NonNull
  public final LinearLayout ryLlParking;

  @NonNull
  public final LinearLayout ryLlPayableAmount;

  @NonNull
  public final LinearLayout ryLlPlateNo;

  @NonNull
  public final LinearLayout ryLlPrepaidCost;

  @NonNull
  public final LinearLayout ryLlReduction;

  @NonNull
  public final LinearLayout ryLlRefundableCost;

  @NonNull
  public final LinearLayout ryLlSeat;

  @NonNull
  public final LinearLayout ryLlSelectChargePoints;

  @NonNull
  public final LinearLayout ryLlSelectSubstituteFund;

  @NonNull
  public final LinearLayout ryLlStartChargingTime;

  @NonNull
  public final LinearLayout ryLlSupplementaryCost;

  @NonNull
  public final LinearLayout ryLlSurprisePoints;

  /**
   * Bound under its own id independently of ryBanner and ryIvCloseBanner; the binding records no
   * parent-child link between these views.
   */
  @NonNull
  public final RelativeLayout ryRlBanner;

  /**
   * The binding sets no adapter or layout manager; a RecyclerView without a layout manager lays
   * out no items, so the caller must set both before the list shows anything.
   */
  @NonNull
  public final RecyclerView ryRvDiscount;

  /**
   * The 35 TextViews from here to ryTvWaiverStatus hold whatever text the layout gives them; the
   * binding writes none, so all displayed values come from the caller.
   */
  @NonNull
  public final TextView ryTvChargePoints;

  @NonNull
  public final TextView ryTvChargePointsDeductible;

  @NonNull
  public final TextView ryTvConnectorId;

  @NonNull
  public final TextView ryTvCopyConnectorId;

  @NonNull
  public final TextView ryTvCopyOrderNo;

  @NonNull
  public final TextView ryTvCoupon;

  @NonNull
  public final TextView ryTvCreateTime;

  @NonNull
  public final TextView ryTvDeductibleAmount;

  @NonNull
  public final TextView ryTvDetailEntry;

  @NonNull
  public final TextView ryTvDiscountAmount;

  @NonNull
  public final TextView ryTvElectricityCost;

  @NonNull
  public final TextView ryTvEndChargingTime;

  @NonNull
  public final TextView ryTvOrderInfoToggle;

  @NonNull
  public final TextView ryTvOrderNo;

  @NonNull
  public final TextView ryTvOrderStatus;

  @NonNull
  public final TextView ryTvPayStatus;

  @NonNull
  public final TextView ryTvPayableAmount;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvPrepaidCost;

  @NonNull
  public final TextView ryTvReduction;

  @NonNull
  public final TextView ryTvRefundableCost;

  @NonNull
  public final TextView ryTvRefundableCostTitle;

  @NonNull
  public final TextView ryTvReturnableStatusTip;

  @NonNull
  public final TextView ryTvSeatCost;

  @NonNull
  public final TextView ryTvSeatCostDescription;

  @NonNull
  public final TextView ryTvServiceCost;

  @NonNull
  public final TextView ryTvStartChargingTime;

  @NonNull
  public final TextView ryTvStationName;

  @NonNull
  public final TextView ryTvSupplementaryCost;

  @NonNull
  public final TextView ryTvSupplementaryCostTitle;

  @NonNull
  public final TextView ryTvSurprisePoints;

  @NonNull
  public final TextView ryTvTotalCost;

  @NonNull
  public final TextView ryTvTotalDiscount;

  @NonNull
  public final TextView ryTvTotalPower;

  @NonNull
  public final TextView ryTvWaiverStatus;

  /**
   * Declared as plain View, so any widget class under ry_view_interval passes bind; it is the only
   * field whose class the layout may change without a cast failure.
   */
  @NonNull
  public final View ryViewInterval;

  public RyChargeActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner ryBanner, @NonNull Button ryBtnBalance, @NonNull Button ryBtnEvaluate,
      @NonNull Button ryBtnInvoice, @NonNull Button ryBtnShareBills,
      @NonNull CheckBox ryCbChargePoints, @NonNull CheckBox ryCbSubstituteFund,
      @NonNull ImageView ryIvCloseBanner, @NonNull ImageView ryIvCouponMore,
      @NonNull ImageView ryIvDiscountArrow, @NonNull ImageView ryIvOrderInfoArrow,
      @NonNull LinearLayout ryLlActuallyCost, @NonNull LinearLayout ryLlAllOrderInfo,
      @NonNull LinearLayout ryLlBillInfo, @NonNull LinearLayout ryLlCostDetails,
      @NonNull LinearLayout ryLlCoupon, @NonNull LinearLayout ryLlDiscount,
      @NonNull LinearLayout ryLlDiscountHeader, @NonNull LinearLayout ryLlEndChargingTime,
      @NonNull LinearLayout ryLlOrderInfoToggle, @NonNull LinearLayout ryLlParking,
      @NonNull LinearLayout ryLlPayableAmount, @NonNull LinearLayout ryLlPlateNo,
      @NonNull LinearLayout ryLlPrepaidCost, @NonNull LinearLayout ryLlReduction,
      @NonNull LinearLayout ryLlRefundableCost, @NonNull LinearLayout ryLlSeat,
      @NonNull LinearLayout ryLlSelectChargePoints, @NonNull LinearLayout ryLlSelectSubstituteFund,
      @NonNull LinearLayout ryLlStartChargingTime, @NonNull LinearLayout ryLlSupplementaryCost,
      @NonNull LinearLayout ryLlSurprisePoints, @NonNull RelativeLayout ryRlBanner,
      @NonNull RecyclerView ryRvDiscount, @NonNull TextView ryTvChargePoints,
      @NonNull TextView ryTvChargePointsDeductible, @NonNull TextView ryTvConnectorId,
      @NonNull TextView ryTvCopyConnectorId, @NonNull TextView ryTvCopyOrderNo,
      @NonNull TextView ryTvCoupon, @NonNull TextView ryTvCreateTime,
      @NonNull TextView ryTvDeductibleAmount, @NonNull TextView ryTvDetailEntry,
      @NonNull TextView ryTvDiscountAmount, @NonNull TextView ryTvElectricityCost,
      @NonNull TextView ryTvEndChargingTime, @NonNull TextView ryTvOrderInfoToggle,
      @NonNull TextView ryTvOrderNo, @NonNull TextView ryTvOrderStatus,
      @NonNull TextView ryTvPayStatus, @NonNull TextView ryTvPayableAmount,
      @NonNull TextView ryTvPlateNo, @NonNull TextView ryTvPrepaidCost,
      @NonNull TextView ryTvReduction, @NonNull TextView ryTvRefundableCost,
      @NonNull TextView ryTvRefundableCostTitle, @NonNull TextView ryTvReturnableStatusTip,
      @NonNull TextView ryTvSeatCost, @NonNull TextView ryTvSeatCostDescription,
      @NonNull TextView ryTvServiceCost, @NonNull TextView ryTvStartChargingTime,
      @NonNull TextView ryTvStationName, @NonNull TextView ryTvSupplementaryCost,
      @NonNull TextView ryTvSupplementaryCostTitle, @NonNull TextView ryTvSurprisePoints,
      @NonNull TextView ryTvTotalCost, @NonNull TextView ryTvTotalDiscount,
      @NonNull TextView ryTvTotalPower, @NonNull TextView ryTvWaiverStatus,
      @NonNull View ryViewInterval) {
    // Each parameter goes to the field of the same name; bind's call must list arguments in
    // exactly this order, because neighbouring parameters often share a type and a swapped pair
    // would still compile.
    this.rootView = rootView;
    this.ryBanner = ryBanner;
    this.ryBtnBalance = ryBtnBalance;
    this.ryBtnEvaluate = ryBtnEvaluate;
    this.ryBtnInvoice = ryBtnInvoice;
    this.ryBtnShareBills = ryBtnShareBills;
    this.ryCbChargePoints = ryCbChargePoints;
    this.ryCbSubstituteFund = ryCbSubstituteFund;
    this.ryIvCloseBanner = ryIvCloseBanner;
    this.ryIvCouponMore = ryIvCouponMore;
    this.ryIvDiscountArrow = ryIvDiscountArrow;
    this.ryIvOrderInfoArrow = ryIvOrderInfoArrow;
    this.ryLlActuallyCost = ryLlActuallyCost;
    this.ryLlAllOrderInfo = ryLlAllOrderInfo;
    this.ryLlBillInfo = ryLlBillInfo;
    this.ryLlCostDetails = ryLlCostDetails;
    this.ryLlCoupon = ryLlCoupon;
    this.ryLlDiscount = ryLlDiscount;
    this.ryLlDiscountHeader = ryLlDiscountHeader;
    this.ryLlEndChargingTime = ryLlEndChargingTime;
    this.ryLlOrderInfoToggle = ryLlOrderInfoToggle;
    this.ryLlParking = ryLlParking;
    this.ryLlPayableAmount = ryLlPayableAmount;
    this.ryLlPlateNo = ryLlPlateNo;
    this.ryLlPrepaidCost = ryLlPrepaidCost;
    this.ryLlReduction = ryLlReduction;
    this.ryLlRefundableCost = ryLlRefundableCost;
    this.ryLlSeat = ryLlSeat;
    this.ryLlSelectChargePoints = ryLlSelectChargePoints;
    this.ryLlSelectSubstituteFund = ryLlSelectSubstituteFund;
    this.ryLlStartChargingTime = ryLlStartChargingTime;
    this.ryLlSupplementaryCost = ryLlSupplementaryCost;
    this.ryLlSurprisePoints = ryLlSurprisePoints;
    this.ryRlBanner = ryRlBanner;
    this.ryRvDiscount = ryRvDiscount;
    this.ryTvChargePoints = ryTvChargePoints;
    this.ryTvChargePointsDeductible = ryTvChargePointsDeductible;
    this.ryTvConnectorId = ryTvConnectorId;
    this.ryTvCopyConnectorId = ryTvCopyConnectorId;
    this.ryTvCopyOrderNo = ryTvCopyOrderNo;
    this.ryTvCoupon = ryTvCoupon;
    this.ryTvCreateTime = ryTvCreateTime;
    this.ryTvDeductibleAmount = ryTvDeductibleAmount;
    this.ryTvDetailEntry = ryTvDetailEntry;
    this.ryTvDiscountAmount = ryTvDiscountAmount;
    this.ryTvElectricityCost = ryTvElectricityCost;
    this.ryTvEndChargingTime = ryTvEndChargingTime;
    this.ryTvOrderInfoToggle = ryTvOrderInfoToggle;
    this.ryTvOrderNo = ryTvOrderNo;
    this.ryTvOrderStatus = ryTvOrderStatus;
    this.ryTvPayStatus = ryTvPayStatus;
    this.ryTvPayableAmount = ryTvPayableAmount;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryTvPrepaidCost = ryTvPrepaidCost;
    this.ryTvReduction = ryTvReduction;
    this.ryTvRefundableCost = ryTvRefundableCost;
    this.ryTvRefundableCostTitle = ryTvRefundableCostTitle;
    this.ryTvReturnableStatusTip = ryTvReturnableStatusTip;
    this.ryTvSeatCost = ryTvSeatCost;
    this.ryTvSeatCostDescription = ryTvSeatCostDescription;
    this.ryTvServiceCost = ryTvServiceCost;
    this.ryTvStartChargingTime = ryTvStartChargingTime;
    this.ryTvStationName = ryTvStationName;
    this.ryTvSupplementaryCost = ryTvSupplementaryCost;
    this.ryTvSupplementaryCostTitle = ryTvSupplementaryCostTitle;
    this.ryTvSurprisePoints = ryTvSurprisePoints;
    this.ryTvTotalCost = ryTvTotalCost;
    this.ryTvTotalDiscount = ryTvTotalDiscount;
    this.ryTvTotalPower = ryTvTotalPower;
    this.ryTvWaiverStatus = ryTvWaiverStatus;
    this.ryViewInterval = ryViewInterval;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, a covariant override
   * Java allows, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams built from its layout_ attributes;
    // the container it is added to later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout and binds it in one call; passing the real parent here lets the XML sizes of
   * the root apply.
   */
  @NonNull
  public static RyChargeActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes become LayoutParams of
    // the parent's type, yet keeps the inflater's return value as the inflated root, which bind
    // needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.ry_charge_activity_order_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // a null parent here throws NullPointerException before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent by the time bind runs, and an
    // exception from bind does not undo that addView.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids, not only one from inflate; the ids are tried
   * sorted by name, and the first null result, or first view of the wrong class, ends the method.
   */
  @NonNull
  public static RyChargeActivityOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // A labeled block, not a loop: break missingId jumps past the return to the error path, and
    // the block is never left by falling off its end because it ends in return.
    missingId: {
      id = R.id.ry_banner;
      // findViewById checks rootView itself and then its descendants and returns the first match
      // it reaches, so a duplicated id binds whichever copy the search meets first.
      Banner ryBanner = rootView.findViewById(id);
      // Example: a layout lacking ry_banner stops here with id holding ry_banner's value, and none
      // of the remaining lookups run.
      if (ryBanner == null) {
        break missingId;
      }

      // All four button lookups must succeed; a layout variant that drops any one of them fails
      // the whole bind, so every variant must keep every id.
      id = R.id.ry_btn_balance;
      Button ryBtnBalance = rootView.findViewById(id);
      if (ryBtnBalance == null) {
        break missingId;
      }

      id = R.id.ry_btn_evaluate;
      Button ryBtnEvaluate = rootView.findViewById(id);
      if (ryBtnEvaluate == null) {
        break missingId;
      }

      id = R.id.ry_btn_invoice;
      Button ryBtnInvoice = rootView.findViewById(id);
      if (ryBtnInvoice == null) {
        break missingId;
      }

      id = R.id.ry_btn_share_bills;
      Button ryBtnShareBills = rootView.findViewById(id);
      if (ryBtnShareBills == null) {
        break missingId;
      }

      // The generic lookup casts to CheckBox here, so a plain TextView or a Switch under this id
      // throws ClassCastException rather than taking the break.
      id = R.id.ry_cb_charge_points;
      CheckBox ryCbChargePoints = rootView.findViewById(id);
      if (ryCbChargePoints == null) {
        break missingId;
      }

      id = R.id.ry_cb_substitute_fund;
      CheckBox ryCbSubstituteFund = rootView.findViewById(id);
      if (ryCbSubstituteFund == null) {
        break missingId;
      }

      id = R.id.ry_iv_close_banner;
      ImageView ryIvCloseBanner = rootView.findViewById(id);
      if (ryIvCloseBanner == null) {
        break missingId;
      }

      id = R.id.ry_iv_coupon_more;
      ImageView ryIvCouponMore = rootView.findViewById(id);
      if (ryIvCouponMore == null) {
        break missingId;
      }

      id = R.id.ry_iv_discount_arrow;
      ImageView ryIvDiscountArrow = rootView.findViewById(id);
      if (ryIvDiscountArrow == null) {
        break missingId;
      }

      id = R.id.ry_iv_order_info_arrow;
      ImageView ryIvOrderInfoArrow = rootView.findViewById(id);
      if (ryIvOrderInfoArrow == null) {
        break missingId;
      }

      // id is assigned before each search so that on a break it names this view, not the one
      // before; keep that order when adding a lookup.
      id = R.id.ry_ll_actually_cost;
      LinearLayout ryLlActuallyCost = rootView.findViewById(id);
      if (ryLlActuallyCost == null) {
        break missingId;
      }

      id = R.id.ry_ll_all_order_info;
      LinearLayout ryLlAllOrderInfo = rootView.findViewById(id);
      if (ryLlAllOrderInfo == null) {
        break missingId;
      }

      id = R.id.ry_ll_bill_info;
      LinearLayout ryLlBillInfo = rootView.findViewById(id);
      if (ryLlBillInfo == null) {
        break missingId;
      }

      id = R.id.ry_ll_cost_details;
      LinearLayout ryLlCostDetails = rootView.findViewById(id);
      if (ryLlCostDetails == null) {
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

      id = R.id.ry_ll_discount_header;
      LinearLayout ryLlDiscountHeader = rootView.findViewById(id);
      if (ryLlDiscountHeader == null) {
        break missingId;
      }

      id = R.id.ry_ll_end_charging_time;
      LinearLayout ryLlEndChargingTime = rootView.findViewById(id);
      if (ryLlEndChargingTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_order_info_toggle;
      LinearLayout ryLlOrderInfoToggle = rootView.findViewById(id);
      if (ryLlOrderInfoToggle == null) {
        break missingId;
      }

      id = R.id.ry_ll_parking;
      LinearLayout ryLlParking = rootView.findViewById(id);
      if (ryLlParking == null) {
        break missingId;
      }

      id = R.id.ry_ll_payable_amount;
      LinearLayout ryLlPayableAmount = rootView.findViewById(id);
      if (ryLlPayableAmount == null) {
        break missingId;
      }

      id = R.id.ry_ll_plate_no;
      LinearLayout ryLlPlateNo = rootView.findViewById(id);
      if (ryLlPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_ll_prepaid_cost;
      LinearLayout ryLlPrepaidCost = rootView.findViewById(id);
      if (ryLlPrepaidCost == null) {
        break missingId;
      }

      id = R.id.ry_ll_reduction;
      LinearLayout ryLlReduction = rootView.findViewById(id);
      if (ryLlReduction == null) {
        break missingId;
      }

      id = R.id.ry_ll_refundable_cost;
      LinearLayout ryLlRefundableCost = rootView.findViewById(id);
      if (ryLlRefundableCost == null) {
        break missingId;
      }

      id = R.id.ry_ll_seat;
      LinearLayout ryLlSeat = rootView.findViewById(id);
      if (ryLlSeat == null) {
        break missingId;
      }

      id = R.id.ry_ll_select_charge_points;
      LinearLayout ryLlSelectChargePoints = rootView.findViewById(id);
      if (ryLlSelectChargePoints == null) {
        break missingId;
      }

      id = R.id.ry_ll_select_substitute_fund;
      LinearLayout ryLlSelectSubstituteFund = rootView.findViewById(id);
      if (ryLlSelectSubstituteFund == null) {
        break missingId;
      }

      id = R.id.ry_ll_start_charging_time;
      LinearLayout ryLlStartChargingTime = rootView.findViewById(id);
      if (ryLlStartChargingTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_supplementary_cost;
      LinearLayout ryLlSupplementaryCost = rootView.findViewById(id);
      if (ryLlSupplementaryCost == null) {
        break missingId;
      }

      id = R.id.ry_ll_surprise_points;
      LinearLayout ryLlSurprisePoints = rootView.findViewById(id);
      if (ryLlSurprisePoints == null) {
        break missingId;
      }

      // Lookups do not depend on each other; their order only decides which missing id is reported
      // when several are absent.
      id = R.id.ry_rl_banner;
      RelativeLayout ryRlBanner = rootView.findViewById(id);
      if (ryRlBanner == null) {
        break missingId;
      }

      id = R.id.ry_rv_discount;
      RecyclerView ryRvDiscount = rootView.findViewById(id);
      if (ryRvDiscount == null) {
        break missingId;
      }

      id = R.id.ry_tv_charge_points;
      TextView ryTvChargePoints = rootView.findViewById(id);
      if (ryTvChargePoints == null) {
        break missingId;
      }

      id = R.id.ry_tv_charge_points_deductible;
      TextView ryTvChargePointsDeductible = rootView.findViewById(id);
      if (ryTvChargePointsDeductible == null) {
        break missingId;
      }

      id = R.id.ry_tv_connector_id;
      TextView ryTvConnectorId = rootView.findViewById(id);
      if (ryTvConnectorId == null) {
        break missingId;
      }

      id = R.id.ry_tv_copy_connector_id;
      TextView ryTvCopyConnectorId = rootView.findViewById(id);
      if (ryTvCopyConnectorId == null) {
        break missingId;
      }

      id = R.id.ry_tv_copy_order_no;
      TextView ryTvCopyOrderNo = rootView.findViewById(id);
      if (ryTvCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_coupon;
      TextView ryTvCoupon = rootView.findViewById(id);
      if (ryTvCoupon == null) {
        break missingId;
      }

      id = R.id.ry_tv_create_time;
      TextView ryTvCreateTime = rootView.findViewById(id);
      if (ryTvCreateTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_deductible_amount;
      TextView ryTvDeductibleAmount = rootView.findViewById(id);
      if (ryTvDeductibleAmount == null) {
        break missingId;
      }

      id = R.id.ry_tv_detail_entry;
      TextView ryTvDetailEntry = rootView.findViewById(id);
      if (ryTvDetailEntry == null) {
        break missingId;
      }

      id = R.id.ry_tv_discount_amount;
      TextView ryTvDiscountAmount = rootView.findViewById(id);
      if (ryTvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.ry_tv_electricity_cost;
      TextView ryTvElectricityCost = rootView.findViewById(id);
      if (ryTvElectricityCost == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_charging_time;
      TextView ryTvEndChargingTime = rootView.findViewById(id);
      if (ryTvEndChargingTime == null) {
        break missingId;
      }

      // ry_tv_order_info_toggle is a different id from ry_ll_order_info_toggle found earlier; the
      // shared suffix does not link them, and each must exist on its own.
      id = R.id.ry_tv_order_info_toggle;
      TextView ryTvOrderInfoToggle = rootView.findViewById(id);
      if (ryTvOrderInfoToggle == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_no;
      TextView ryTvOrderNo = rootView.findViewById(id);
      if (ryTvOrderNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_status;
      TextView ryTvOrderStatus = rootView.findViewById(id);
      if (ryTvOrderStatus == null) {
        break missingId;
      }

      id = R.id.ry_tv_pay_status;
      TextView ryTvPayStatus = rootView.findViewById(id);
      if (ryTvPayStatus == null) {
        break missingId;
      }

      id = R.id.ry_tv_payable_amount;
      TextView ryTvPayableAmount = rootView.findViewById(id);
      if (ryTvPayableAmount == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_no;
      TextView ryTvPlateNo = rootView.findViewById(id);
      if (ryTvPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_prepaid_cost;
      TextView ryTvPrepaidCost = rootView.findViewById(id);
      if (ryTvPrepaidCost == null) {
        break missingId;
      }

      id = R.id.ry_tv_reduction;
      TextView ryTvReduction = rootView.findViewById(id);
      if (ryTvReduction == null) {
        break missingId;
      }

      id = R.id.ry_tv_refundable_cost;
      TextView ryTvRefundableCost = rootView.findViewById(id);
      if (ryTvRefundableCost == null) {
        break missingId;
      }

      // ryTvRefundableCost and its title are separate ids and separate lookups; removing only the
      // title from the layout still fails the whole bind.
      id = R.id.ry_tv_refundable_cost_title;
      TextView ryTvRefundableCostTitle = rootView.findViewById(id);
      if (ryTvRefundableCostTitle == null) {
        break missingId;
      }

      id = R.id.ry_tv_returnable_status_tip;
      TextView ryTvReturnableStatusTip = rootView.findViewById(id);
      if (ryTvReturnableStatusTip == null) {
        break missingId;
      }

      id = R.id.ry_tv_seat_cost;
      TextView ryTvSeatCost = rootView.findViewById(id);
      if (ryTvSeatCost == null) {
        break missingId;
      }

      id = R.id.ry_tv_seat_cost_description;
      TextView ryTvSeatCostDescription = rootView.findViewById(id);
      if (ryTvSeatCostDescription == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_cost;
      TextView ryTvServiceCost = rootView.findViewById(id);
      if (ryTvServiceCost == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_charging_time;
      TextView ryTvStartChargingTime = rootView.findViewById(id);
      if (ryTvStartChargingTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_station_name;
      TextView ryTvStationName = rootView.findViewById(id);
      if (ryTvStationName == null) {
        break missingId;
      }

      id = R.id.ry_tv_supplementary_cost;
      TextView ryTvSupplementaryCost = rootView.findViewById(id);
      if (ryTvSupplementaryCost == null) {
        break missingId;
      }

      id = R.id.ry_tv_supplementary_cost_title;
      TextView ryTvSupplementaryCostTitle = rootView.findViewById(id);
      if (ryTvSupplementaryCostTitle == null) {
        break missingId;
      }

      id = R.id.ry_tv_surprise_points;
      TextView ryTvSurprisePoints = rootView.findViewById(id);
      if (ryTvSurprisePoints == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_cost;
      TextView ryTvTotalCost = rootView.findViewById(id);
      if (ryTvTotalCost == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_discount;
      TextView ryTvTotalDiscount = rootView.findViewById(id);
      if (ryTvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_power;
      TextView ryTvTotalPower = rootView.findViewById(id);
      if (ryTvTotalPower == null) {
        break missingId;
      }

      id = R.id.ry_tv_waiver_status;
      TextView ryTvWaiverStatus = rootView.findViewById(id);
      if (ryTvWaiverStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 70 ids resolved to non-null views of
      // their declared types.
      id = R.id.ry_view_interval;
      View ryViewInterval = rootView.findViewById(id);
      if (ryViewInterval == null) {
        break missingId;
      }

      // The cast on rootView is checked only at run time; a root of any other class throws
      // ClassCastException here, after every lookup succeeded. The arguments must stay in the
      // constructor's parameter order.
      return new RyChargeActivityOrderDetailBinding((LinearLayout) rootView, ryBanner, ryBtnBalance,
          ryBtnEvaluate, ryBtnInvoice, ryBtnShareBills, ryCbChargePoints, ryCbSubstituteFund,
          ryIvCloseBanner, ryIvCouponMore, ryIvDiscountArrow, ryIvOrderInfoArrow, ryLlActuallyCost,
          ryLlAllOrderInfo, ryLlBillInfo, ryLlCostDetails, ryLlCoupon, ryLlDiscount,
          ryLlDiscountHeader, ryLlEndChargingTime, ryLlOrderInfoToggle, ryLlParking,
          ryLlPayableAmount, ryLlPlateNo, ryLlPrepaidCost, ryLlReduction, ryLlRefundableCost,
          ryLlSeat, ryLlSelectChargePoints, ryLlSelectSubstituteFund, ryLlStartChargingTime,
          ryLlSupplementaryCost, ryLlSurprisePoints, ryRlBanner, ryRvDiscount, ryTvChargePoints,
          ryTvChargePointsDeductible, ryTvConnectorId, ryTvCopyConnectorId, ryTvCopyOrderNo,
          ryTvCoupon, ryTvCreateTime, ryTvDeductibleAmount, ryTvDetailEntry, ryTvDiscountAmount,
          ryTvElectricityCost, ryTvEndChargingTime, ryTvOrderInfoToggle, ryTvOrderNo,
          ryTvOrderStatus, ryTvPayStatus, ryTvPayableAmount, ryTvPlateNo, ryTvPrepaidCost,
          ryTvReduction, ryTvRefundableCost, ryTvRefundableCostTitle, ryTvReturnableStatusTip,
          ryTvSeatCost, ryTvSeatCostDescription, ryTvServiceCost, ryTvStartChargingTime,
          ryTvStationName, ryTvSupplementaryCost, ryTvSupplementaryCostTitle, ryTvSurprisePoints,
          ryTvTotalCost, ryTvTotalDiscount, ryTvTotalPower, ryTvWaiverStatus, ryViewInterval);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // package:type/entry form, so a missing ry_btn_invoice reads as the app's package followed by
    // :id/ry_btn_invoice.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to recover from a
    // mismatched layout must catch that type; the message names only the first missing id even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
