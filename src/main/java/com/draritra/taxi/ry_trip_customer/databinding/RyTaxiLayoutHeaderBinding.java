/*
 * Gives typed access to the ry_taxi_layout_header layout, whose root is a LinearLayout holding one
 * looked-up view. inflate creates the layout and hands the root to bind, and bind can also wrap a
 * root inflated elsewhere.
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
 * The head of the taxi page's bottom sheet, with its action.
 */
public final class RyTaxiLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id is accepted, and callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View ryViewHeaderAction;

  private RyTaxiLayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View ryViewHeaderAction) {
    this.rootView = rootView;
    this.ryViewHeaderAction = ryViewHeaderAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ry_taxi_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutHeaderBinding bind(@NonNull View rootView) {
    // Only the root cast can fail on type here, with ClassCastException if the top view is not a
    // LinearLayout.
    return new RyTaxiLayoutHeaderBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_view_header_action));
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
