/*
 * Gives typed access to the ry_taxi_layout_order_address layout: a LinearLayout plus start and end
 * rows, each of them a LinearLayout and a TextView. inflate builds the layout and passes its root
 * to bind, which resolves all five views once. A missing id stops construction at the first absent
 * view in argument order.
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
 * The pick-up and destination rows of the accessible taxi page.
 */
public final class RyTaxiLayoutOrderAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id ry_ll_address is also used by the address block binding. Lookups search only this root
   * and its subtree, so the two do not clash unless one block is nested inside the other.
   */
  @NonNull
  public final LinearLayout ryLlAddress;

  @NonNull
  public final LinearLayout ryLlStartAddress;

  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final LinearLayout ryLlEndAddress;

  @NonNull
  public final TextView ryTvEndAddress;

  private RyTaxiLayoutOrderAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlAddress, @NonNull LinearLayout ryLlStartAddress,
      @NonNull TextView ryTvStartAddress, @NonNull LinearLayout ryLlEndAddress,
      @NonNull TextView ryTvEndAddress) {
    this.rootView = rootView;
    this.ryLlAddress = ryLlAddress;
    this.ryLlStartAddress = ryLlStartAddress;
    this.ryTvStartAddress = ryTvStartAddress;
    this.ryLlEndAddress = ryLlEndAddress;
    this.ryTvEndAddress = ryTvEndAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_taxi_layout_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutOrderAddressBinding bind(@NonNull View rootView) {
    // Constructor arguments are positional. ryTvStartAddress and ryTvEndAddress are both
    // TextViews, so swapping their ids here compiles and silently swaps the two fields.
    return new RyTaxiLayoutOrderAddressBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_ll_address),
        find(rootView, R.id.ry_ll_start_address),
        find(rootView, R.id.ry_tv_start_address),
        find(rootView, R.id.ry_ll_end_address),
        find(rootView, R.id.ry_tv_end_address));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
