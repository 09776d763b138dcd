/*
 * Collects a LinearLayout root and five required children into final fields. inflate builds the
 * tree and forwards it to bind, which looks up each id in a labeled block and keeps the current
 * id, so the shared throw at the end names the first view not found. Only when every lookup passes
 * is the root cast and the binding built.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Binds ry_online_layout_time_and_passenger: the time and passenger rows and the call button.
 */
public final class RyOnlineLayoutTimeAndPassengerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryCardViewTimePassenger;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView ryIvSelectTime;

  @NonNull
  public final TextView passengerText;

  @NonNull
  public final Button startButton;

  /**
   * Public and unchecked: it stores whatever views it is given, and bind is the path that checks
   * them against the layout's ids.
   */
  public RyOnlineLayoutTimeAndPassengerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ryCardViewTimePassenger, @NonNull TextView timeText, @NonNull ImageView ryIvSelectTime, @NonNull TextView passengerText, @NonNull Button startButton) {
    this.rootView = rootView;
    this.ryCardViewTimePassenger = ryCardViewTimePassenger;
    this.timeText = timeText;
    this.ryIvSelectTime = ryIvSelectTime;
    this.passengerText = passengerText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOnlineLayoutTimeAndPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated here has no parent, so its layout_ attributes give no layout params until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOnlineLayoutTimeAndPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent; the parent also lets the inflater build the root's layout
    // params.
    View root = inflater.inflate(R.layout.ry_online_layout_time_and_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOnlineLayoutTimeAndPassengerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The local's declared class is the one required. A layout that puts another class under
      // ry_card_view_time_passenger throws ClassCastException at this assignment rather than
      // reaching the missing-view message.
      id = R.id.ry_card_view_time_passenger;
      LinearLayout ryCardViewTimePassenger = rootView.findViewById(id);
      if (ryCardViewTimePassenger == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.ry_iv_select_time;
      ImageView ryIvSelectTime = rootView.findViewById(id);
      if (ryIvSelectTime == null) {
        break missingId;
      }

      id = R.id.passenger_text;
      TextView passengerText = rootView.findViewById(id);
      if (passengerText == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the root must be a LinearLayout or the cast
      // throws.
      return new RyOnlineLayoutTimeAndPassengerBinding((LinearLayout) rootView, ryCardViewTimePassenger, timeText, ryIvSelectTime, passengerText, startButton);
    }
    // The full package:type/entry name is used, so a missing start_button ends the message in
    // id/start_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
