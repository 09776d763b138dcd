/*
 * Keeps typed references to a station list layout whose top view is a CoordinatorLayout. It holds
 * an app bar with images, two banners, address and tab texts, two filter checkboxes, a refresh
 * layout and a station RecyclerView. Either inflate overload builds the tree and hands its root to
 * bind. bind checks all 27 child ids in alphabetical order of their names and calls the
 * constructor only when none is absent, so a binding is either complete or never created. The
 * fields are final and set once; configuring the views is left to the caller.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

import com.draritra.taxi.ry_trip_customer.show.common.MarqueeTextView;
import com.draritra.taxi.ry_trip_customer.show.common.refresh_layout.RyRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

/**
 * The views of ry_charge_fragment_charge_list: the top with address, banners and tabs, the filters and the refreshable station list.
 */
public final class RyChargeFragmentChargeListBinding implements ViewBinding {
  /**
   * Top view, cast from the bound root after all children are found; a root that is not a
   * CoordinatorLayout fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ryAppBarLayout;

  /**
   * The two CheckBoxes are only found here; their checked state and listeners are left as the
   * layout and the caller set them.
   */
  @NonNull
  public final CheckBox ryCbFirstFilter;

  @NonNull
  public final CheckBox ryCbSecondFilter;

  /**
   * ry_iv_back is searched only within this root, so its use as an id in another layout does not
   * affect this lookup.
   */
  @NonNull
  public final ImageView ryIvBack;

  @NonNull
  public final ImageView ryIvBannerClose;

  @NonNull
  public final ImageView ryIvCharging;

  @NonNull
  public final ImageView ryIvCoupon;

  @NonNull
  public final ImageView ryIvNoRefundClose;

  @NonNull
  public final ImageView ryIvTopBg;

  @NonNull
  public final LinearLayout ryLlContent;

  @NonNull
  public final LinearLayout ryLlNoRefund;

  @NonNull
  public final LinearLayout ryLlSearch2;

  /**
   * Typed as the app's RyRefreshLayout, so the view at ry_refresh_layout must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RyRefreshLayout ryRefreshLayout;

  @NonNull
  public final RelativeLayout ryRlBanner;

  @NonNull
  public final RelativeLayout ryRlTop;

  @NonNull
  public final RecyclerView ryRvStations;

  /**
   * ryTopChargeBanner and ryViewBanner are both Banner but come from distinct ids, so each field
   * refers to its own view.
   */
  @NonNull
  public final Banner ryTopChargeBanner;

  @NonNull
  public final TextView ryTvAddress;

  @NonNull
  public final TextView ryTvAddress2;

  @NonNull
  public final TextView ryTvFilter;

  @NonNull
  public final TextView ryTvFirstTab;

  @NonNull
  public final TextView ryTvNoRefund;

  @NonNull
  public final TextView ryTvPendingPayment;

  @NonNull
  public final TextView ryTvPopDistanceFilter;

  /**
   * Typed as MarqueeTextView rather than TextView, so a plain TextView at ry_tv_rolling fails the
   * typed lookup.
   */
  @NonNull
  public final MarqueeTextView ryTvRolling;

  @NonNull
  public final TextView ryTvSecondTab;

  @NonNull
  public final Banner ryViewBanner;

  /**
   * Takes the root followed by the 27 child views, in field order; arguments of the same type can
   * be swapped without a compile error, so a direct caller must keep to this order.
   */
  public RyChargeFragmentChargeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ryAppBarLayout, @NonNull CheckBox ryCbFirstFilter,
      @NonNull CheckBox ryCbSecondFilter, @NonNull ImageView ryIvBack,
      @NonNull ImageView ryIvBannerClose, @NonNull ImageView ryIvCharging,
      @NonNull ImageView ryIvCoupon, @NonNull ImageView ryIvNoRefundClose,
      @NonNull ImageView ryIvTopBg, @NonNull LinearLayout ryLlContent,
      @NonNull LinearLayout ryLlNoRefund, @NonNull LinearLayout ryLlSearch2,
      @NonNull RyRefreshLayout ryRefreshLayout, @NonNull RelativeLayout ryRlBanner,
      @NonNull RelativeLayout ryRlTop, @NonNull RecyclerView ryRvStations,
      @NonNull Banner ryTopChargeBanner, @NonNull TextView ryTvAddress,
      @NonNull TextView ryTvAddress2, @NonNull TextView ryTvFilter, @NonNull TextView ryTvFirstTab,
      @NonNull TextView ryTvNoRefund, @NonNull TextView ryTvPendingPayment,
      @NonNull TextView ryTvPopDistanceFilter, @NonNull MarqueeTextView ryTvRolling,
      @NonNull TextView ryTvSecondTab, @NonNull Banner ryViewBanner) {
    this.rootView = rootView;
    this.ryAppBarLayout = ryAppBarLayout;
    this.ryCbFirstFilter = ryCbFirstFilter;
    this.ryCbSecondFilter = ryCbSecondFilter;
    this.ryIvBack = ryIvBack;
    this.ryIvBannerClose = ryIvBannerClose;
    this.ryIvCharging = ryIvCharging;
    this.ryIvCoupon = ryIvCoupon;
    this.ryIvNoRefundClose = ryIvNoRefundClose;
    this.ryIvTopBg = ryIvTopBg;
    this.ryLlContent = ryLlContent;
    this.ryLlNoRefund = ryLlNoRefund;
    this.ryLlSearch2 = ryLlSearch2;
    this.ryRefreshLayout = ryRefreshLayout;
    this.ryRlBanner = ryRlBanner;
    this.ryRlTop = ryRlTop;
    this.ryRvStations = ryRvStations;
    this.ryTopChargeBanner = ryTopChargeBanner;
    this.ryTvAddress = ryTvAddress;
    this.ryTvAddress2 = ryTvAddress2;
    this.ryTvFilter = ryTvFilter;
    this.ryTvFirstTab = ryTvFirstTab;
    this.ryTvNoRefund = ryTvNoRefund;
    this.ryTvPendingPayment = ryTvPendingPayment;
    this.ryTvPopDistanceFilter = ryTvPopDistanceFilter;
    this.ryTvRolling = ryTvRolling;
    this.ryTvSecondTab = ryTvSecondTab;
    this.ryViewBanner = ryViewBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout itself, so callers can use it without a cast; each call
    // returns the same instance.
    return rootView;
  }

  @NonNull
  public static RyChargeFragmentChargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeFragmentChargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens through the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ry_charge_fragment_charge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeFragmentChargeListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so ry_app_bar_layout is checked first. If both it
      // and ry_view_banner are missing, the message names ry_app_bar_layout.
      id = R.id.ry_app_bar_layout;
      AppBarLayout ryAppBarLayout = rootView.findViewById(id);
      if (ryAppBarLayout == null) {
        break missingId;
      }

      id = R.id.ry_cb_first_filter;
      CheckBox ryCbFirstFilter = rootView.findViewById(id);
      if (ryCbFirstFilter == null) {
        break missingId;
      }

      id = R.id.ry_cb_second_filter;
      CheckBox ryCbSecondFilter = rootView.findViewById(id);
      if (ryCbSecondFilter == null) {
        break missingId;
      }

      id = R.id.ry_iv_back;
      ImageView ryIvBack = rootView.findViewById(id);
      if (ryIvBack == null) {
        break missingId;
      }

      id = R.id.ry_iv_banner_close;
      ImageView ryIvBannerClose = rootView.findViewById(id);
      if (ryIvBannerClose == null) {
        break missingId;
      }

      id = R.id.ry_iv_charging;
      ImageView ryIvCharging = rootView.findViewById(id);
      if (ryIvCharging == null) {
        break missingId;
      }

      id = R.id.ry_iv_coupon;
      ImageView ryIvCoupon = rootView.findViewById(id);
      if (ryIvCoupon == null) {
        break missingId;
      }

      id = R.id.ry_iv_no_refund_close;
      ImageView ryIvNoRefundClose = rootView.findViewById(id);
      if (ryIvNoRefundClose == null) {
        break missingId;
      }

      id = R.id.ry_iv_top_bg;
      ImageView ryIvTopBg = rootView.findViewById(id);
      if (ryIvTopBg == null) {
        break missingId;
      }

      id = R.id.ry_ll_content;
      LinearLayout ryLlContent = rootView.findViewById(id);
      if (ryLlContent == null) {
        break missingId;
      }

      id = R.id.ry_ll_no_refund;
      LinearLayout ryLlNoRefund = rootView.findViewById(id);
      if (ryLlNoRefund == null) {
        break missingId;
      }

      // The id ry_ll_search_2 maps to the field ryLlSearch2, which has no underscore before the
      // digit.
      id = R.id.ry_ll_search_2;
      LinearLayout ryLlSearch2 = rootView.findViewById(id);
      if (ryLlSearch2 == null) {
        break missingId;
      }

      id = R.id.ry_refresh_layout;
      RyRefreshLayout ryRefreshLayout = rootView.findViewById(id);
      if (ryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_rl_banner;
      RelativeLayout ryRlBanner = rootView.findViewById(id);
      if (ryRlBanner == null) {
        break missingId;
      }

      id = R.id.ry_rl_top;
      RelativeLayout ryRlTop = rootView.findViewById(id);
      if (ryRlTop == null) {
        break missingId;
      }

      id = R.id.ry_rv_stations;
      RecyclerView ryRvStations = rootView.findViewById(id);
      if (ryRvStations == null) {
        break missingId;
      }

      id = R.id.ry_top_charge_banner;
      Banner ryTopChargeBanner = rootView.findViewById(id);
      if (ryTopChargeBanner == null) {
        break missingId;
      }

      id = R.id.ry_tv_address;
      TextView ryTvAddress = rootView.findViewById(id);
      if (ryTvAddress == null) {
        break missingId;
      }

      // ry_tv_address_2 comes right after ry_tv_address because the shorter name is a prefix of it
      // and sorts first.
      id = R.id.ry_tv_address_2;
      TextView ryTvAddress2 = rootView.findViewById(id);
      if (ryTvAddress2 == null) {
        break missingId;
      }

      id = R.id.ry_tv_filter;
      TextView ryTvFilter = rootView.findViewById(id);
      if (ryTvFilter == null) {
        break missingId;
      }

      id = R.id.ry_tv_first_tab;
      TextView ryTvFirstTab = rootView.findViewById(id);
      if (ryTvFirstTab == null) {
        break missingId;
      }

      id = R.id.ry_tv_no_refund;
      TextView ryTvNoRefund = rootView.findViewById(id);
      if (ryTvNoRefund == null) {
        break missingId;
      }

      id = R.id.ry_tv_pending_payment;
      TextView ryTvPendingPayment = rootView.findViewById(id);
      if (ryTvPendingPayment == null) {
        break missingId;
      }

      id = R.id.ry_tv_pop_distance_filter;
      TextView ryTvPopDistanceFilter = rootView.findViewById(id);
      if (ryTvPopDistanceFilter == null) {
        break missingId;
      }

      id = R.id.ry_tv_rolling;
      MarqueeTextView ryTvRolling = rootView.findViewById(id);
      if (ryTvRolling == null) {
        break missingId;
      }

      id = R.id.ry_tv_second_tab;
      TextView ryTvSecondTab = rootView.findViewById(id);
      if (ryTvSecondTab == null) {
        break missingId;
      }

      // This is the last lookup: if only ry_view_banner is missing, all 26 earlier lookups have
      // succeeded, and this is the id reported.
      id = R.id.ry_view_banner;
      Banner ryViewBanner = rootView.findViewById(id);
      if (ryViewBanner == null) {
        break missingId;
      }

      // The cast is the last check; a wrong root class is only detected once every child id has
      // been found.
      return new RyChargeFragmentChargeListBinding((CoordinatorLayout) rootView, ryAppBarLayout,
          ryCbFirstFilter, ryCbSecondFilter, ryIvBack, ryIvBannerClose, ryIvCharging, ryIvCoupon,
          ryIvNoRefundClose, ryIvTopBg, ryLlContent, ryLlNoRefund, ryLlSearch2, ryRefreshLayout,
          ryRlBanner, ryRlTop, ryRvStations, ryTopChargeBanner, ryTvAddress, ryTvAddress2,
          ryTvFilter, ryTvFirstTab, ryTvNoRefund, ryTvPendingPayment, ryTvPopDistanceFilter,
          ryTvRolling, ryTvSecondTab, ryViewBanner);
    }
    // This line is reached only through a break, with id holding the first missing id in lookup
    // order; getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
