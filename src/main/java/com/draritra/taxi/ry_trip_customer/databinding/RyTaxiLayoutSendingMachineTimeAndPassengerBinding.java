/*
 * Gives typed access to the ry_taxi_layout_sending_machine_time_and_passenger layout: a CardView,
 * time and passenger texts with an ImageView, two more TextViews and a Button, all under a
 * LinearLayout root. inflate builds the layout and passes the root to bind, which resolves each
 * view once by id. The class depends on the AndroidX CardView library as well as the platform
 * widgets.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The send-by-machine taxi's time, passenger and confirm block.
 */
public final class RyTaxiLayoutSendingMachineTimeAndPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the AndroidX CardView. A MaterialCardView under this id still passes because it
   * extends CardView, but a plain FrameLayout fails the cast in bind.
   */
  @NonNull
  public final CardView ryCardViewTimePassenger;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView ryIvSelectTime;

  @NonNull
  public final TextView passengerText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView extraLinkText;

  @NonNull
  public final Button confirmButton;

  private RyTaxiLayoutSendingMachineTimeAndPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView ryCardViewTimePassenger, @NonNull TextView timeText,
      @NonNull ImageView ryIvSelectTime, @NonNull TextView passengerText,
      @NonNull TextView linkText, @NonNull TextView extraLinkText, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.ryCardViewTimePassenger = ryCardViewTimePassenger;
    this.timeText = timeText;
    this.ryIvSelectTime = ryIvSelectTime;
    this.passengerText = passengerText;
    this.linkText = linkText;
    this.extraLinkText = extraLinkText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutSendingMachineTimeAndPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutSendingMachineTimeAndPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToParent true with a null parent
    // throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.ry_taxi_layout_sending_machine_time_and_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutSendingMachineTimeAndPassengerBinding bind(@NonNull View rootView) {
    // timeText, passengerText, linkText and extraLinkText are all TextViews, so swapping any two
    // of their ids here compiles and silently swaps the fields.
    return new RyTaxiLayoutSendingMachineTimeAndPassengerBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_card_view_time_passenger),
        find(rootView, R.id.time_text),
        find(rootView, R.id.ry_iv_select_time),
        find(rootView, R.id.passenger_text),
        find(rootView, R.id.link_text),
        find(rootView, R.id.extra_link_text),
        find(rootView, R.id.confirm_button));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The cast to T is unchecked, so a view of the wrong class under a valid id is caught only
    // when bind passes it to the constructor.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
