/*
 * Binds the views of R.layout.ry_charter_fragment_order_info into final fields, each found once by
 * id under a LinearLayout root. The inflate overloads inflate that layout and pass the root to
 * bind, and bind alone serves a tree inflated elsewhere. Both state containers and every price row
 * are bound together, and which ones show is decided by the caller, since nothing here changes
 * visibility.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * One day of a charter order: driver and car, waiting or finished state, times, addresses, mileage and duration, and the price items.
 */
public final class RyCharterFragmentOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * waitingLayout and finishedLayout are both always bound and keep the visibility the layout XML
   * gives them; switching between them is up to the caller.
   */
  @NonNull
  public final LinearLayout waitingLayout;

  @NonNull
  public final LinearLayout finishedLayout;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView plateNoText;

  @NonNull
  public final TextView vehicleModelText;

  /**
   * An ImageView with no listener attached here; any tap action must be set by the caller.
   */
  @NonNull
  public final ImageView callDriverView;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView onAddressText;

  @NonNull
  public final TextView offAddressText;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final TextView durationText;

  /**
   * All price fields are plain TextViews; any formatting of amounts happens in the caller.
   */
  @NonNull
  public final TextView overTotalPriceText;

  /**
   * ryLlUpgradePrice, ryLlOverTimePackage and ryLlNightPrice are bound as LinearLayouts separately
   * from the price TextViews, so a row's visibility and its text are set through different fields.
   */
  @NonNull
  public final LinearLayout ryLlUpgradePrice;

  @NonNull
  public final TextView upgradePriceText;

  @NonNull
  public final TextView overMileagePriceText;

  @NonNull
  public final TextView overTimePriceText;

  @NonNull
  public final TextView sumTimePriceText;

  @NonNull
  public final TextView overDistancePriceText;

  @NonNull
  public final TextView ryTvOverTimePriceHint;

  @NonNull
  public final LinearLayout ryLlOverTimePackage;

  @NonNull
  public final TextView queenServiceFeeText;

  /**
   * No adapter or layout manager is set here, so the extra cost list shows nothing until the
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView extraCostRecycler;

  @NonNull
  public final LinearLayout ryLlNightPrice;

  @NonNull
  public final TextView nightPriceText;

  /**
   * Private, so instances come only from bind, after find has checked each reference for null.
   */
  private RyCharterFragmentOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout waitingLayout,
      @NonNull LinearLayout finishedLayout,
      @NonNull TextView driverNameText,
      @NonNull TextView plateNoText,
      @NonNull TextView vehicleModelText,
      @NonNull ImageView callDriverView,
      @NonNull TextView startTimeText,
      @NonNull TextView endTimeText,
      @NonNull TextView onAddressText,
      @NonNull TextView offAddressText,
      @NonNull TextView mileageText,
      @NonNull TextView durationText,
      @NonNull TextView overTotalPriceText,
      @NonNull LinearLayout ryLlUpgradePrice,
      @NonNull TextView upgradePriceText,
      @NonNull TextView overMileagePriceText,
      @NonNull TextView overTimePriceText,
      @NonNull TextView sumTimePriceText,
      @NonNull TextView overDistancePriceText,
      @NonNull TextView ryTvOverTimePriceHint,
      @NonNull LinearLayout ryLlOverTimePackage,
      @NonNull TextView queenServiceFeeText,
      @NonNull RecyclerView extraCostRecycler,
      @NonNull LinearLayout ryLlNightPrice,
      @NonNull TextView nightPriceText) {
    this.rootView = rootView;
    this.waitingLayout = waitingLayout;
    this.finishedLayout = finishedLayout;
    this.driverNameText = driverNameText;
    this.plateNoText = plateNoText;
    this.vehicleModelText = vehicleModelText;
    this.callDriverView = callDriverView;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.onAddressText = onAddressText;
    this.offAddressText = offAddressText;
    this.mileageText = mileageText;
    this.durationText = durationText;
    this.overTotalPriceText = overTotalPriceText;
    this.ryLlUpgradePrice = ryLlUpgradePrice;
    this.upgradePriceText = upgradePriceText;
    this.overMileagePriceText = overMileagePriceText;
    this.overTimePriceText = overTimePriceText;
    this.sumTimePriceText = sumTimePriceText;
    this.overDistancePriceText = overDistancePriceText;
    this.ryTvOverTimePriceHint = ryTvOverTimePriceHint;
    this.ryLlOverTimePackage = ryLlOverTimePackage;
    this.queenServiceFeeText = queenServiceFeeText;
    this.extraCostRecycler = extraCostRecycler;
    this.ryLlNightPrice = ryLlNightPrice;
    this.nightPriceText = nightPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterFragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterFragmentOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // needs, while passing the parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.ry_charter_fragment_order_info, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterFragmentOrderInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout, or if an id finds a
    // widget of a different type than its constructor parameter, e.g. an ImageView under
    // R.id.driver_name_text.
    return new RyCharterFragmentOrderInfoBinding((LinearLayout) rootView,
        find(rootView, R.id.waiting_layout),
        find(rootView, R.id.finished_layout),
        find(rootView, R.id.driver_name_text),
        find(rootView, R.id.plate_no_text),
        find(rootView, R.id.vehicle_model_text),
        find(rootView, R.id.call_driver_view),
        find(rootView, R.id.start_time_text),
        find(rootView, R.id.end_time_text),
        find(rootView, R.id.on_address_text),
        find(rootView, R.id.off_address_text),
        find(rootView, R.id.mileage_text),
        find(rootView, R.id.duration_text),
        find(rootView, R.id.over_total_price_text),
        find(rootView, R.id.ry_ll_upgrade_price),
        find(rootView, R.id.upgrade_price_text),
        find(rootView, R.id.over_mileage_price_text),
        find(rootView, R.id.over_time_price_text),
        find(rootView, R.id.sum_time_price_text),
        find(rootView, R.id.over_distance_price_text),
        find(rootView, R.id.ry_tv_over_time_price_hint),
        find(rootView, R.id.ry_ll_over_time_package),
        find(rootView, R.id.queen_service_fee_text),
        find(rootView, R.id.extra_cost_recycler),
        find(rootView, R.id.ry_ll_night_price),
        find(rootView, R.id.night_price_text));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The search covers rootView and all its descendants; with a duplicated id the first match is
    // returned.
    T view = rootView.findViewById(id);
    // Null here stops binding at the first missing id in argument order, with that id's resource
    // name in the message.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
