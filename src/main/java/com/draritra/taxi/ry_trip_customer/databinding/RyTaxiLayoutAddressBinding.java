/*
 * Gives typed access to the views of the ry_taxi_layout_address layout: the pick-up and
 * destination rows with their texts, plus two ImageViews. Either inflate builds the layout and
 * passes its root to bind, or a caller hands an already inflated root to bind directly. bind looks
 * every field up once, so afterwards each public field holds a fixed, non-null view.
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
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The pick-up and destination block of the ordering pages.
 */
public final class RyTaxiLayoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryLlAddress;

  @NonNull
  public final LinearLayout startAddressView;

  @NonNull
  public final TextView startAddressText;

  @NonNull
  public final LinearLayout endAddressView;

  @NonNull
  public final TextView endAddressText;

  @NonNull
  public final ImageView routeListButton;

  @NonNull
  public final ImageView refreshMapButton;

  private RyTaxiLayoutAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlAddress, @NonNull LinearLayout startAddressView,
      @NonNull TextView startAddressText, @NonNull LinearLayout endAddressView,
      @NonNull TextView endAddressText, @NonNull ImageView routeListButton,
      @NonNull ImageView refreshMapButton) {
    this.rootView = rootView;
    this.ryLlAddress = ryLlAddress;
    this.startAddressView = startAddressView;
    this.startAddressText = startAddressText;
    this.endAddressView = endAddressView;
    this.endAddressText = endAddressText;
    this.routeListButton = routeListButton;
    this.refreshMapButton = refreshMapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout parameters
    // from it, and attaching happens below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.ry_taxi_layout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutAddressBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's top view is not a LinearLayout. Arguments are
    // matched to the constructor by position only. The two address TextViews share a type, and so
    // do the two ImageViews, so swapping their ids here would compile and silently swap the
    // fields.
    return new RyTaxiLayoutAddressBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_ll_address),
        find(rootView, R.id.start_address_view),
        find(rootView, R.id.start_address_text),
        find(rootView, R.id.end_address_view),
        find(rootView, R.id.end_address_text),
        find(rootView, R.id.route_list_button),
        find(rootView, R.id.refresh_map_button));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the constructor parameter, so a view found under the right id but of the
    // wrong class fails with ClassCastException in bind.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
