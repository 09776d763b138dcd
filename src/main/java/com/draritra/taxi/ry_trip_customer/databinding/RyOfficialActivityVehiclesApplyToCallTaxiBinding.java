/*
 * Binds the call-taxi vehicle request layout, which adds a next button, a passenger row and
 * start-time texts to the front variant's address, charge-rule and call-car views. The inflate
 * overloads build the layout and pass its root to bind. bind checks sixteen ids in a fixed order,
 * wraps the included security subtree in its nested binding and fills the constructor. A missing
 * id ends binding with a NullPointerException naming that id, so a returned instance never holds a
 * null field.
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

public final class RyOfficialActivityVehiclesApplyToCallTaxiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Binding for the subtree under R.id.included; its child views are reached through this object,
   * not as fields here.
   */
  @NonNull
  public final RyRlSecurityBinding security;

  @NonNull
  public final Button callCarButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout endAddressLayout;

  @NonNull
  public final LinearLayout passengerLayout;

  @NonNull
  public final LinearLayout startAddressLayout;

  @NonNull
  public final LinearLayout taxiLayout;

  /**
   * The list must be the project's MaxHeightRecyclerView in the layout, since bind casts to that
   * type.
   */
  @NonNull
  public final MaxHeightRecyclerView chargeRuleList;

  @NonNull
  public final TextView endAddressText;

  @NonNull
  public final TextView passengerText;

  @NonNull
  public final TextView startAddressText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView timeTopText;

  /**
   * Assigns the seventeen final fields once; it performs no lookups, so the caller decides that
   * the views belong together.
   */
  public RyOfficialActivityVehiclesApplyToCallTaxiBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RyRlSecurityBinding security, @NonNull Button callCarButton,
      @NonNull Button nextButton, @NonNull ImageView locationIcon,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout endAddressLayout, @NonNull LinearLayout passengerLayout,
      @NonNull LinearLayout startAddressLayout, @NonNull LinearLayout taxiLayout,
      @NonNull MaxHeightRecyclerView chargeRuleList, @NonNull TextView endAddressText,
      @NonNull TextView passengerText, @NonNull TextView startAddressText,
      @NonNull TextView startTimeText, @NonNull TextView timeTopText) {
    this.rootLayout = rootLayout;
    this.security = security;
    this.callCarButton = callCarButton;
    this.nextButton = nextButton;
    this.locationIcon = locationIcon;
    this.addressLayout = addressLayout;
    this.bottomLayout = bottomLayout;
    this.endAddressLayout = endAddressLayout;
    this.passengerLayout = passengerLayout;
    this.startAddressLayout = startAddressLayout;
    this.taxiLayout = taxiLayout;
    this.chargeRuleList = chargeRuleList;
    this.endAddressText = endAddressText;
    this.passengerText = passengerText;
    this.startAddressText = startAddressText;
    this.startTimeText = startTimeText;
    this.timeTopText = timeTopText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyToCallTaxiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyToCallTaxiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's LayoutParams.
    // addView then attaches by hand, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ry_official_activity_vehicles_apply_to_call_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyToCallTaxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The included subtree is checked before every other view, so its absence is reported ahead
      // of any later gap.
      id = R.id.included;
      View security = rootView.findViewById(id);
      if (security == null) {
        break missingId;
      }
      // The nested binding is built right away from the found subtree, before the remaining
      // fifteen lookups run.
      RyRlSecurityBinding binding_security = RyRlSecurityBinding.bind(security);

      id = R.id.ry_btn_call_car;
      // A view found under this id but of another class throws ClassCastException from the cast
      // rather than the missing-view error.
      Button callCarButton = (Button) rootView.findViewById(id);
      if (callCarButton == null) {
        break missingId;
      }

      id = R.id.ry_btn_next;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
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

      // Lookup order follows the id names, not screen position; with both ry_ll_passenger and
      // ry_tv_time_top absent, the message names ry_ll_passenger.
      id = R.id.ry_ll_passenger;
      LinearLayout passengerLayout = (LinearLayout) rootView.findViewById(id);
      if (passengerLayout == null) {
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

      id = R.id.ry_tv_passenger;
      TextView passengerText = (TextView) rootView.findViewById(id);
      if (passengerText == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_address;
      TextView startAddressText = (TextView) rootView.findViewById(id);
      if (startAddressText == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_time;
      TextView startTimeText = (TextView) rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_top;
      TextView timeTopText = (TextView) rootView.findViewById(id);
      if (timeTopText == null) {
        // Breaking here is the last possible failure; after it control reaches the constructor
        // only with all sixteen views found.
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new RyOfficialActivityVehiclesApplyToCallTaxiBinding((RelativeLayout) rootView,
          binding_security, callCarButton, nextButton, locationIcon, addressLayout, bottomLayout,
          endAddressLayout, passengerLayout, startAddressLayout, taxiLayout, chargeRuleList,
          endAddressText, passengerText, startAddressText, startTimeText, timeTopText);
    }
    // id holds the id whose lookup failed; getResourceName gives its package:id/entry form, such
    // as one ending in id/ry_btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
