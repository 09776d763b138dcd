/*
 * Typed references to the charter order confirmation layout, for code that fills in and reads the
 * form. inflate creates the tree and bind resolves each id through find in constructor order;
 * three sections, the address card, the car card and the cost rules, are wrapped in nested
 * bindings as they come up. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Confirming a charter order: address and car cards, packages, passenger name and phone, passenger count, remark, coupon, substitute fund, cost or cancel rules and the price.
 */
public final class RyCharterActivityOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id ry_layout_address_info; the card's own views are reached
   * through it.
   */
  @NonNull
  public final RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo;

  /**
   * Nested binding over ry_layout_car_info, built right after the address card.
   */
  @NonNull
  public final RyCharterLayoutCarInfoBinding ryLayoutCarInfo;

  @NonNull
  public final LinearLayout ryLlPackage;

  @NonNull
  public final LinearLayout ryLlPackageExplain;

  @NonNull
  public final RecyclerView ryRvPackage;

  @NonNull
  public final EditText ryEtPassengerName;

  @NonNull
  public final EditText ryEtPassengerId;

  @NonNull
  public final LinearLayout ryLlPassengerNumber;

  @NonNull
  public final TextView ryTvPassengerNumber;

  @NonNull
  public final LinearLayout ryLlRemark;

  @NonNull
  public final EditText ryEtRemark;

  @NonNull
  public final TextView ryTvRemarkCount;

  @NonNull
  public final LinearLayout ryLlCoupon;

  @NonNull
  public final TextView ryTvCoupon;

  @NonNull
  public final ImageView ryIvCouponMore;

  @NonNull
  public final LinearLayout ryLlSubstituteFund;

  @NonNull
  public final TextView ryTvSubstituteFund;

  @NonNull
  public final RadioGroup ryRgRules;

  /**
   * Nested binding over ry_layout_cost_rules, built after the ryRgRules lookup and before the
   * ryTvCancelRules lookup.
   */
  @NonNull
  public final RyCharterLayoutCostRulesBinding ryLayoutCostRules;

  @NonNull
  public final TextView ryTvCancelRules;

  @NonNull
  public final TextView ryTvPrice;

  @NonNull
  public final TextView ryTvPriceDetail;

  @NonNull
  public final Button ryBtnConfirm;

  /**
   * Private, so only bind creates instances. It takes the root plus twenty-three views in bind's
   * order; many share a type, such as the TextViews and EditTexts, so two swapped arguments in
   * bind would still compile, and this order must match bind's list.
   */
  private RyCharterActivityOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo,
      @NonNull RyCharterLayoutCarInfoBinding ryLayoutCarInfo,
      @NonNull LinearLayout ryLlPackage,
      @NonNull LinearLayout ryLlPackageExplain,
      @NonNull RecyclerView ryRvPackage,
      @NonNull EditText ryEtPassengerName,
      @NonNull EditText ryEtPassengerId,
      @NonNull LinearLayout ryLlPassengerNumber,
      @NonNull TextView ryTvPassengerNumber,
      @NonNull LinearLayout ryLlRemark,
      @NonNull EditText ryEtRemark,
      @NonNull TextView ryTvRemarkCount,
      @NonNull LinearLayout ryLlCoupon,
      @NonNull TextView ryTvCoupon,
      @NonNull ImageView ryIvCouponMore,
      @NonNull LinearLayout ryLlSubstituteFund,
      @NonNull TextView ryTvSubstituteFund,
      @NonNull RadioGroup ryRgRules,
      @NonNull RyCharterLayoutCostRulesBinding ryLayoutCostRules,
      @NonNull TextView ryTvCancelRules,
      @NonNull TextView ryTvPrice,
      @NonNull TextView ryTvPriceDetail,
      @NonNull Button ryBtnConfirm) {
    this.rootView = rootView;
    this.ryLayoutAddressInfo = ryLayoutAddressInfo;
    this.ryLayoutCarInfo = ryLayoutCarInfo;
    this.ryLlPackage = ryLlPackage;
    this.ryLlPackageExplain = ryLlPackageExplain;
    this.ryRvPackage = ryRvPackage;
    this.ryEtPassengerName = ryEtPassengerName;
    this.ryEtPassengerId = ryEtPassengerId;
    this.ryLlPassengerNumber = ryLlPassengerNumber;
    this.ryTvPassengerNumber = ryTvPassengerNumber;
    this.ryLlRemark = ryLlRemark;
    this.ryEtRemark = ryEtRemark;
    this.ryTvRemarkCount = ryTvRemarkCount;
    this.ryLlCoupon = ryLlCoupon;
    this.ryTvCoupon = ryTvCoupon;
    this.ryIvCouponMore = ryIvCouponMore;
    this.ryLlSubstituteFund = ryLlSubstituteFund;
    this.ryTvSubstituteFund = ryTvSubstituteFund;
    this.ryRgRules = ryRgRules;
    this.ryLayoutCostRules = ryLayoutCostRules;
    this.ryTvCancelRules = ryTvCancelRules;
    this.ryTvPrice = ryTvPrice;
    this.ryTvPriceDetail = ryTvPriceDetail;
    this.ryBtnConfirm = ryBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; the view is attached below only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ry_charter_activity_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Evaluated left to right: each nested bind runs right after its own find and before the next
    // lookup, so the car card is bound before ry_ll_package is searched. Example: if ry_tv_coupon
    // and ry_btn_confirm are both missing, the message names ry_tv_coupon. The cast requires a
    // LinearLayout root.
    return new RyCharterActivityOrderConfirmBinding((LinearLayout) rootView,
        RyCharterLayoutAddressInfoBinding.bind(find(rootView, R.id.ry_layout_address_info)),
        RyCharterLayoutCarInfoBinding.bind(find(rootView, R.id.ry_layout_car_info)),
        find(rootView, R.id.ry_ll_package),
        find(rootView, R.id.ry_ll_package_explain),
        find(rootView, R.id.ry_rv_package),
        find(rootView, R.id.ry_et_passenger_name),
        find(rootView, R.id.ry_et_passenger_id),
        find(rootView, R.id.ry_ll_passenger_number),
        find(rootView, R.id.ry_tv_passenger_number),
        find(rootView, R.id.ry_ll_remark),
        find(rootView, R.id.ry_et_remark),
        find(rootView, R.id.ry_tv_remark_count),
        find(rootView, R.id.ry_ll_coupon),
        find(rootView, R.id.ry_tv_coupon),
        find(rootView, R.id.ry_iv_coupon_more),
        find(rootView, R.id.ry_ll_substitute_fund),
        find(rootView, R.id.ry_tv_substitute_fund),
        find(rootView, R.id.ry_rg_rules),
        RyCharterLayoutCostRulesBinding.bind(find(rootView, R.id.ry_layout_cost_rules)),
        find(rootView, R.id.ry_tv_cancel_rules),
        find(rootView, R.id.ry_tv_price),
        find(rootView, R.id.ry_tv_price_detail),
        find(rootView, R.id.ry_btn_confirm));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the constructor parameter each call feeds, so an id that resolves to
    // another view class raises a ClassCastException at that call in bind rather than the
    // NullPointerException below.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
