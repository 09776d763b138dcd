/*
 * Binds the charging-order screen, a LinearLayout whose one required child is an included
 * refresh-list layout. bind finds that child by ry_layout_refresh and hands it to
 * RyRefreshRecyclerviewBinding.bind. The outer holder then exposes the nested binding through
 * refreshLayout rather than the raw child view.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_charge_activity_charging_order: the refreshable list of orders being charged.
 */
public final class RyChargeActivityChargingOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RyRefreshRecyclerviewBinding refreshLayout;

  public RyChargeActivityChargingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RyRefreshRecyclerviewBinding refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityChargingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityChargingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned and bound; it is added to
    // parent by hand only when asked.
    View root = inflater.inflate(R.layout.ry_charge_activity_charging_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityChargingOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_layout_refresh;
      // Looked up as a plain View, since it is only passed on to the nested binding's bind.
      View refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a null view.
      RyRefreshRecyclerviewBinding binding_refreshLayout = RyRefreshRecyclerviewBinding.bind(refreshLayout);

      // The cast requires the layout's root to be a LinearLayout.
      return new RyChargeActivityChargingOrderBinding((LinearLayout) rootView,
          binding_refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
