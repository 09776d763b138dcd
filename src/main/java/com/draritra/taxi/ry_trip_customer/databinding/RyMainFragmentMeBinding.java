/*
 * Binds the me tab to twenty-one child views; its root is a ScrollView rather than a LinearLayout.
 * The views are the user row and its name label, two cards that each have a separate image, and a
 * run of item rows. Two of those rows are LinearLayouts, each paired with its own text view.
 * inflate creates the root and passes it to bind. bind resolves the ids in the constructor's
 * argument order and throws a NullPointerException naming the first id it cannot find, so it never
 * returns a partly filled binding.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the me tab: the user row, the two banner cards and the item rows.
 */
public final class RyMainFragmentMeBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which getRoot also returns; this is the view a caller adds or shows.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The row is a LinearLayout. userNameText is found by its own search of the whole tree, not read
   * out of this row.
   */
  @NonNull
  public final LinearLayout userInfoItem;

  @NonNull
  public final TextView userNameText;

  /**
   * The card and its image are separate lookups over the whole root, so the image id is found
   * wherever it sits in the layout.
   */
  @NonNull
  public final CardView ryCardActiveCenter;

  @NonNull
  public final ImageView activeCenterImage;

  @NonNull
  public final CardView ryCardEquityCenter;

  @NonNull
  public final ImageView equityCenterImage;

  @NonNull
  public final TextView walletItem;

  @NonNull
  public final TextView securityCenterItem;

  @NonNull
  public final TextView customerServiceItem;

  @NonNull
  public final TextView couponPageItem;

  @NonNull
  public final TextView commonAddressItem;

  @NonNull
  public final TextView memberCardItem;

  @NonNull
  public final TextView chargingBillItem;

  @NonNull
  public final TextView deliveryAddressItem;

  /**
   * One of the two item rows typed as LinearLayout rather than TextView; the amount label is the
   * separate substituteAmountText field.
   */
  @NonNull
  public final LinearLayout substituteMoneyItem;

  @NonNull
  public final TextView substituteAmountText;

  /**
   * Like substituteMoneyItem, a LinearLayout row whose text lives in a separate field,
   * couponDetailText.
   */
  @NonNull
  public final LinearLayout couponItem;

  @NonNull
  public final TextView couponDetailText;

  @NonNull
  public final TextView membershipCardListItem;

  @NonNull
  public final TextView serviceFeeInvoiceItem;

  @NonNull
  public final TextView invoiceRecordsItem;

  /**
   * Public and unchecked. Most of the twenty-one views are TextViews, so passing two of them in
   * swapped places still compiles and silently binds the wrong rows; bind is the path that ties
   * each argument to its id.
   */
  public RyMainFragmentMeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout userInfoItem,
      @NonNull TextView userNameText,
      @NonNull CardView ryCardActiveCenter,
      @NonNull ImageView activeCenterImage,
      @NonNull CardView ryCardEquityCenter,
      @NonNull ImageView equityCenterImage,
      @NonNull TextView walletItem,
      @NonNull TextView securityCenterItem,
      @NonNull TextView customerServiceItem,
      @NonNull TextView couponPageItem,
      @NonNull TextView commonAddressItem,
      @NonNull TextView memberCardItem,
      @NonNull TextView chargingBillItem,
      @NonNull TextView deliveryAddressItem,
      @NonNull LinearLayout substituteMoneyItem,
      @NonNull TextView substituteAmountText,
      @NonNull LinearLayout couponItem,
      @NonNull TextView couponDetailText,
      @NonNull TextView membershipCardListItem,
      @NonNull TextView serviceFeeInvoiceItem,
      @NonNull TextView invoiceRecordsItem) {
    this.rootView = rootView;
    this.userInfoItem = userInfoItem;
    this.userNameText = userNameText;
    this.ryCardActiveCenter = ryCardActiveCenter;
    this.activeCenterImage = activeCenterImage;
    this.ryCardEquityCenter = ryCardEquityCenter;
    this.equityCenterImage = equityCenterImage;
    this.walletItem = walletItem;
    this.securityCenterItem = securityCenterItem;
    this.customerServiceItem = customerServiceItem;
    this.couponPageItem = couponPageItem;
    this.commonAddressItem = commonAddressItem;
    this.memberCardItem = memberCardItem;
    this.chargingBillItem = chargingBillItem;
    this.deliveryAddressItem = deliveryAddressItem;
    this.substituteMoneyItem = substituteMoneyItem;
    this.substituteAmountText = substituteAmountText;
    this.couponItem = couponItem;
    this.couponDetailText = couponDetailText;
    this.membershipCardListItem = membershipCardListItem;
    this.serviceFeeInvoiceItem = serviceFeeInvoiceItem;
    this.invoiceRecordsItem = invoiceRecordsItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RyMainFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root gets no container layout params until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyMainFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ScrollView itself; attaching through the inflater
    // would return the parent and the ScrollView cast in bind would fail. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ry_main_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyMainFragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so the code after the labeled block knows which lookup
    // failed.
    int id;
    // The checks follow the constructor's argument order; falling through to the return means all
    // twenty-one views were found.
    missingId: {
      id = R.id.user_info_item;
      LinearLayout userInfoItem = rootView.findViewById(id);
      if (userInfoItem == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The two card checks are typed as CardView; a different view class under these ids throws
      // ClassCastException at the assignment rather than breaking out.
      id = R.id.ry_card_active_center;
      CardView ryCardActiveCenter = rootView.findViewById(id);
      if (ryCardActiveCenter == null) {
        break missingId;
      }

      id = R.id.active_center_image;
      ImageView activeCenterImage = rootView.findViewById(id);
      if (activeCenterImage == null) {
        break missingId;
      }

      id = R.id.ry_card_equity_center;
      CardView ryCardEquityCenter = rootView.findViewById(id);
      if (ryCardEquityCenter == null) {
        break missingId;
      }

      id = R.id.equity_center_image;
      ImageView equityCenterImage = rootView.findViewById(id);
      if (equityCenterImage == null) {
        break missingId;
      }

      // The next eight rows are plain TextViews, up to delivery_address_item.
      id = R.id.wallet_item;
      TextView walletItem = rootView.findViewById(id);
      if (walletItem == null) {
        break missingId;
      }

      id = R.id.security_center_item;
      TextView securityCenterItem = rootView.findViewById(id);
      if (securityCenterItem == null) {
        break missingId;
      }

      id = R.id.customer_service_item;
      TextView customerServiceItem = rootView.findViewById(id);
      if (customerServiceItem == null) {
        break missingId;
      }

      id = R.id.coupon_page_item;
      TextView couponPageItem = rootView.findViewById(id);
      if (couponPageItem == null) {
        break missingId;
      }

      id = R.id.common_address_item;
      TextView commonAddressItem = rootView.findViewById(id);
      if (commonAddressItem == null) {
        break missingId;
      }

      id = R.id.member_card_item;
      TextView memberCardItem = rootView.findViewById(id);
      if (memberCardItem == null) {
        break missingId;
      }

      id = R.id.charging_bill_item;
      TextView chargingBillItem = rootView.findViewById(id);
      if (chargingBillItem == null) {
        break missingId;
      }

      id = R.id.delivery_address_item;
      TextView deliveryAddressItem = rootView.findViewById(id);
      if (deliveryAddressItem == null) {
        break missingId;
      }

      // The two LinearLayout rows interrupt the TextView run; each is followed by the check on its
      // own text view.
      id = R.id.substitute_money_item;
      LinearLayout substituteMoneyItem = rootView.findViewById(id);
      if (substituteMoneyItem == null) {
        break missingId;
      }

      id = R.id.substitute_amount_text;
      TextView substituteAmountText = rootView.findViewById(id);
      if (substituteAmountText == null) {
        break missingId;
      }

      id = R.id.coupon_item;
      LinearLayout couponItem = rootView.findViewById(id);
      if (couponItem == null) {
        break missingId;
      }

      id = R.id.coupon_detail_text;
      TextView couponDetailText = rootView.findViewById(id);
      if (couponDetailText == null) {
        break missingId;
      }

      id = R.id.membership_card_list_item;
      TextView membershipCardListItem = rootView.findViewById(id);
      if (membershipCardListItem == null) {
        break missingId;
      }

      id = R.id.service_fee_invoice_item;
      TextView serviceFeeInvoiceItem = rootView.findViewById(id);
      if (serviceFeeInvoiceItem == null) {
        break missingId;
      }

      id = R.id.invoice_records_item;
      TextView invoiceRecordsItem = rootView.findViewById(id);
      if (invoiceRecordsItem == null) {
        break missingId;
      }

      // Only reached with every view non-null. The cast throws ClassCastException if the layout's
      // root is not a ScrollView.
      return new RyMainFragmentMeBinding((ScrollView) rootView,
          userInfoItem,
          userNameText,
          ryCardActiveCenter,
          activeCenterImage,
          ryCardEquityCenter,
          equityCenterImage,
          walletItem,
          securityCenterItem,
          customerServiceItem,
          couponPageItem,
          commonAddressItem,
          memberCardItem,
          chargingBillItem,
          deliveryAddressItem,
          substituteMoneyItem,
          substituteAmountText,
          couponItem,
          couponDetailText,
          membershipCardListItem,
          serviceFeeInvoiceItem,
          invoiceRecordsItem);
    }
    // For example, a layout without coupon_detail_text passes the first seventeen checks and
    // breaks on the eighteenth, so the message ends in id/coupon_detail_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
