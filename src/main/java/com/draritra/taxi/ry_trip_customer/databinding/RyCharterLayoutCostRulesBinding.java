/*
 * Binds the cost rules layout R.layout.ry_charter_layout_cost_rules: eight LinearLayout containers
 * and twenty-five TextViews under a LinearLayout root, each found once in bind. The TextViews form
 * two parallel sets of twelve, the unsuffixed ones and their Holiday twins, whose ids differ only
 * by a _holiday suffix, plus one remark text. Inflate forwards to bind. Nothing here sets text or
 * visibility, so showing or hiding sections and filling prices is the caller's work.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The package cost rules on the order confirm page: weekday and holiday prices, the full-day upgrade and other costs.
 */
public final class RyCharterLayoutCostRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The containers are bound apart from the TextViews they may hold, so a section's visibility is
   * set on these and its values on the TextViews.
   */
  @NonNull
  public final LinearLayout ryLlCostRules;

  @NonNull
  public final LinearLayout ryLlUpPackage;

  @NonNull
  public final LinearLayout ryLlUpPackageCost;

  @NonNull
  public final LinearLayout ryLlOtherCost;

  /**
   * ryLlHolidayCost, ryLlHolidayCostUp, ryLlUpPackageCostHoliday and ryLlOtherCostHoliday follow
   * the first four containers for the Holiday set; hiding the Holiday part means changing these,
   * not the unsuffixed ones.
   */
  @NonNull
  public final LinearLayout ryLlHolidayCost;

  @NonNull
  public final LinearLayout ryLlHolidayCostUp;

  @NonNull
  public final LinearLayout ryLlUpPackageCostHoliday;

  @NonNull
  public final LinearLayout ryLlOtherCostHoliday;

  /**
   * The first five unsuffixed values are ryTvFixedPrice, ryTvServiceTime, ryTvServiceDistance,
   * ryTvOverTime and ryTvOverDistance; the Holiday set repeats them with the same names plus
   * Holiday.
   */
  @NonNull
  public final TextView ryTvFixedPrice;

  @NonNull
  public final TextView ryTvServiceTime;

  @NonNull
  public final TextView ryTvServiceDistance;

  @NonNull
  public final TextView ryTvOverTime;

  @NonNull
  public final TextView ryTvOverDistance;

  /**
   * ryTvUpgradeThreshold sits between two groups of five; the Full-prefixed five that follow
   * repeat the first five names with Full added, and the Holiday set copies this whole shape.
   */
  @NonNull
  public final TextView ryTvUpgradeThreshold;

  @NonNull
  public final TextView ryTvFullFixedPrice;

  @NonNull
  public final TextView ryTvFullServiceTime;

  @NonNull
  public final TextView ryTvFullServiceDistance;

  @NonNull
  public final TextView ryTvFullOverTime;

  @NonNull
  public final TextView ryTvFullOverDistance;

  /**
   * ryTvOtherCost closes the unsuffixed set of twelve, and ryTvOtherCostHoliday closes the Holiday
   * set.
   */
  @NonNull
  public final TextView ryTvOtherCost;

  @NonNull
  public final TextView ryTvFixedPriceHoliday;

  @NonNull
  public final TextView ryTvServiceTimeHoliday;

  @NonNull
  public final TextView ryTvServiceDistanceHoliday;

  @NonNull
  public final TextView ryTvOverTimeHoliday;

  @NonNull
  public final TextView ryTvOverDistanceHoliday;

  @NonNull
  public final TextView ryTvUpgradeThresholdHoliday;

  @NonNull
  public final TextView ryTvFullFixedPriceHoliday;

  @NonNull
  public final TextView ryTvFullServiceTimeHoliday;

  @NonNull
  public final TextView ryTvFullServiceDistanceHoliday;

  @NonNull
  public final TextView ryTvFullOverTimeHoliday;

  @NonNull
  public final TextView ryTvFullOverDistanceHoliday;

  @NonNull
  public final TextView ryTvOtherCostHoliday;

  /**
   * ryTvRemark has no Holiday twin; it is the only TextView outside the two sets of twelve.
   */
  @NonNull
  public final TextView ryTvRemark;

  /**
   * The parameter order must match bind's argument order exactly: many parameters share the
   * TextView type, so a swap would still compile while binding the wrong ids.
   */
  private RyCharterLayoutCostRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlCostRules,
      @NonNull LinearLayout ryLlUpPackage,
      @NonNull LinearLayout ryLlUpPackageCost,
      @NonNull LinearLayout ryLlOtherCost,
      @NonNull LinearLayout ryLlHolidayCost,
      @NonNull LinearLayout ryLlHolidayCostUp,
      @NonNull LinearLayout ryLlUpPackageCostHoliday,
      @NonNull LinearLayout ryLlOtherCostHoliday,
      @NonNull TextView ryTvFixedPrice,
      @NonNull TextView ryTvServiceTime,
      @NonNull TextView ryTvServiceDistance,
      @NonNull TextView ryTvOverTime,
      @NonNull TextView ryTvOverDistance,
      @NonNull TextView ryTvUpgradeThreshold,
      @NonNull TextView ryTvFullFixedPrice,
      @NonNull TextView ryTvFullServiceTime,
      @NonNull TextView ryTvFullServiceDistance,
      @NonNull TextView ryTvFullOverTime,
      @NonNull TextView ryTvFullOverDistance,
      @NonNull TextView ryTvOtherCost,
      @NonNull TextView ryTvFixedPriceHoliday,
      @NonNull TextView ryTvServiceTimeHoliday,
      @NonNull TextView ryTvServiceDistanceHoliday,
      @NonNull TextView ryTvOverTimeHoliday,
      @NonNull TextView ryTvOverDistanceHoliday,
      @NonNull TextView ryTvUpgradeThresholdHoliday,
      @NonNull TextView ryTvFullFixedPriceHoliday,
      @NonNull TextView ryTvFullServiceTimeHoliday,
      @NonNull TextView ryTvFullServiceDistanceHoliday,
      @NonNull TextView ryTvFullOverTimeHoliday,
      @NonNull TextView ryTvFullOverDistanceHoliday,
      @NonNull TextView ryTvOtherCostHoliday,
      @NonNull TextView ryTvRemark) {
    this.rootView = rootView;
    this.ryLlCostRules = ryLlCostRules;
    this.ryLlUpPackage = ryLlUpPackage;
    this.ryLlUpPackageCost = ryLlUpPackageCost;
    this.ryLlOtherCost = ryLlOtherCost;
    this.ryLlHolidayCost = ryLlHolidayCost;
    this.ryLlHolidayCostUp = ryLlHolidayCostUp;
    this.ryLlUpPackageCostHoliday = ryLlUpPackageCostHoliday;
    this.ryLlOtherCostHoliday = ryLlOtherCostHoliday;
    this.ryTvFixedPrice = ryTvFixedPrice;
    this.ryTvServiceTime = ryTvServiceTime;
    this.ryTvServiceDistance = ryTvServiceDistance;
    this.ryTvOverTime = ryTvOverTime;
    this.ryTvOverDistance = ryTvOverDistance;
    this.ryTvUpgradeThreshold = ryTvUpgradeThreshold;
    this.ryTvFullFixedPrice = ryTvFullFixedPrice;
    this.ryTvFullServiceTime = ryTvFullServiceTime;
    this.ryTvFullServiceDistance = ryTvFullServiceDistance;
    this.ryTvFullOverTime = ryTvFullOverTime;
    this.ryTvFullOverDistance = ryTvFullOverDistance;
    this.ryTvOtherCost = ryTvOtherCost;
    this.ryTvFixedPriceHoliday = ryTvFixedPriceHoliday;
    this.ryTvServiceTimeHoliday = ryTvServiceTimeHoliday;
    this.ryTvServiceDistanceHoliday = ryTvServiceDistanceHoliday;
    this.ryTvOverTimeHoliday = ryTvOverTimeHoliday;
    this.ryTvOverDistanceHoliday = ryTvOverDistanceHoliday;
    this.ryTvUpgradeThresholdHoliday = ryTvUpgradeThresholdHoliday;
    this.ryTvFullFixedPriceHoliday = ryTvFullFixedPriceHoliday;
    this.ryTvFullServiceTimeHoliday = ryTvFullServiceTimeHoliday;
    this.ryTvFullServiceDistanceHoliday = ryTvFullServiceDistanceHoliday;
    this.ryTvFullOverTimeHoliday = ryTvFullOverTimeHoliday;
    this.ryTvFullOverDistanceHoliday = ryTvFullOverDistanceHoliday;
    this.ryTvOtherCostHoliday = ryTvOtherCostHoliday;
    this.ryTvRemark = ryTvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterLayoutCostRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterLayoutCostRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so bind receives this layout's root instead of the parent; the parent is
    // passed only to build the root's layout params.
    View root = inflater.inflate(R.layout.ry_charter_layout_cost_rules, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterLayoutCostRulesBinding bind(@NonNull View rootView) {
    // Thirty-three finds run left to right, and the first missing id in this list is the one
    // reported; the root must be a LinearLayout, or this throws ClassCastException.
    return new RyCharterLayoutCostRulesBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_ll_cost_rules),
        find(rootView, R.id.ry_ll_up_package),
        find(rootView, R.id.ry_ll_up_package_cost),
        find(rootView, R.id.ry_ll_other_cost),
        find(rootView, R.id.ry_ll_holiday_cost),
        find(rootView, R.id.ry_ll_holiday_cost_up),
        find(rootView, R.id.ry_ll_up_package_cost_holiday),
        find(rootView, R.id.ry_ll_other_cost_holiday),
        find(rootView, R.id.ry_tv_fixed_price),
        find(rootView, R.id.ry_tv_service_time),
        find(rootView, R.id.ry_tv_service_distance),
        find(rootView, R.id.ry_tv_over_time),
        find(rootView, R.id.ry_tv_over_distance),
        find(rootView, R.id.ry_tv_upgrade_threshold),
        find(rootView, R.id.ry_tv_full_fixed_price),
        find(rootView, R.id.ry_tv_full_service_time),
        find(rootView, R.id.ry_tv_full_service_distance),
        find(rootView, R.id.ry_tv_full_over_time),
        find(rootView, R.id.ry_tv_full_over_distance),
        find(rootView, R.id.ry_tv_other_cost),
        find(rootView, R.id.ry_tv_fixed_price_holiday),
        find(rootView, R.id.ry_tv_service_time_holiday),
        find(rootView, R.id.ry_tv_service_distance_holiday),
        find(rootView, R.id.ry_tv_over_time_holiday),
        find(rootView, R.id.ry_tv_over_distance_holiday),
        find(rootView, R.id.ry_tv_upgrade_threshold_holiday),
        find(rootView, R.id.ry_tv_full_fixed_price_holiday),
        find(rootView, R.id.ry_tv_full_service_time_holiday),
        find(rootView, R.id.ry_tv_full_service_distance_holiday),
        find(rootView, R.id.ry_tv_full_over_time_holiday),
        find(rootView, R.id.ry_tv_full_over_distance_holiday),
        find(rootView, R.id.ry_tv_other_cost_holiday),
        find(rootView, R.id.ry_tv_remark));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The search covers rootView and its descendants in child order, so a duplicated id binds the
    // first match found.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
