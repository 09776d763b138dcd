/*
 * Holds typed references to the views of the front-to-call-taxi vehicle request layout. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up each required view
 * by id in a fixed order, wraps the included security subtree in its own binding and hands
 * everything to the constructor. If any id is absent, bind throws a NullPointerException naming
 * it, so every returned instance has all fields set. getRoot returns the RelativeLayout that bind
 * received.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draritra.taxi.ry_trip_customer.show.common.MaxHeightRecyclerView;
import com.briroria.ruyueuser.R;

public final class RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A binding for the whole subtree found under R.id.included rather than a single widget; that
   * subtree's views are reached through it.
   */
  @NonNull
  public final RyRlSecurityBinding security;

  @NonNull
  public final Button callCarButton;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout endAddressLayout;

  @NonNull
  public final LinearLayout startAddressLayout;

  @NonNull
  public final LinearLayout taxiLayout;

  /**
   * Declared as the project's MaxHeightRecyclerView, so the layout must use that class for
   * ry_rv_charge_rule or the cast in bind fails.
   */
  @NonNull
  public final MaxHeightRecyclerView chargeRuleList;

  @NonNull
  public final TextView endAddressText;

  @NonNull
  public final TextView startAddressText;

  /**
   * Only stores its arguments and performs no lookups or checks, so a caller building it directly
   * must pass views taken from one inflated layout.
   */
  public RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RyRlSecurityBinding security, @NonNull Button callCarButton,
      @NonNull ImageView locationIcon, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout endAddressLayout,
      @NonNull LinearLayout startAddressLayout, @NonNull LinearLayout taxiLayout,
      @NonNull MaxHeightRecyclerView chargeRuleList, @NonNull TextView endAddressText,
      @NonNull TextView startAddressText) {
    this.rootLayout = rootLayout;
    this.security = security;
    this.callCarButton = callCarButton;
    this.locationIcon = locationIcon;
    this.addressLayout = addressLayout;
    this.bottomLayout = bottomLayout;
    this.endAddressLayout = endAddressLayout;
    this.startAddressLayout = startAddressLayout;
    this.taxiLayout = taxiLayout;
    this.chargeRuleList = chargeRuleList;
    this.endAddressText = endAddressText;
    this.startAddressText = startAddressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent while
    // leaving attachment to the next step. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ry_official_activity_vehicles_apply_front_to_call_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The included layout is checked first, so if it and a later view are both absent, the error
      // names included.
      id = R.id.included;
      View security = rootView.findViewById(id);
      if (security == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so its own binding runs even
      // if a later view turns out to be missing.
      RyRlSecurityBinding binding_security = RyRlSecurityBinding.bind(security);

      id = R.id.ry_btn_call_car;
      // Each cast trusts the element type in the layout; a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      Button callCarButton = (Button) rootView.findViewById(id);
      if (callCarButton == null) {
        break missingId;
      }

      id = R.id.ry_iv_location;
      ImageView locationIcon = (ImageView) rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.ry_ll_address;
      LinearLayout addressLayout = (LinearLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ry_ll_bottom;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ry_ll_end_address;
      LinearLayout endAddressLayout = (LinearLayout) rootView.findViewById(id);
      if (endAddressLayout == null) {
        break missingId;
      }

      id = R.id.ry_ll_start_address;
      LinearLayout startAddressLayout = (LinearLayout) rootView.findViewById(id);
      if (startAddressLayout == null) {
        break missingId;
      }

      id = R.id.ry_ll_taxi;
      LinearLayout taxiLayout = (LinearLayout) rootView.findViewById(id);
      if (taxiLayout == null) {
        break missingId;
      }

      id = R.id.ry_rv_charge_rule;
      MaxHeightRecyclerView chargeRuleList = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (chargeRuleList == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_address;
      TextView endAddressText = (TextView) rootView.findViewById(id);
      if (endAddressText == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_address;
      TextView startAddressText = (TextView) rootView.findViewById(id);
      if (startAddressText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast assumes the layout's root element
      // is a RelativeLayout; any other root type fails here with a ClassCastException.
      return new RyOfficialActivityVehiclesApplyFrontToCallTaxiBinding((RelativeLayout) rootView,
          binding_security, callCarButton, locationIcon, addressLayout, bottomLayout,
          endAddressLayout, startAddressLayout, taxiLayout, chargeRuleList, endAddressText,
          startAddressText);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a package:id/entry name, so a missing taxi row reads as ...:id/ry_ll_taxi rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
