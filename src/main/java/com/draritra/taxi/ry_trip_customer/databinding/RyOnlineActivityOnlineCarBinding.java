/*
 * Binds the online car request layout, which is made mostly of included sub-layouts: security,
 * address, charge rule, and time-and-passenger, each wrapped in its own binding, plus a location
 * icon and a bottom container. The inflate overloads produce the root and pass it to bind. bind
 * checks six ids in order and builds each nested binding as soon as its subtree is found. The
 * first absent id ends binding with a NullPointerException naming it, so a returned instance has
 * every field set.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

public final class RyOnlineActivityOnlineCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RyRlSecurityBinding security;

  @NonNull
  public final ImageView locationIcon;

  /**
   * This binding and the two that follow wrap whole included subtrees, so their widgets are
   * reached through them rather than as fields here.
   */
  @NonNull
  public final RyTaxiLayoutAddressBinding ryLayoutAddress;

  @NonNull
  public final RyOnlineLayoutChargeRuleBinding ryLayoutChargeRule;

  @NonNull
  public final RyOnlineLayoutTimeAndPassengerBinding ryLayoutTimeAndPassenger;

  @NonNull
  public final LinearLayout bottomLayout;

  public RyOnlineActivityOnlineCarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RyRlSecurityBinding security, @NonNull ImageView locationIcon,
      @NonNull RyTaxiLayoutAddressBinding ryLayoutAddress,
      @NonNull RyOnlineLayoutChargeRuleBinding ryLayoutChargeRule,
      @NonNull RyOnlineLayoutTimeAndPassengerBinding ryLayoutTimeAndPassenger,
      @NonNull LinearLayout bottomLayout) {
    this.rootLayout = rootLayout;
    this.security = security;
    this.locationIcon = locationIcon;
    this.ryLayoutAddress = ryLayoutAddress;
    this.ryLayoutChargeRule = ryLayoutChargeRule;
    this.ryLayoutTimeAndPassenger = ryLayoutTimeAndPassenger;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RyOnlineActivityOnlineCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOnlineActivityOnlineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams at this step; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ry_online_activity_online_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOnlineActivityOnlineCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The security subtree is checked first, so its absence is reported ahead of any other
      // missing view.
      id = R.id.included;
      View security = rootView.findViewById(id);
      if (security == null) {
        break missingId;
      }
      RyRlSecurityBinding binding_security = RyRlSecurityBinding.bind(security);

      id = R.id.ry_iv_location;
      ImageView locationIcon = (ImageView) rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.ry_layout_address;
      View ryLayoutAddress = rootView.findViewById(id);
      if (ryLayoutAddress == null) {
        break missingId;
      }
      // Nested bindings are created as each subtree is found; if a later id is missing, the
      // bindings already created are discarded when the exception is thrown.
      RyTaxiLayoutAddressBinding binding_ryLayoutAddress = RyTaxiLayoutAddressBinding.bind(ryLayoutAddress);

      id = R.id.ry_layout_charge_rule;
      View ryLayoutChargeRule = rootView.findViewById(id);
      if (ryLayoutChargeRule == null) {
        break missingId;
      }
      RyOnlineLayoutChargeRuleBinding binding_ryLayoutChargeRule = RyOnlineLayoutChargeRuleBinding.bind(ryLayoutChargeRule);

      id = R.id.ry_layout_time_and_passenger;
      View ryLayoutTimeAndPassenger = rootView.findViewById(id);
      if (ryLayoutTimeAndPassenger == null) {
        break missingId;
      }
      RyOnlineLayoutTimeAndPassengerBinding binding_ryLayoutTimeAndPassenger = RyOnlineLayoutTimeAndPassengerBinding.bind(ryLayoutTimeAndPassenger);

      // Last of the six lookups; with both ry_layout_charge_rule and ry_ll_bottom absent, the
      // message names the charge-rule id because it is checked first.
      id = R.id.ry_ll_bottom;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root element throws
      // ClassCastException.
      return new RyOnlineActivityOnlineCarBinding((RelativeLayout) rootView, binding_security,
          locationIcon, binding_ryLayoutAddress, binding_ryLayoutChargeRule,
          binding_ryLayoutTimeAndPassenger, bottomLayout);
    }
    // id holds the id that failed, and getResourceName renders it in package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
