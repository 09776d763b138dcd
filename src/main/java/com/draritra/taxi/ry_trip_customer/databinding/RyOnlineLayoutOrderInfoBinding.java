/*
 * Gathers the twenty-eight required child views of a LinearLayout-rooted layout into final fields,
 * so callers can update them without repeated lookups. Either inflate overload builds the tree and
 * passes it to bind, which resolves the ids one by one in field order and stops at the first
 * missing one with a NullPointerException naming it. Nothing here sets text, visibility or
 * listeners; all state changes go through the fields afterwards. The constructor is public and
 * stores what it is given, so bind is the path that checks the fields against the layout's ids.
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

/**
 * Binds ry_online_layout_order_info, the online order panel: search state, driver, order details, price and the order buttons.
 */
public final class RyOnlineLayoutOrderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; when bind builds the binding, this is the searched view itself, cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryLlSearchCar;

  @NonNull
  public final ImageView ryIvSearchCar;

  @NonNull
  public final TextView ryTvSearchCarHint;

  @NonNull
  public final TextView ryTvTips;

  /**
   * Plain View type, so bind accepts any widget class under ry_view_tips_line. The typed fields
   * instead throw ClassCastException during bind if the layout puts another class under their id.
   */
  @NonNull
  public final View ryViewTipsLine;

  @NonNull
  public final RelativeLayout ryRlDriverInfo;

  @NonNull
  public final TextView ryTvDriverName;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvVehicleModel;

  @NonNull
  public final TextView ryTvCompany;

  @NonNull
  public final ImageView ryIvCallPhone;

  @NonNull
  public final LinearLayout ryLlOrderInfo;

  @NonNull
  public final TextView ryTvOrderStatus;

  @NonNull
  public final TextView ryTvUseTime;

  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final TextView ryTvEndAddress;

  @NonNull
  public final TextView ryTvPassenger;

  @NonNull
  public final TextView ryTvOrderNo;

  @NonNull
  public final TextView ryTvPriceType;

  @NonNull
  public final TextView ryTvPrice;

  @NonNull
  public final TextView ryTvRise;

  @NonNull
  public final TextView ryTvPriceDetail;

  @NonNull
  public final LinearLayout ryLlPayCountdown;

  @NonNull
  public final TextView ryTvPayCountdown;

  @NonNull
  public final Button ryBtnCancelOrder;

  @NonNull
  public final Button ryBtnToPay;

  @NonNull
  public final Button ryBtnServiceEvaluation;

  @NonNull
  public final Button ryBtnToInvoice;

  /**
   * Arguments follow the field order, and bind passes them in that same order. They are stored
   * unchecked, so swapping two same-typed arguments, such as two TextViews, still compiles and
   * leaves the fields pointing at the wrong views.
   */
  public RyOnlineLayoutOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ryLlSearchCar, @NonNull ImageView ryIvSearchCar, @NonNull TextView ryTvSearchCarHint, @NonNull TextView ryTvTips, @NonNull View ryViewTipsLine, @NonNull RelativeLayout ryRlDriverInfo, @NonNull TextView ryTvDriverName, @NonNull TextView ryTvPlateNo, @NonNull TextView ryTvVehicleModel, @NonNull TextView ryTvCompany, @NonNull ImageView ryIvCallPhone, @NonNull LinearLayout ryLlOrderInfo, @NonNull TextView ryTvOrderStatus, @NonNull TextView ryTvUseTime, @NonNull TextView ryTvStartAddress, @NonNull TextView ryTvEndAddress, @NonNull TextView ryTvPassenger, @NonNull TextView ryTvOrderNo, @NonNull TextView ryTvPriceType, @NonNull TextView ryTvPrice, @NonNull TextView ryTvRise, @NonNull TextView ryTvPriceDetail, @NonNull LinearLayout ryLlPayCountdown, @NonNull TextView ryTvPayCountdown, @NonNull Button ryBtnCancelOrder, @NonNull Button ryBtnToPay, @NonNull Button ryBtnServiceEvaluation, @NonNull Button ryBtnToInvoice) {
    this.rootView = rootView;
    this.ryLlSearchCar = ryLlSearchCar;
    this.ryIvSearchCar = ryIvSearchCar;
    this.ryTvSearchCarHint = ryTvSearchCarHint;
    this.ryTvTips = ryTvTips;
    this.ryViewTipsLine = ryViewTipsLine;
    this.ryRlDriverInfo = ryRlDriverInfo;
    this.ryTvDriverName = ryTvDriverName;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryTvVehicleModel = ryTvVehicleModel;
    this.ryTvCompany = ryTvCompany;
    this.ryIvCallPhone = ryIvCallPhone;
    this.ryLlOrderInfo = ryLlOrderInfo;
    this.ryTvOrderStatus = ryTvOrderStatus;
    this.ryTvUseTime = ryTvUseTime;
    this.ryTvStartAddress = ryTvStartAddress;
    this.ryTvEndAddress = ryTvEndAddress;
    this.ryTvPassenger = ryTvPassenger;
    this.ryTvOrderNo = ryTvOrderNo;
    this.ryTvPriceType = ryTvPriceType;
    this.ryTvPrice = ryTvPrice;
    this.ryTvRise = ryTvRise;
    this.ryTvPriceDetail = ryTvPriceDetail;
    this.ryLlPayCountdown = ryLlPayCountdown;
    this.ryTvPayCountdown = ryTvPayCountdown;
    this.ryBtnCancelOrder = ryBtnCancelOrder;
    this.ryBtnToPay = ryBtnToPay;
    this.ryBtnServiceEvaluation = ryBtnServiceEvaluation;
    this.ryBtnToInvoice = ryBtnToInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOnlineLayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOnlineLayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent. The explicit addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ry_online_layout_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOnlineLayoutOrderInfoBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds exactly the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks to the single throw after it, and the only other
    // way out of the block is the return at its end.
    missingId: {
      // Ids are checked in field order and the first absence ends the search. With both ry_tv_tips
      // and ry_tv_price missing, the break happens at ry_tv_tips and the message names only that
      // one.
      id = R.id.ry_ll_search_car;
      LinearLayout ryLlSearchCar = rootView.findViewById(id);
      if (ryLlSearchCar == null) {
        break missingId;
      }

      id = R.id.ry_iv_search_car;
      ImageView ryIvSearchCar = rootView.findViewById(id);
      if (ryIvSearchCar == null) {
        break missingId;
      }

      id = R.id.ry_tv_search_car_hint;
      TextView ryTvSearchCarHint = rootView.findViewById(id);
      if (ryTvSearchCarHint == null) {
        break missingId;
      }

      id = R.id.ry_tv_tips;
      TextView ryTvTips = rootView.findViewById(id);
      if (ryTvTips == null) {
        break missingId;
      }

      id = R.id.ry_view_tips_line;
      View ryViewTipsLine = rootView.findViewById(id);
      if (ryViewTipsLine == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so each id may sit at any depth; only
      // presence and class are checked, not nesting.
      id = R.id.ry_rl_driver_info;
      RelativeLayout ryRlDriverInfo = rootView.findViewById(id);
      if (ryRlDriverInfo == null) {
        break missingId;
      }

      id = R.id.ry_tv_driver_name;
      TextView ryTvDriverName = rootView.findViewById(id);
      if (ryTvDriverName == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_no;
      TextView ryTvPlateNo = rootView.findViewById(id);
      if (ryTvPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_vehicle_model;
      TextView ryTvVehicleModel = rootView.findViewById(id);
      if (ryTvVehicleModel == null) {
        break missingId;
      }

      id = R.id.ry_tv_company;
      TextView ryTvCompany = rootView.findViewById(id);
      if (ryTvCompany == null) {
        break missingId;
      }

      id = R.id.ry_iv_call_phone;
      ImageView ryIvCallPhone = rootView.findViewById(id);
      if (ryIvCallPhone == null) {
        break missingId;
      }

      // Every order detail lookup from here on is required, so a layout variant without, for
      // example, ry_tv_rise cannot be bound by this class.
      id = R.id.ry_ll_order_info;
      LinearLayout ryLlOrderInfo = rootView.findViewById(id);
      if (ryLlOrderInfo == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_status;
      TextView ryTvOrderStatus = rootView.findViewById(id);
      if (ryTvOrderStatus == null) {
        break missingId;
      }

      id = R.id.ry_tv_use_time;
      TextView ryTvUseTime = rootView.findViewById(id);
      if (ryTvUseTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_address;
      TextView ryTvStartAddress = rootView.findViewById(id);
      if (ryTvStartAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_address;
      TextView ryTvEndAddress = rootView.findViewById(id);
      if (ryTvEndAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_passenger;
      TextView ryTvPassenger = rootView.findViewById(id);
      if (ryTvPassenger == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_no;
      TextView ryTvOrderNo = rootView.findViewById(id);
      if (ryTvOrderNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_price_type;
      TextView ryTvPriceType = rootView.findViewById(id);
      if (ryTvPriceType == null) {
        break missingId;
      }

      id = R.id.ry_tv_price;
      TextView ryTvPrice = rootView.findViewById(id);
      if (ryTvPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_rise;
      TextView ryTvRise = rootView.findViewById(id);
      if (ryTvRise == null) {
        break missingId;
      }

      id = R.id.ry_tv_price_detail;
      TextView ryTvPriceDetail = rootView.findViewById(id);
      if (ryTvPriceDetail == null) {
        break missingId;
      }

      // The countdown row and its text are looked up separately, and bind records no link between
      // the two fields.
      id = R.id.ry_ll_pay_countdown;
      LinearLayout ryLlPayCountdown = rootView.findViewById(id);
      if (ryLlPayCountdown == null) {
        break missingId;
      }

      id = R.id.ry_tv_pay_countdown;
      TextView ryTvPayCountdown = rootView.findViewById(id);
      if (ryTvPayCountdown == null) {
        break missingId;
      }

      // The four buttons come last. A layout missing any of them fails only after all earlier
      // lookups have passed, and no binding object exists until the return below.
      id = R.id.ry_btn_cancel_order;
      Button ryBtnCancelOrder = rootView.findViewById(id);
      if (ryBtnCancelOrder == null) {
        break missingId;
      }

      id = R.id.ry_btn_to_pay;
      Button ryBtnToPay = rootView.findViewById(id);
      if (ryBtnToPay == null) {
        break missingId;
      }

      id = R.id.ry_btn_service_evaluation;
      Button ryBtnServiceEvaluation = rootView.findViewById(id);
      if (ryBtnServiceEvaluation == null) {
        break missingId;
      }

      id = R.id.ry_btn_to_invoice;
      Button ryBtnToInvoice = rootView.findViewById(id);
      if (ryBtnToInvoice == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have succeeded; the root cast here throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new RyOnlineLayoutOrderInfoBinding((LinearLayout) rootView, ryLlSearchCar, ryIvSearchCar, ryTvSearchCarHint, ryTvTips, ryViewTipsLine, ryRlDriverInfo, ryTvDriverName, ryTvPlateNo, ryTvVehicleModel, ryTvCompany, ryIvCallPhone, ryLlOrderInfo, ryTvOrderStatus, ryTvUseTime, ryTvStartAddress, ryTvEndAddress, ryTvPassenger, ryTvOrderNo, ryTvPriceType, ryTvPrice, ryTvRise, ryTvPriceDetail, ryLlPayCountdown, ryTvPayCountdown, ryBtnCancelOrder, ryBtnToPay, ryBtnServiceEvaluation, ryBtnToInvoice);
    }
    // getResourceName gives the full package:type/entry name, so a missing ry_tv_tips yields a
    // message ending in id/ry_tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
