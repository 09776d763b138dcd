/*
 * Maps the security center layout to typed fields: a top bar with back and state images, a
 * location text, three rows each paired with a status text, and a button. Callers inflate the
 * layout, optionally into a parent, and the root then goes to bind. bind finds all eleven views by
 * ID or throws, naming the first one that is absent. Screen code reads and writes the views
 * through these fields; the binding keeps no other state.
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
 * Views of the security center: location, the three protection rows and the alarm button.
 */
public final class RyUserActivitySecurityCenterBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout; getRoot returns it for setContentView
   * or addView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryLlSecurityTop;

  @NonNull
  public final ImageView ryIvSecurityBack;

  @NonNull
  public final ImageView ryIvSecurityState;

  @NonNull
  public final TextView ryTvLocation;

  /**
   * Each row field has a matching status text field; they have separate IDs and both must be in
   * the layout.
   */
  @NonNull
  public final LinearLayout ryLlEmergencyContact;

  @NonNull
  public final TextView ryTvContactStatus;

  @NonNull
  public final LinearLayout ryLlRecording;

  @NonNull
  public final TextView ryTvRecordingStatus;

  @NonNull
  public final LinearLayout ryLlSecurityPrompt;

  @NonNull
  public final TextView ryTvSaveStatus;

  @NonNull
  public final Button ryBtnAlarm;

  /**
   * Takes the twelve views in field order; arguments of the same type can be swapped without a
   * compile error.
   */
  public RyUserActivitySecurityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlSecurityTop,
      @NonNull ImageView ryIvSecurityBack,
      @NonNull ImageView ryIvSecurityState,
      @NonNull TextView ryTvLocation,
      @NonNull LinearLayout ryLlEmergencyContact,
      @NonNull TextView ryTvContactStatus,
      @NonNull LinearLayout ryLlRecording,
      @NonNull TextView ryTvRecordingStatus,
      @NonNull LinearLayout ryLlSecurityPrompt,
      @NonNull TextView ryTvSaveStatus,
      @NonNull Button ryBtnAlarm) {
    this.rootView = rootView;
    this.ryLlSecurityTop = ryLlSecurityTop;
    this.ryIvSecurityBack = ryIvSecurityBack;
    this.ryIvSecurityState = ryIvSecurityState;
    this.ryTvLocation = ryTvLocation;
    this.ryLlEmergencyContact = ryLlEmergencyContact;
    this.ryTvContactStatus = ryTvContactStatus;
    this.ryLlRecording = ryLlRecording;
    this.ryTvRecordingStatus = ryTvRecordingStatus;
    this.ryLlSecurityPrompt = ryLlSecurityPrompt;
    this.ryTvSaveStatus = ryTvSaveStatus;
    this.ryBtnAlarm = ryBtnAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static RyUserActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root; the parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.ry_user_activity_security_center, parent, false);
    // Because the root is added to the parent before bind, a layout missing an ID is still
    // attached when the exception below is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivitySecurityCenterBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block every missing view jumps past the return to the throw, so reaching the
    // return means all eleven lookups succeeded.
    missingId: {
      // The lookup order decides which ID is reported: if both ry_tv_location and ry_btn_alarm are
      // absent, the message names ry_tv_location.
      id = R.id.ry_ll_security_top;
      LinearLayout ryLlSecurityTop = rootView.findViewById(id);
      if (ryLlSecurityTop == null) {
        break missingId;
      }

      id = R.id.ry_iv_security_back;
      ImageView ryIvSecurityBack = rootView.findViewById(id);
      if (ryIvSecurityBack == null) {
        break missingId;
      }

      id = R.id.ry_iv_security_state;
      ImageView ryIvSecurityState = rootView.findViewById(id);
      if (ryIvSecurityState == null) {
        break missingId;
      }

      id = R.id.ry_tv_location;
      TextView ryTvLocation = rootView.findViewById(id);
      if (ryTvLocation == null) {
        break missingId;
      }

      id = R.id.ry_ll_emergency_contact;
      LinearLayout ryLlEmergencyContact = rootView.findViewById(id);
      if (ryLlEmergencyContact == null) {
        break missingId;
      }

      id = R.id.ry_tv_contact_status;
      TextView ryTvContactStatus = rootView.findViewById(id);
      if (ryTvContactStatus == null) {
        break missingId;
      }

      id = R.id.ry_ll_recording;
      LinearLayout ryLlRecording = rootView.findViewById(id);
      if (ryLlRecording == null) {
        break missingId;
      }

      id = R.id.ry_tv_recording_status;
      TextView ryTvRecordingStatus = rootView.findViewById(id);
      if (ryTvRecordingStatus == null) {
        break missingId;
      }

      id = R.id.ry_ll_security_prompt;
      LinearLayout ryLlSecurityPrompt = rootView.findViewById(id);
      if (ryLlSecurityPrompt == null) {
        break missingId;
      }

      id = R.id.ry_tv_save_status;
      TextView ryTvSaveStatus = rootView.findViewById(id);
      if (ryTvSaveStatus == null) {
        break missingId;
      }

      id = R.id.ry_btn_alarm;
      Button ryBtnAlarm = rootView.findViewById(id);
      if (ryBtnAlarm == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new RyUserActivitySecurityCenterBinding((LinearLayout) rootView,
          ryLlSecurityTop,
          ryIvSecurityBack,
          ryIvSecurityState,
          ryTvLocation,
          ryLlEmergencyContact,
          ryTvContactStatus,
          ryLlRecording,
          ryTvRecordingStatus,
          ryLlSecurityPrompt,
          ryTvSaveStatus,
          ryBtnAlarm);
    }
    // Turns the stored integer ID into its resource name so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
