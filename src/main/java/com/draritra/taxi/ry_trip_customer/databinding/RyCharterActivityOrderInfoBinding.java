/*
 * Typed references to the charter order detail layout: order status and amounts, address and car
 * cards, a SlidingTabLayout with its NoScrollViewPager, auditor and renewal sections and five
 * buttons. inflate creates the tree and bind resolves every id through find in constructor order,
 * wrapping the two cards in nested bindings. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so a returned binding holds every reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;
import com.draritra.taxi.ry_trip_customer.show.common.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * A charter order: status, amount and number, pay tip, address and car cards, one tab per day with its sub order, auditors, renewal and the action buttons.
 */
public final class RyCharterActivityOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ids here mix tv_ and ry_ prefixes; bind looks each one up exactly as written, so an id renamed
   * in the layout must be renamed in bind too.
   */
  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderAmountLabel;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayTip;

  /**
   * Nested binding over ry_layout_address_info; the car card below is bound the same way over
   * ry_layout_car_info.
   */
  @NonNull
  public final RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo;

  @NonNull
  public final RyCharterLayoutCarInfoBinding ryLayoutCarInfo;

  /**
   * Found like any other view; the generic cast in find checks the SlidingTabLayout class at its
   * call in bind, and ryVpContent's NoScrollViewPager class is checked the same way.
   */
  @NonNull
  public final SlidingTabLayout ryTabLayout;

  @NonNull
  public final NoScrollViewPager ryVpContent;

  @NonNull
  public final LinearLayout ryLlAuditor;

  @NonNull
  public final LinearLayout ryLlAuditorHeader;

  @NonNull
  public final ImageView ryIvAuditorArrow;

  @NonNull
  public final LinearLayout ryLlAuditorContent;

  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final LinearLayout ryLlRenewalInfo;

  @NonNull
  public final TextView tvRenewalDay;

  @NonNull
  public final TextView tvRenewalStatus;

  @NonNull
  public final LinearLayout ryLlRenewalAuditor;

  @NonNull
  public final RecyclerView ryRvRenewalAuditor;

  @NonNull
  public final Button ryBtnCancel;

  @NonNull
  public final Button ryBtnPay;

  @NonNull
  public final Button ryBtnLastPayment;

  @NonNull
  public final Button ryBtnOrderRenewal;

  @NonNull
  public final Button ryBtnAction;

  /**
   * Private, so only bind creates instances. It takes the root plus twenty-five views in bind's
   * order; many share a type, such as the TextViews and Buttons, so arguments swapped in bind
   * would still compile, and this order must match bind's list.
   */
  private RyCharterActivityOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderAmountLabel,
      @NonNull TextView tvOrderAmount,
      @NonNull TextView tvDiscount,
      @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayTip,
      @NonNull RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo,
      @NonNull RyCharterLayoutCarInfoBinding ryLayoutCarInfo,
      @NonNull SlidingTabLayout ryTabLayout,
      @NonNull NoScrollViewPager ryVpContent,
      @NonNull LinearLayout ryLlAuditor,
      @NonNull LinearLayout ryLlAuditorHeader,
      @NonNull ImageView ryIvAuditorArrow,
      @NonNull LinearLayout ryLlAuditorContent,
      @NonNull RecyclerView ryRvAuditor,
      @NonNull LinearLayout ryLlRenewalInfo,
      @NonNull TextView tvRenewalDay,
      @NonNull TextView tvRenewalStatus,
      @NonNull LinearLayout ryLlRenewalAuditor,
      @NonNull RecyclerView ryRvRenewalAuditor,
      @NonNull Button ryBtnCancel,
      @NonNull Button ryBtnPay,
      @NonNull Button ryBtnLastPayment,
      @NonNull Button ryBtnOrderRenewal,
      @NonNull Button ryBtnAction) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderAmountLabel = tvOrderAmountLabel;
    this.tvOrderAmount = tvOrderAmount;
    this.tvDiscount = tvDiscount;
    this.tvOrderNo = tvOrderNo;
    this.tvPayTip = tvPayTip;
    this.ryLayoutAddressInfo = ryLayoutAddressInfo;
    this.ryLayoutCarInfo = ryLayoutCarInfo;
    this.ryTabLayout = ryTabLayout;
    this.ryVpContent = ryVpContent;
    this.ryLlAuditor = ryLlAuditor;
    this.ryLlAuditorHeader = ryLlAuditorHeader;
    this.ryIvAuditorArrow = ryIvAuditorArrow;
    this.ryLlAuditorContent = ryLlAuditorContent;
    this.ryRvAuditor = ryRvAuditor;
    this.ryLlRenewalInfo = ryLlRenewalInfo;
    this.tvRenewalDay = tvRenewalDay;
    this.tvRenewalStatus = tvRenewalStatus;
    this.ryLlRenewalAuditor = ryLlRenewalAuditor;
    this.ryRvRenewalAuditor = ryRvRenewalAuditor;
    this.ryBtnCancel = ryBtnCancel;
    this.ryBtnPay = ryBtnPay;
    this.ryBtnLastPayment = ryBtnLastPayment;
    this.ryBtnOrderRenewal = ryBtnOrderRenewal;
    this.ryBtnAction = ryBtnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ry_charter_activity_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this list is reported, and
    // each nested card is bound before the next lookup. Example: if tv_pay_tip and ry_btn_pay are
    // both absent, the message names tv_pay_tip. The cast requires a LinearLayout root.
    return new RyCharterActivityOrderInfoBinding((LinearLayout) rootView,
        find(rootView, R.id.tv_order_status),
        find(rootView, R.id.tv_order_amount_label),
        find(rootView, R.id.tv_order_amount),
        find(rootView, R.id.tv_discount),
        find(rootView, R.id.tv_order_no),
        find(rootView, R.id.tv_pay_tip),
        RyCharterLayoutAddressInfoBinding.bind(find(rootView, R.id.ry_layout_address_info)),
        RyCharterLayoutCarInfoBinding.bind(find(rootView, R.id.ry_layout_car_info)),
        find(rootView, R.id.ry_tab_layout),
        find(rootView, R.id.ry_vp_content),
        find(rootView, R.id.ry_ll_auditor),
        find(rootView, R.id.ry_ll_auditor_header),
        find(rootView, R.id.ry_iv_auditor_arrow),
        find(rootView, R.id.ry_ll_auditor_content),
        find(rootView, R.id.ry_rv_auditor),
        find(rootView, R.id.ry_ll_renewal_info),
        find(rootView, R.id.tv_renewal_day),
        find(rootView, R.id.tv_renewal_status),
        find(rootView, R.id.ry_ll_renewal_auditor),
        find(rootView, R.id.ry_rv_renewal_auditor),
        find(rootView, R.id.ry_btn_cancel),
        find(rootView, R.id.ry_btn_pay),
        find(rootView, R.id.ry_btn_last_payment),
        find(rootView, R.id.ry_btn_order_renewal),
        find(rootView, R.id.ry_btn_action));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred per call from the constructor parameter, so an id that resolves to another
    // view class raises a ClassCastException at that call rather than the NullPointerException
    // below.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
