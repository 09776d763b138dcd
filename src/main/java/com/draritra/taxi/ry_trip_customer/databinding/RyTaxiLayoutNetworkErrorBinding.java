/*
 * Gives typed access to the ry_taxi_layout_network_error layout: a LinearLayout root and the
 * Button found under it. inflate builds the layout and passes the root to bind, which looks the
 * button up once and keeps it for the binding's life.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The network-error block of the taxi order page, with its reload button.
 */
public final class RyTaxiLayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view under this id must be a Button or a subclass; a plain TextView
   * there would make bind throw ClassCastException.
   */
  @NonNull
  public final Button ryBtnReload;

  private RyTaxiLayoutNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button ryBtnReload) {
    this.rootView = rootView;
    this.ryBtnReload = ryBtnReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout parameters
    // from that parent. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.ry_taxi_layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutNetworkErrorBinding bind(@NonNull View rootView) {
    return new RyTaxiLayoutNetworkErrorBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_btn_reload));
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
