/*
 * Holds typed references to the sixteen views of the live charging screen, so callers set readings
 * and wire buttons without their own id lookups. Inflation always ends in bind, which looks up
 * each view in a fixed order and stops at the first absent one, throwing NullPointerException with
 * that id's resource name. Only when all sixteen are found does it build the holder. Each field is
 * final and set once, so the holder reflects exactly the tree passed to bind.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_charge_activity_charging: the live charge (battery, power, money) and its refresh, cost details and stop buttons.
 */
public final class RyChargeActivityChargingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the Button with id ry_btn_refresh.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView chargedMinuteText;

  /**
   * Declared as a TextView and bound to ry_tv_cost_details, so any click handler set here goes on
   * that text view.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView customerTypeText;

  @NonNull
  public final TextView driverPhoneText;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView serviceProviderText;

  @NonNull
  public final TextView socText;

  /**
   * Bound to the Button with id ry_btn_end_charge.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Bound to the view with id ry_tv_order_no.
   */
  @NonNull
  public final TextView sysOrderNoText;

  @NonNull
  public final TextView totalMoneyText;

  @NonNull
  public final TextView totalPowerText;

  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final TextView voltageText;

  /**
   * Takes the views in the same order bind passes them; because most parameters are TextViews,
   * swapped arguments still compile, so the positional order must be kept when editing either
   * side.
   */
  public RyChargeActivityChargingBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView chargedMinuteText,
      @NonNull TextView confirmButton, @NonNull TextView createTimeText,
      @NonNull TextView currentText, @NonNull TextView customerTypeText,
      @NonNull TextView driverPhoneText, @NonNull TextView powerText,
      @NonNull TextView serviceProviderText, @NonNull TextView socText,
      @NonNull Button submitButton, @NonNull TextView sysOrderNoText,
      @NonNull TextView totalMoneyText, @NonNull TextView totalPowerText,
      @NonNull TextView updateTimeText, @NonNull TextView voltageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.chargedMinuteText = chargedMinuteText;
    this.confirmButton = confirmButton;
    this.createTimeText = createTimeText;
    this.currentText = currentText;
    this.customerTypeText = customerTypeText;
    this.driverPhoneText = driverPhoneText;
    this.powerText = powerText;
    this.serviceProviderText = serviceProviderText;
    this.socText = socText;
    this.submitButton = submitButton;
    this.sysOrderNoText = sysOrderNoText;
    this.totalMoneyText = totalMoneyText;
    this.totalPowerText = totalPowerText;
    this.updateTimeText = updateTimeText;
    this.voltageText = voltageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value while parent
    // still supplies layout params; attachment happens by hand below only when asked.
    View root = inflater.inflate(R.layout.ry_charge_activity_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityChargingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing; for example, if ry_tv_power is absent, the first seven lookups succeed and the
      // exception reports ry_tv_power.
      id = R.id.ry_btn_refresh;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ry_tv_charged_minute;
      TextView chargedMinuteText = rootView.findViewById(id);
      if (chargedMinuteText == null) {
        break missingId;
      }

      id = R.id.ry_tv_cost_details;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ry_tv_create_time;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.ry_tv_current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.ry_tv_customer_type;
      TextView customerTypeText = rootView.findViewById(id);
      if (customerTypeText == null) {
        break missingId;
      }

      id = R.id.ry_tv_driver_phone;
      TextView driverPhoneText = rootView.findViewById(id);
      if (driverPhoneText == null) {
        break missingId;
      }

      id = R.id.ry_tv_power;
      TextView powerText = rootView.findViewById(id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_provider;
      TextView serviceProviderText = rootView.findViewById(id);
      if (serviceProviderText == null) {
        break missingId;
      }

      id = R.id.ry_tv_soc;
      TextView socText = rootView.findViewById(id);
      if (socText == null) {
        break missingId;
      }

      id = R.id.ry_btn_end_charge;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_no;
      TextView sysOrderNoText = rootView.findViewById(id);
      if (sysOrderNoText == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_money;
      TextView totalMoneyText = rootView.findViewById(id);
      if (totalMoneyText == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_power;
      TextView totalPowerText = rootView.findViewById(id);
      if (totalPowerText == null) {
        break missingId;
      }

      id = R.id.ry_tv_update_time;
      TextView updateTimeText = rootView.findViewById(id);
      if (updateTimeText == null) {
        break missingId;
      }

      id = R.id.ry_tv_voltage;
      TextView voltageText = rootView.findViewById(id);
      if (voltageText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new RyChargeActivityChargingBinding((LinearLayout) rootView, cancelButton,
          chargedMinuteText, confirmButton, createTimeText, currentText, customerTypeText,
          driverPhoneText, powerText, serviceProviderText, socText, submitButton, sysOrderNoText,
          totalMoneyText, totalPowerText, updateTimeText, voltageText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
