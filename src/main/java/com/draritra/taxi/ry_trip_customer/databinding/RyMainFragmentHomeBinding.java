/*
 * Binds the home tab's LinearLayout root, its seven banner, list and image views, and a nested
 * binding for the ongoing-order strip. There is no bind method. The single inflate overload
 * inflates the layout, attaches it only on request, and lets the private constructor resolve every
 * id on the new root.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;
import com.youth.banner.Banner;

/**
 * The home tab: banner, menu grid, the company-car and instant-car entries, the ongoing order
 * strip, the floating activity entry and the charging entry.
 */
public final class RyMainFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner ryViewBanner;

  @NonNull
  public final RecyclerView ryRvMenu;

  @NonNull
  public final ImageView ryIvInternalCar;

  @NonNull
  public final ImageView ryIvInstantCar;

  @NonNull
  public final ImageView ryIvInstantUseCar;

  @NonNull
  public final RyTaxiLayoutOngoingOrderBinding ryLayoutOngoingOrder;

  @NonNull
  public final ImageView ryIvActivities;

  @NonNull
  public final ImageView ryIvCharging;

  /**
   * None of these lookups is checked, so an id absent from the layout leaves its field null.
   */
  private RyMainFragmentHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ryViewBanner = rootView.findViewById(R.id.ry_view_banner);
    this.ryRvMenu = rootView.findViewById(R.id.ry_rv_menu);
    this.ryIvInternalCar = rootView.findViewById(R.id.ry_iv_internal_car);
    this.ryIvInstantCar = rootView.findViewById(R.id.ry_iv_instant_car);
    this.ryIvInstantUseCar = rootView.findViewById(R.id.ry_iv_instant_use_car);
    // The view found under ry_layout_ongoing_order goes straight into
    // RyTaxiLayoutOngoingOrderBinding.bind, so that id must mark the root of the included strip.
    // How a null result is handled is up to that bind.
    this.ryLayoutOngoingOrder = RyTaxiLayoutOngoingOrderBinding.bind(
        rootView.findViewById(R.id.ry_layout_ongoing_order));
    this.ryIvActivities = rootView.findViewById(R.id.ry_iv_activities);
    this.ryIvCharging = rootView.findViewById(R.id.ry_iv_charging);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the constructor receives the layout's own root rather than the parent.
    // The constructor is called directly, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ry_main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RyMainFragmentHomeBinding((LinearLayout) root);
  }
}
