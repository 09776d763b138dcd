/*
 * Gives typed access to the views of the ry_taxi_layout_function layout: a LinearLayout and an
 * ImageView, both looked up from the root by bind. inflate creates the layout and forwards its
 * root to bind. A binding made by either path therefore fails at construction, not later, if an id
 * is missing.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The security entry of the accessible taxi page.
 */
public final class RyTaxiLayoutFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryLlSecurity;

  @NonNull
  public final ImageView ryIvSecurity;

  private RyTaxiLayoutFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlSecurity, @NonNull ImageView ryIvSecurity) {
    this.rootView = rootView;
    this.ryLlSecurity = ryLlSecurity;
    this.ryIvSecurity = ryIvSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_taxi_layout_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutFunctionBinding bind(@NonNull View rootView) {
    // An ImageButton in the layout would still pass the ImageView cast, since it extends
    // ImageView, but a plain View under that id would not.
    return new RyTaxiLayoutFunctionBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_ll_security),
        find(rootView, R.id.ry_iv_security));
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
