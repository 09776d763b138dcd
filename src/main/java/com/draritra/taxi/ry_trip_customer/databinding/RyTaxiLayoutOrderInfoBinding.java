/*
 * Gives typed access to the views of the ry_taxi_layout_order_info layout: title, status, time and
 * order-number texts, a search-car row, addresses and passenger phone, driver and vehicle texts,
 * price texts, advance-payment and payment rows with three Buttons, a scan row, a row of TextView
 * actions, and two final Buttons. inflate builds the layout and passes its root to bind. bind
 * resolves every field in one constructor call, so either every id is present with a matching
 * class or no binding is made. Afterwards the public fields are final references to views inside
 * the root.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * An order's card on the taxi order pages: status, driver and car, addresses, price and payment, and the actions.
 */
public final class RyTaxiLayoutOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like most fields here this is a TextView, and any TextView subclass in the layout, Button
   * included, passes the cast in bind.
   */
  @NonNull
  public final TextView ryTvTitle;

  @NonNull
  public final TextView ryTvOrderStatus;

  @NonNull
  public final TextView ryTvUseTime;

  @NonNull
  public final TextView ryTvOrderNo;

  /**
   * Typed as LinearLayout, so changing this container to another ViewGroup in the layout makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout ryLlSearchCar;

  @NonNull
  public final ImageView ryIvSearchCar;

  @NonNull
  public final TextView ryTvSearchCar;

  @NonNull
  public final LinearLayout ryLlOrderContent;

  @NonNull
  public final LinearLayout ryLlOrderInfo;

  /**
   * Same id name as the field in the order address binding. Ids are resolved per root, so both
   * bindings can coexist as long as neither layout is nested inside the other.
   */
  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final TextView ryTvEndAddress;

  @NonNull
  public final TextView ryTvPassengerPhone;

  /**
   * ImageView fields also accept an ImageButton under the same id, since ImageButton extends
   * ImageView.
   */
  @NonNull
  public final ImageView ryIvElseCallCar;

  @NonNull
  public final LinearLayout ryLlDriver;

  @NonNull
  public final LinearLayout ryLlVehicleInfo;

  /**
   * The driver and vehicle TextViews from here to ryTvCompany are adjacent constructor parameters
   * of one type. A reordering mistake in bind would therefore compile and put each text in the
   * wrong view.
   */
  @NonNull
  public final TextView ryTvDriverName;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvVehicleModel;

  @NonNull
  public final TextView ryTvVehicleCompany;

  @NonNull
  public final TextView ryTvTaxiModel;

  @NonNull
  public final TextView ryTvCompany;

  @NonNull
  public final ImageView ryIvPhone;

  @NonNull
  public final ImageView ryIvMore;

  @NonNull
  public final LinearLayout ryLlPrice;

  /**
   * The five price TextViews likewise sit side by side in the constructor, so their order there
   * and in bind must stay aligned.
   */
  @NonNull
  public final TextView ryTvPrice;

  @NonNull
  public final TextView ryTvOriginalPrice;

  @NonNull
  public final TextView ryTvEstimatePriceBased;

  @NonNull
  public final TextView ryTvPriceDetail;

  @NonNull
  public final TextView ryTvUpgradePrice;

  /**
   * Row containers such as this one and ryLlPayment are LinearLayouts. The child views are found
   * directly from the root rather than through these rows, so moving a child out of its row in the
   * layout still binds.
   */
  @NonNull
  public final LinearLayout ryLlAdvancePayment;

  @NonNull
  public final TextView ryTvAdvancePrice;

  @NonNull
  public final LinearLayout ryLlPayment;

  @NonNull
  public final TextView ryTvPayLabel;

  @NonNull
  public final TextView ryTvPayTip;

  @NonNull
  public final TextView ryTvOnlinePayHint;

  /**
   * These are three Buttons in a row. A Button-typed field rejects a plain TextView in the layout
   * with ClassCastException, though the reverse, a Button under a TextView field, passes.
   */
  @NonNull
  public final Button ryBtnPayment;

  @NonNull
  public final Button ryBtnPay;

  @NonNull
  public final Button ryBtnOnlinePay;

  @NonNull
  public final LinearLayout ryLlScan;

  @NonNull
  public final ImageView ryIvScan;

  @NonNull
  public final TextView ryTvScan;

  /**
   * Typed as View, so any widget under this id passes the check in bind and only its presence is
   * enforced.
   */
  @NonNull
  public final View ryViewFunctionLine;

  @NonNull
  public final LinearLayout ryLlFunction;

  @NonNull
  public final TextView ryTvCancelOrder;

  @NonNull
  public final TextView ryTvCallDriver;

  @NonNull
  public final TextView ryTvSendMessage;

  @NonNull
  public final TextView ryTvChatUnreadCount;

  @NonNull
  public final TextView ryTvContact;

  @NonNull
  public final TextView ryTvCustomer;

  @NonNull
  public final TextView ryTvShare;

  @NonNull
  public final TextView ryTvScreenshot;

  @NonNull
  public final TextView ryTvAlarm;

  @NonNull
  public final LinearLayout ryLlSafety;

  @NonNull
  public final Button ryBtnReorder;

  @NonNull
  public final Button ryBtnEvaluation;

  /**
   * Assigns each argument to the field of the same name and does no checking. bind is the only
   * caller and supplies views that are already resolved.
   */
  private RyTaxiLayoutOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ryTvTitle,
      @NonNull TextView ryTvOrderStatus, @NonNull TextView ryTvUseTime,
      @NonNull TextView ryTvOrderNo, @NonNull LinearLayout ryLlSearchCar,
      @NonNull ImageView ryIvSearchCar, @NonNull TextView ryTvSearchCar,
      @NonNull LinearLayout ryLlOrderContent, @NonNull LinearLayout ryLlOrderInfo,
      @NonNull TextView ryTvStartAddress, @NonNull TextView ryTvEndAddress,
      @NonNull TextView ryTvPassengerPhone, @NonNull ImageView ryIvElseCallCar,
      @NonNull LinearLayout ryLlDriver, @NonNull LinearLayout ryLlVehicleInfo,
      @NonNull TextView ryTvDriverName, @NonNull TextView ryTvPlateNo,
      @NonNull TextView ryTvVehicleModel, @NonNull TextView ryTvVehicleCompany,
      @NonNull TextView ryTvTaxiModel, @NonNull TextView ryTvCompany, @NonNull ImageView ryIvPhone,
      @NonNull ImageView ryIvMore, @NonNull LinearLayout ryLlPrice, @NonNull TextView ryTvPrice,
      @NonNull TextView ryTvOriginalPrice, @NonNull TextView ryTvEstimatePriceBased,
      @NonNull TextView ryTvPriceDetail, @NonNull TextView ryTvUpgradePrice,
      @NonNull LinearLayout ryLlAdvancePayment, @NonNull TextView ryTvAdvancePrice,
      @NonNull LinearLayout ryLlPayment, @NonNull TextView ryTvPayLabel,
      @NonNull TextView ryTvPayTip, @NonNull TextView ryTvOnlinePayHint,
      @NonNull Button ryBtnPayment, @NonNull Button ryBtnPay, @NonNull Button ryBtnOnlinePay,
      @NonNull LinearLayout ryLlScan, @NonNull ImageView ryIvScan, @NonNull TextView ryTvScan,
      @NonNull View ryViewFunctionLine, @NonNull LinearLayout ryLlFunction,
      @NonNull TextView ryTvCancelOrder, @NonNull TextView ryTvCallDriver,
      @NonNull TextView ryTvSendMessage, @NonNull TextView ryTvChatUnreadCount,
      @NonNull TextView ryTvContact, @NonNull TextView ryTvCustomer, @NonNull TextView ryTvShare,
      @NonNull TextView ryTvScreenshot, @NonNull TextView ryTvAlarm,
      @NonNull LinearLayout ryLlSafety, @NonNull Button ryBtnReorder,
      @NonNull Button ryBtnEvaluation) {
    this.rootView = rootView;
    this.ryTvTitle = ryTvTitle;
    this.ryTvOrderStatus = ryTvOrderStatus;
    this.ryTvUseTime = ryTvUseTime;
    this.ryTvOrderNo = ryTvOrderNo;
    this.ryLlSearchCar = ryLlSearchCar;
    this.ryIvSearchCar = ryIvSearchCar;
    this.ryTvSearchCar = ryTvSearchCar;
    this.ryLlOrderContent = ryLlOrderContent;
    this.ryLlOrderInfo = ryLlOrderInfo;
    this.ryTvStartAddress = ryTvStartAddress;
    this.ryTvEndAddress = ryTvEndAddress;
    this.ryTvPassengerPhone = ryTvPassengerPhone;
    this.ryIvElseCallCar = ryIvElseCallCar;
    this.ryLlDriver = ryLlDriver;
    this.ryLlVehicleInfo = ryLlVehicleInfo;
    this.ryTvDriverName = ryTvDriverName;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryTvVehicleModel = ryTvVehicleModel;
    this.ryTvVehicleCompany = ryTvVehicleCompany;
    this.ryTvTaxiModel = ryTvTaxiModel;
    this.ryTvCompany = ryTvCompany;
    this.ryIvPhone = ryIvPhone;
    this.ryIvMore = ryIvMore;
    this.ryLlPrice = ryLlPrice;
    this.ryTvPrice = ryTvPrice;
    this.ryTvOriginalPrice = ryTvOriginalPrice;
    this.ryTvEstimatePriceBased = ryTvEstimatePriceBased;
    this.ryTvPriceDetail = ryTvPriceDetail;
    this.ryTvUpgradePrice = ryTvUpgradePrice;
    this.ryLlAdvancePayment = ryLlAdvancePayment;
    this.ryTvAdvancePrice = ryTvAdvancePrice;
    this.ryLlPayment = ryLlPayment;
    this.ryTvPayLabel = ryTvPayLabel;
    this.ryTvPayTip = ryTvPayTip;
    this.ryTvOnlinePayHint = ryTvOnlinePayHint;
    this.ryBtnPayment = ryBtnPayment;
    this.ryBtnPay = ryBtnPay;
    this.ryBtnOnlinePay = ryBtnOnlinePay;
    this.ryLlScan = ryLlScan;
    this.ryIvScan = ryIvScan;
    this.ryTvScan = ryTvScan;
    this.ryViewFunctionLine = ryViewFunctionLine;
    this.ryLlFunction = ryLlFunction;
    this.ryTvCancelOrder = ryTvCancelOrder;
    this.ryTvCallDriver = ryTvCallDriver;
    this.ryTvSendMessage = ryTvSendMessage;
    this.ryTvChatUnreadCount = ryTvChatUnreadCount;
    this.ryTvContact = ryTvContact;
    this.ryTvCustomer = ryTvCustomer;
    this.ryTvShare = ryTvShare;
    this.ryTvScreenshot = ryTvScreenshot;
    this.ryTvAlarm = ryTvAlarm;
    this.ryLlSafety = ryLlSafety;
    this.ryBtnReorder = ryBtnReorder;
    this.ryBtnEvaluation = ryBtnEvaluation;
  }

  /**
   * Returns the same root view, the one bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters here; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.ry_taxi_layout_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutOrderInfoBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the root cast is checked first and then each find
    // in order; the first missing id ends the call. Adding a view means adding a field, a
    // constructor parameter and a find at the same position, because matching is by position only.
    return new RyTaxiLayoutOrderInfoBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_tv_title),
        find(rootView, R.id.ry_tv_order_status),
        find(rootView, R.id.ry_tv_use_time),
        find(rootView, R.id.ry_tv_order_no),
        find(rootView, R.id.ry_ll_search_car),
        find(rootView, R.id.ry_iv_search_car),
        find(rootView, R.id.ry_tv_search_car),
        find(rootView, R.id.ry_ll_order_content),
        find(rootView, R.id.ry_ll_order_info),
        find(rootView, R.id.ry_tv_start_address),
        find(rootView, R.id.ry_tv_end_address),
        find(rootView, R.id.ry_tv_passenger_phone),
        find(rootView, R.id.ry_iv_else_call_car),
        find(rootView, R.id.ry_ll_driver),
        find(rootView, R.id.ry_ll_vehicle_info),
        find(rootView, R.id.ry_tv_driver_name),
        find(rootView, R.id.ry_tv_plate_no),
        find(rootView, R.id.ry_tv_vehicle_model),
        find(rootView, R.id.ry_tv_vehicle_company),
        find(rootView, R.id.ry_tv_taxi_model),
        find(rootView, R.id.ry_tv_company),
        find(rootView, R.id.ry_iv_phone),
        find(rootView, R.id.ry_iv_more),
        find(rootView, R.id.ry_ll_price),
        find(rootView, R.id.ry_tv_price),
        find(rootView, R.id.ry_tv_original_price),
        find(rootView, R.id.ry_tv_estimate_price_based),
        find(rootView, R.id.ry_tv_price_detail),
        find(rootView, R.id.ry_tv_upgrade_price),
        find(rootView, R.id.ry_ll_advance_payment),
        find(rootView, R.id.ry_tv_advance_price),
        find(rootView, R.id.ry_ll_payment),
        find(rootView, R.id.ry_tv_pay_label),
        find(rootView, R.id.ry_tv_pay_tip),
        find(rootView, R.id.ry_tv_online_pay_hint),
        find(rootView, R.id.ry_btn_payment),
        find(rootView, R.id.ry_btn_pay),
        find(rootView, R.id.ry_btn_online_pay),
        find(rootView, R.id.ry_ll_scan),
        find(rootView, R.id.ry_iv_scan),
        find(rootView, R.id.ry_tv_scan),
        find(rootView, R.id.ry_view_function_line),
        find(rootView, R.id.ry_ll_function),
        find(rootView, R.id.ry_tv_cancel_order),
        find(rootView, R.id.ry_tv_call_driver),
        find(rootView, R.id.ry_tv_send_message),
        find(rootView, R.id.ry_tv_chat_unread_count),
        find(rootView, R.id.ry_tv_contact),
        find(rootView, R.id.ry_tv_customer),
        find(rootView, R.id.ry_tv_share),
        find(rootView, R.id.ry_tv_screenshot),
        find(rootView, R.id.ry_tv_alarm),
        find(rootView, R.id.ry_ll_safety),
        find(rootView, R.id.ry_btn_reorder),
        find(rootView, R.id.ry_btn_evaluation));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The cast to T is unchecked here. It is applied when bind passes the result as a constructor
    // argument, so a wrong-class view surfaces there as ClassCastException.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
