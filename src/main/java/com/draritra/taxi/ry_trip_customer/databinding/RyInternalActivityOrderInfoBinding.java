/*
 * Gathers the views of ry_internal_activity_order_info into one object of final fields, so callers
 * can reach them without further searches. Both inflate overloads go through bind, which looks up
 * each id in alphabetical order of the id names. bind stops at the first id not found and reports
 * it; otherwise it passes all views to the constructor in that same order. One id, ry_car_info, is
 * an included layout and is wrapped in its own RyInternalItemCarListBinding, while every other id
 * is stored as the typed view found. The instance holds no state beyond these references into the
 * tree that getRoot returns.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_order_info: a company car order: route, times, people, auditors, pictures, the dispatched car and the buttons of each role.
 */
public final class RyInternalActivityOrderInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The seven Button fields come first in bind's lookup order, because ry_btn_ sorts first among
   * this layout's id names.
   */
  @NonNull
  public final Button ryBtnAudit;

  @NonNull
  public final Button ryBtnCancel;

  @NonNull
  public final Button ryBtnDispatch;

  @NonNull
  public final Button ryBtnReassignment;

  @NonNull
  public final Button ryBtnReturnCar;

  @NonNull
  public final Button ryBtnStart;

  @NonNull
  public final Button ryBtnSupplementReason;

  /**
   * Holds the binding of the included car item rather than a View; it is built from the view whose
   * id is ry_car_info in this tree.
   */
  @NonNull
  public final RyInternalItemCarListBinding ryCarInfo;

  @NonNull
  public final EditText ryEtDispatchRemark;

  /**
   * Two ImageView fields; like all the others they are only stored, and bind loads nothing into
   * them.
   */
  @NonNull
  public final ImageView ryIvAuditArrow;

  @NonNull
  public final ImageView ryIvDispatchCar;

  /**
   * Typed as plain View, so a view of any class with the id ry_keyboard_space satisfies bind
   * without a cast failure.
   */
  @NonNull
  public final View ryKeyboardSpace;

  /**
   * The nineteen LinearLayout fields, from ryLlActualEndTime to ryLlSupplyRemark, are found in one
   * block in bind; each id must belong to a LinearLayout or a subclass, or the typed assignment
   * there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ryLlActualEndTime;

  @NonNull
  public final LinearLayout ryLlAuditor;

  @NonNull
  public final LinearLayout ryLlBackRemark;

  @NonNull
  public final LinearLayout ryLlCancelReason;

  @NonNull
  public final LinearLayout ryLlChooseCar;

  @NonNull
  public final LinearLayout ryLlDepartureTime;

  @NonNull
  public final LinearLayout ryLlDispatchInfo;

  @NonNull
  public final LinearLayout ryLlDispatchRemark;

  @NonNull
  public final LinearLayout ryLlNoCar;

  @NonNull
  public final LinearLayout ryLlPassengers;

  @NonNull
  public final LinearLayout ryLlRemarkInput;

  @NonNull
  public final LinearLayout ryLlRenewal;

  @NonNull
  public final LinearLayout ryLlRouteDetail;

  @NonNull
  public final LinearLayout ryLlRouteMap;

  @NonNull
  public final LinearLayout ryLlRouteTrack;

  @NonNull
  public final LinearLayout ryLlSelectCar;

  @NonNull
  public final LinearLayout ryLlSelectDriver;

  @NonNull
  public final LinearLayout ryLlStart;

  @NonNull
  public final LinearLayout ryLlSupplyRemark;

  /**
   * As with every field here, a layout lacking this id makes bind throw; none of the lookups is
   * optional.
   */
  @NonNull
  public final NestedScrollView ryNsvContent;

  /**
   * Three RecyclerView fields; bind sets neither adapters nor layout managers on them and only
   * stores the views found.
   */
  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final RecyclerView ryRvVia;

  /**
   * The twenty-eight TextView fields from ryTvApplicant to ryTvUseType form the last block bind
   * checks, so a missing one is reported only when every earlier id was found.
   */
  @NonNull
  public final TextView ryTvApplicant;

  @NonNull
  public final TextView ryTvBackRemark;

  @NonNull
  public final TextView ryTvCallDriver;

  @NonNull
  public final TextView ryTvCancelReason;

  @NonNull
  public final TextView ryTvCarModel;

  @NonNull
  public final TextView ryTvCountdown;

  @NonNull
  public final TextView ryTvDepartureTime;

  @NonNull
  public final TextView ryTvDispatchRemark;

  @NonNull
  public final TextView ryTvDriverName;

  @NonNull
  public final TextView ryTvEndAddress;

  @NonNull
  public final TextView ryTvEndTime;

  @NonNull
  public final TextView ryTvExpand;

  @NonNull
  public final TextView ryTvExpectEndTime;

  @NonNull
  public final TextView ryTvGroup;

  @NonNull
  public final TextView ryTvNoPic;

  @NonNull
  public final TextView ryTvOrderNo;

  @NonNull
  public final TextView ryTvPassengerNumber;

  @NonNull
  public final TextView ryTvPassengers;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvRemark;

  @NonNull
  public final TextView ryTvRemarkCount;

  @NonNull
  public final TextView ryTvRenewalDays;

  @NonNull
  public final TextView ryTvRouteName;

  @NonNull
  public final TextView ryTvRoutePlateNo;

  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final TextView ryTvSupplyRemark;

  @NonNull
  public final TextView ryTvUseTime;

  @NonNull
  public final TextView ryTvUseType;

  /**
   * Stores each argument as given, with no checks. The parameter order mirrors bind's lookup
   * order, so adding a view means placing it in the field list, this signature and the final call
   * in bind at matching positions. Swapping two arguments of the same type still compiles but
   * wires the wrong view to a field.
   */
  public RyInternalActivityOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnAudit, @NonNull Button ryBtnCancel, @NonNull Button ryBtnDispatch, @NonNull Button ryBtnReassignment, @NonNull Button ryBtnReturnCar, @NonNull Button ryBtnStart, @NonNull Button ryBtnSupplementReason, @NonNull RyInternalItemCarListBinding ryCarInfo, @NonNull EditText ryEtDispatchRemark, @NonNull ImageView ryIvAuditArrow, @NonNull ImageView ryIvDispatchCar, @NonNull View ryKeyboardSpace, @NonNull LinearLayout ryLlActualEndTime, @NonNull LinearLayout ryLlAuditor, @NonNull LinearLayout ryLlBackRemark, @NonNull LinearLayout ryLlCancelReason, @NonNull LinearLayout ryLlChooseCar, @NonNull LinearLayout ryLlDepartureTime, @NonNull LinearLayout ryLlDispatchInfo, @NonNull LinearLayout ryLlDispatchRemark, @NonNull LinearLayout ryLlNoCar, @NonNull LinearLayout ryLlPassengers, @NonNull LinearLayout ryLlRemarkInput, @NonNull LinearLayout ryLlRenewal, @NonNull LinearLayout ryLlRouteDetail, @NonNull LinearLayout ryLlRouteMap, @NonNull LinearLayout ryLlRouteTrack, @NonNull LinearLayout ryLlSelectCar, @NonNull LinearLayout ryLlSelectDriver, @NonNull LinearLayout ryLlStart, @NonNull LinearLayout ryLlSupplyRemark, @NonNull NestedScrollView ryNsvContent, @NonNull RecyclerView ryRvAuditor, @NonNull RecyclerView ryRvPic, @NonNull RecyclerView ryRvVia, @NonNull TextView ryTvApplicant, @NonNull TextView ryTvBackRemark, @NonNull TextView ryTvCallDriver, @NonNull TextView ryTvCancelReason, @NonNull TextView ryTvCarModel, @NonNull TextView ryTvCountdown, @NonNull TextView ryTvDepartureTime, @NonNull TextView ryTvDispatchRemark, @NonNull TextView ryTvDriverName, @NonNull TextView ryTvEndAddress, @NonNull TextView ryTvEndTime, @NonNull TextView ryTvExpand, @NonNull TextView ryTvExpectEndTime, @NonNull TextView ryTvGroup, @NonNull TextView ryTvNoPic, @NonNull TextView ryTvOrderNo, @NonNull TextView ryTvPassengerNumber, @NonNull TextView ryTvPassengers, @NonNull TextView ryTvPlateNo, @NonNull TextView ryTvRemark, @NonNull TextView ryTvRemarkCount, @NonNull TextView ryTvRenewalDays, @NonNull TextView ryTvRouteName, @NonNull TextView ryTvRoutePlateNo, @NonNull TextView ryTvStartAddress, @NonNull TextView ryTvSupplyRemark, @NonNull TextView ryTvUseTime, @NonNull TextView ryTvUseType) {
    this.rootView = rootView;
    this.ryBtnAudit = ryBtnAudit;
    this.ryBtnCancel = ryBtnCancel;
    this.ryBtnDispatch = ryBtnDispatch;
    this.ryBtnReassignment = ryBtnReassignment;
    this.ryBtnReturnCar = ryBtnReturnCar;
    this.ryBtnStart = ryBtnStart;
    this.ryBtnSupplementReason = ryBtnSupplementReason;
    this.ryCarInfo = ryCarInfo;
    this.ryEtDispatchRemark = ryEtDispatchRemark;
    this.ryIvAuditArrow = ryIvAuditArrow;
    this.ryIvDispatchCar = ryIvDispatchCar;
    this.ryKeyboardSpace = ryKeyboardSpace;
    this.ryLlActualEndTime = ryLlActualEndTime;
    this.ryLlAuditor = ryLlAuditor;
    this.ryLlBackRemark = ryLlBackRemark;
    this.ryLlCancelReason = ryLlCancelReason;
    this.ryLlChooseCar = ryLlChooseCar;
    this.ryLlDepartureTime = ryLlDepartureTime;
    this.ryLlDispatchInfo = ryLlDispatchInfo;
    this.ryLlDispatchRemark = ryLlDispatchRemark;
    this.ryLlNoCar = ryLlNoCar;
    this.ryLlPassengers = ryLlPassengers;
    this.ryLlRemarkInput = ryLlRemarkInput;
    this.ryLlRenewal = ryLlRenewal;
    this.ryLlRouteDetail = ryLlRouteDetail;
    this.ryLlRouteMap = ryLlRouteMap;
    this.ryLlRouteTrack = ryLlRouteTrack;
    this.ryLlSelectCar = ryLlSelectCar;
    this.ryLlSelectDriver = ryLlSelectDriver;
    this.ryLlStart = ryLlStart;
    this.ryLlSupplyRemark = ryLlSupplyRemark;
    this.ryNsvContent = ryNsvContent;
    this.ryRvAuditor = ryRvAuditor;
    this.ryRvPic = ryRvPic;
    this.ryRvVia = ryRvVia;
    this.ryTvApplicant = ryTvApplicant;
    this.ryTvBackRemark = ryTvBackRemark;
    this.ryTvCallDriver = ryTvCallDriver;
    this.ryTvCancelReason = ryTvCancelReason;
    this.ryTvCarModel = ryTvCarModel;
    this.ryTvCountdown = ryTvCountdown;
    this.ryTvDepartureTime = ryTvDepartureTime;
    this.ryTvDispatchRemark = ryTvDispatchRemark;
    this.ryTvDriverName = ryTvDriverName;
    this.ryTvEndAddress = ryTvEndAddress;
    this.ryTvEndTime = ryTvEndTime;
    this.ryTvExpand = ryTvExpand;
    this.ryTvExpectEndTime = ryTvExpectEndTime;
    this.ryTvGroup = ryTvGroup;
    this.ryTvNoPic = ryTvNoPic;
    this.ryTvOrderNo = ryTvOrderNo;
    this.ryTvPassengerNumber = ryTvPassengerNumber;
    this.ryTvPassengers = ryTvPassengers;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryTvRemark = ryTvRemark;
    this.ryTvRemarkCount = ryTvRemarkCount;
    this.ryTvRenewalDays = ryTvRenewalDays;
    this.ryTvRouteName = ryTvRouteName;
    this.ryTvRoutePlateNo = ryTvRoutePlateNo;
    this.ryTvStartAddress = ryTvStartAddress;
    this.ryTvSupplyRemark = ryTvSupplyRemark;
    this.ryTvUseTime = ryTvUseTime;
    this.ryTvUseType = ryTvUseType;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so a given parent only
    // supplies layout params for the root. An attachToParent of true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ry_internal_activity_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view, but the cast in the final constructor call requires a LinearLayout; a
   * root of another class reaches that cast only after all lookups pass, and then throws
   * ClassCastException.
   */
  @NonNull
  public static RyInternalActivityOrderInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id names the view that was not found.
      // With every button present but ry_car_info absent, id stays R.id.ry_car_info and none of
      // the later ids is tried.
      id = R.id.ry_btn_audit;
      Button ryBtnAudit = rootView.findViewById(id);
      if (ryBtnAudit == null) {
        break missingId;
      }

      id = R.id.ry_btn_cancel;
      Button ryBtnCancel = rootView.findViewById(id);
      if (ryBtnCancel == null) {
        break missingId;
      }

      id = R.id.ry_btn_dispatch;
      Button ryBtnDispatch = rootView.findViewById(id);
      if (ryBtnDispatch == null) {
        break missingId;
      }

      id = R.id.ry_btn_reassignment;
      Button ryBtnReassignment = rootView.findViewById(id);
      if (ryBtnReassignment == null) {
        break missingId;
      }

      id = R.id.ry_btn_return_car;
      Button ryBtnReturnCar = rootView.findViewById(id);
      if (ryBtnReturnCar == null) {
        break missingId;
      }

      id = R.id.ry_btn_start;
      Button ryBtnStart = rootView.findViewById(id);
      if (ryBtnStart == null) {
        break missingId;
      }

      id = R.id.ry_btn_supplement_reason;
      Button ryBtnSupplementReason = rootView.findViewById(id);
      if (ryBtnSupplementReason == null) {
        break missingId;
      }

      id = R.id.ry_car_info;
      // Found as a plain View because only its binding is kept; this null check covers the
      // include's root, not the views inside it.
      View ryCarInfo = rootView.findViewById(id);
      if (ryCarInfo == null) {
        break missingId;
      }
      // Runs outside the labelled null checks and before ry_et_dispatch_remark is looked up, so
      // any exception from the nested bind passes straight out of this method rather than through
      // the missing-id report.
      RyInternalItemCarListBinding binding_ryCarInfo = RyInternalItemCarListBinding.bind(ryCarInfo);

      id = R.id.ry_et_dispatch_remark;
      EditText ryEtDispatchRemark = rootView.findViewById(id);
      if (ryEtDispatchRemark == null) {
        break missingId;
      }

      id = R.id.ry_iv_audit_arrow;
      ImageView ryIvAuditArrow = rootView.findViewById(id);
      if (ryIvAuditArrow == null) {
        break missingId;
      }

      id = R.id.ry_iv_dispatch_car;
      ImageView ryIvDispatchCar = rootView.findViewById(id);
      if (ryIvDispatchCar == null) {
        break missingId;
      }

      id = R.id.ry_keyboard_space;
      // The target type is plain View, so this lookup can only fail by the id being absent, never
      // by a cast.
      View ryKeyboardSpace = rootView.findViewById(id);
      if (ryKeyboardSpace == null) {
        break missingId;
      }

      id = R.id.ry_ll_actual_end_time;
      LinearLayout ryLlActualEndTime = rootView.findViewById(id);
      if (ryLlActualEndTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_auditor;
      LinearLayout ryLlAuditor = rootView.findViewById(id);
      if (ryLlAuditor == null) {
        break missingId;
      }

      id = R.id.ry_ll_back_remark;
      LinearLayout ryLlBackRemark = rootView.findViewById(id);
      if (ryLlBackRemark == null) {
        break missingId;
      }

      id = R.id.ry_ll_cancel_reason;
      LinearLayout ryLlCancelReason = rootView.findViewById(id);
      if (ryLlCancelReason == null) {
        break missingId;
      }

      id = R.id.ry_ll_choose_car;
      LinearLayout ryLlChooseCar = rootView.findViewById(id);
      if (ryLlChooseCar == null) {
        break missingId;
      }

      id = R.id.ry_ll_departure_time;
      LinearLayout ryLlDepartureTime = rootView.findViewById(id);
      if (ryLlDepartureTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_dispatch_info;
      LinearLayout ryLlDispatchInfo = rootView.findViewById(id);
      if (ryLlDispatchInfo == null) {
        break missingId;
      }

      id = R.id.ry_ll_dispatch_remark;
      LinearLayout ryLlDispatchRemark = rootView.findViewById(id);
      if (ryLlDispatchRemark == null) {
        break missingId;
      }

      id = R.id.ry_ll_no_car;
      LinearLayout ryLlNoCar = rootView.findViewById(id);
      if (ryLlNoCar == null) {
        break missingId;
      }

      // The same id name is used in the driver info layout, but this lookup searches only under
      // this layout's root, so only a view in this tree can fill the field.
      id = R.id.ry_ll_passengers;
      LinearLayout ryLlPassengers = rootView.findViewById(id);
      if (ryLlPassengers == null) {
        break missingId;
      }

      id = R.id.ry_ll_remark_input;
      LinearLayout ryLlRemarkInput = rootView.findViewById(id);
      if (ryLlRemarkInput == null) {
        break missingId;
      }

      id = R.id.ry_ll_renewal;
      LinearLayout ryLlRenewal = rootView.findViewById(id);
      if (ryLlRenewal == null) {
        break missingId;
      }

      id = R.id.ry_ll_route_detail;
      LinearLayout ryLlRouteDetail = rootView.findViewById(id);
      if (ryLlRouteDetail == null) {
        break missingId;
      }

      id = R.id.ry_ll_route_map;
      LinearLayout ryLlRouteMap = rootView.findViewById(id);
      if (ryLlRouteMap == null) {
        break missingId;
      }

      id = R.id.ry_ll_route_track;
      LinearLayout ryLlRouteTrack = rootView.findViewById(id);
      if (ryLlRouteTrack == null) {
        break missingId;
      }

      id = R.id.ry_ll_select_car;
      LinearLayout ryLlSelectCar = rootView.findViewById(id);
      if (ryLlSelectCar == null) {
        break missingId;
      }

      id = R.id.ry_ll_select_driver;
      LinearLayout ryLlSelectDriver = rootView.findViewById(id);
      if (ryLlSelectDriver == null) {
        break missingId;
      }

      id = R.id.ry_ll_start;
      LinearLayout ryLlStart = rootView.findViewById(id);
      if (ryLlStart == null) {
        break missingId;
      }

      id = R.id.ry_ll_supply_remark;
      LinearLayout ryLlSupplyRemark = rootView.findViewById(id);
      if (ryLlSupplyRemark == null) {
        break missingId;
      }

      id = R.id.ry_nsv_content;
      NestedScrollView ryNsvContent = rootView.findViewById(id);
      if (ryNsvContent == null) {
        break missingId;
      }

      // The three RecyclerView lookups sit between the scroll view and the text views, following
      // the alphabetical order of their ids.
      id = R.id.ry_rv_auditor;
      RecyclerView ryRvAuditor = rootView.findViewById(id);
      if (ryRvAuditor == null) {
        break missingId;
      }

      id = R.id.ry_rv_pic;
      RecyclerView ryRvPic = rootView.findViewById(id);
      if (ryRvPic == null) {
        break missingId;
      }

      id = R.id.ry_rv_via;
      RecyclerView ryRvVia = rootView.findViewById(id);
      if (ryRvVia == null) {
        break missingId;
      }

      id = R.id.ry_tv_applicant;
      // The assigned type drives the cast inside findViewById's generic return, so a view with
      // this id that is not a TextView throws ClassCastException here, not the missing-view
      // NullPointerException.
      TextView ryTvApplicant = rootView.findViewById(id);
      if (ryTvApplicant == null) {
        break missingId;
      }

      id = R.id.ry_tv_back_remark;
      TextView ryTvBackRemark = rootView.findViewById(id);
      if (ryTvBackRemark == null) {
        break missingId;
      }

      id = R.id.ry_tv_call_driver;
      TextView ryTvCallDriver = rootView.findViewById(id);
      if (ryTvCallDriver == null) {
        break missingId;
      }

      id = R.id.ry_tv_cancel_reason;
      TextView ryTvCancelReason = rootView.findViewById(id);
      if (ryTvCancelReason == null) {
        break missingId;
      }

      id = R.id.ry_tv_car_model;
      TextView ryTvCarModel = rootView.findViewById(id);
      if (ryTvCarModel == null) {
        break missingId;
      }

      id = R.id.ry_tv_countdown;
      TextView ryTvCountdown = rootView.findViewById(id);
      if (ryTvCountdown == null) {
        break missingId;
      }

      id = R.id.ry_tv_departure_time;
      TextView ryTvDepartureTime = rootView.findViewById(id);
      if (ryTvDepartureTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_dispatch_remark;
      TextView ryTvDispatchRemark = rootView.findViewById(id);
      if (ryTvDispatchRemark == null) {
        break missingId;
      }

      id = R.id.ry_tv_driver_name;
      TextView ryTvDriverName = rootView.findViewById(id);
      if (ryTvDriverName == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_address;
      TextView ryTvEndAddress = rootView.findViewById(id);
      if (ryTvEndAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_time;
      TextView ryTvEndTime = rootView.findViewById(id);
      if (ryTvEndTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_expand;
      TextView ryTvExpand = rootView.findViewById(id);
      if (ryTvExpand == null) {
        break missingId;
      }

      id = R.id.ry_tv_expect_end_time;
      TextView ryTvExpectEndTime = rootView.findViewById(id);
      if (ryTvExpectEndTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_group;
      TextView ryTvGroup = rootView.findViewById(id);
      if (ryTvGroup == null) {
        break missingId;
      }

      id = R.id.ry_tv_no_pic;
      TextView ryTvNoPic = rootView.findViewById(id);
      if (ryTvNoPic == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_no;
      TextView ryTvOrderNo = rootView.findViewById(id);
      if (ryTvOrderNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_passenger_number;
      TextView ryTvPassengerNumber = rootView.findViewById(id);
      if (ryTvPassengerNumber == null) {
        break missingId;
      }

      id = R.id.ry_tv_passengers;
      TextView ryTvPassengers = rootView.findViewById(id);
      if (ryTvPassengers == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_no;
      TextView ryTvPlateNo = rootView.findViewById(id);
      if (ryTvPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_remark;
      TextView ryTvRemark = rootView.findViewById(id);
      if (ryTvRemark == null) {
        break missingId;
      }

      id = R.id.ry_tv_remark_count;
      TextView ryTvRemarkCount = rootView.findViewById(id);
      if (ryTvRemarkCount == null) {
        break missingId;
      }

      id = R.id.ry_tv_renewal_days;
      TextView ryTvRenewalDays = rootView.findViewById(id);
      if (ryTvRenewalDays == null) {
        break missingId;
      }

      id = R.id.ry_tv_route_name;
      TextView ryTvRouteName = rootView.findViewById(id);
      if (ryTvRouteName == null) {
        break missingId;
      }

      id = R.id.ry_tv_route_plate_no;
      TextView ryTvRoutePlateNo = rootView.findViewById(id);
      if (ryTvRoutePlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_address;
      TextView ryTvStartAddress = rootView.findViewById(id);
      if (ryTvStartAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_supply_remark;
      TextView ryTvSupplyRemark = rootView.findViewById(id);
      if (ryTvSupplyRemark == null) {
        break missingId;
      }

      id = R.id.ry_tv_use_time;
      TextView ryTvUseTime = rootView.findViewById(id);
      if (ryTvUseTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_use_type;
      // Last lookup; passing this check means every id was found and the constructor call below
      // runs.
      TextView ryTvUseType = rootView.findViewById(id);
      if (ryTvUseType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and binding_ryCarInfo is
      // passed here, not the raw ry_car_info view.
      return new RyInternalActivityOrderInfoBinding((LinearLayout) rootView, ryBtnAudit, ryBtnCancel, ryBtnDispatch, ryBtnReassignment, ryBtnReturnCar, ryBtnStart, ryBtnSupplementReason, binding_ryCarInfo, ryEtDispatchRemark, ryIvAuditArrow, ryIvDispatchCar, ryKeyboardSpace, ryLlActualEndTime, ryLlAuditor, ryLlBackRemark, ryLlCancelReason, ryLlChooseCar, ryLlDepartureTime, ryLlDispatchInfo, ryLlDispatchRemark, ryLlNoCar, ryLlPassengers, ryLlRemarkInput, ryLlRenewal, ryLlRouteDetail, ryLlRouteMap, ryLlRouteTrack, ryLlSelectCar, ryLlSelectDriver, ryLlStart, ryLlSupplyRemark, ryNsvContent, ryRvAuditor, ryRvPic, ryRvVia, ryTvApplicant, ryTvBackRemark, ryTvCallDriver, ryTvCancelReason, ryTvCarModel, ryTvCountdown, ryTvDepartureTime, ryTvDispatchRemark, ryTvDriverName, ryTvEndAddress, ryTvEndTime, ryTvExpand, ryTvExpectEndTime, ryTvGroup, ryTvNoPic, ryTvOrderNo, ryTvPassengerNumber, ryTvPassengers, ryTvPlateNo, ryTvRemark, ryTvRemarkCount, ryTvRenewalDays, ryTvRouteName, ryTvRoutePlateNo, ryTvStartAddress, ryTvSupplyRemark, ryTvUseTime, ryTvUseType);
    }
    // getResourceName turns the numeric id into its full resource name, made of package, type and
    // entry, so the message shows the id as named in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat with that name; for example, when the
    // include is absent it ends with the full resource name of ry_car_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
