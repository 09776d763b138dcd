/*
 * Gives typed access to the ry_taxi_layout_ongoing_order layout. Its root is a FrameLayout, unlike
 * the LinearLayout roots of the other taxi layout bindings, and a RelativeLayout and an ImageView
 * are looked up under it. inflate creates the layout and hands the root to bind, which resolves
 * both fields once.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The ongoing-order bar, hidden until there is one.
 */
public final class RyTaxiLayoutOngoingOrderBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, so code that casts taxi layout roots to LinearLayout would
   * throw ClassCastException on this one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout ryRlOngoingOrder;

  @NonNull
  public final ImageView ryIvOngoingOrder;

  private RyTaxiLayoutOngoingOrderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout ryRlOngoingOrder, @NonNull ImageView ryIvOngoingOrder) {
    this.rootView = rootView;
    this.ryRlOngoingOrder = ryRlOngoingOrder;
    this.ryIvOngoingOrder = ryIvOngoingOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutOngoingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutOngoingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_taxi_layout_ongoing_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutOngoingOrderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's top view is not a FrameLayout, for
    // instance if it is changed to a LinearLayout. Arguments are evaluated left to right, so the
    // cast comes first and both finds follow in order.
    return new RyTaxiLayoutOngoingOrderBinding((FrameLayout) rootView,
        find(rootView, R.id.ry_rl_ongoing_order), find(rootView, R.id.ry_iv_ongoing_order));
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
