/*
 * Wraps the inflated order-list layout: inflate builds the view tree and hands it to bind, which
 * finds the refresh container by id, binds it as a nested RyRefreshRecyclerviewBinding and returns
 * both with the root.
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
 * The views of ry_charge_fragment_order_list: the refreshable list of charge orders.
 */
public final class RyChargeFragmentOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the view with id ry_layout_refresh; the list's own views are reached
   * through it, not through fields here.
   */
  @NonNull
  public final RyRefreshRecyclerviewBinding listContainer;

  public RyChargeFragmentOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RyRefreshRecyclerviewBinding listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view; it is added below only when asked, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ry_charge_fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeFragmentOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_layout_refresh;
      View listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }
      RyRefreshRecyclerviewBinding binding_listContainer = RyRefreshRecyclerviewBinding.bind(listContainer);

      // The cast requires the layout root to be a LinearLayout; any other root class ends in a
      // ClassCastException.
      return new RyChargeFragmentOrderListBinding((LinearLayout) rootView, binding_listContainer);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
