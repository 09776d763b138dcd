/*
 * Binds the emergency contact list layout: a RecyclerView of contacts and an add button under a
 * LinearLayout root. inflate builds the tree and calls bind, which finds both children or throws,
 * naming the missing one. bind sets no adapter or listener.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the emergency contact list screen.
 */
public final class RyUserActivityEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryRvContact;

  @NonNull
  public final Button ryBtnAddContact;

  public RyUserActivityEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryRvContact,
      @NonNull Button ryBtnAddContact) {
    this.rootView = rootView;
    this.ryRvContact = ryRvContact;
    this.ryBtnAddContact = ryBtnAddContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. It receives the root through
    // addView when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.ry_user_activity_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a missing list reports ry_rv_contact and skips the button lookup; a
    // missing button reports ry_btn_add_contact.
    missingId: {
      id = R.id.ry_rv_contact;
      RecyclerView ryRvContact = rootView.findViewById(id);
      if (ryRvContact == null) {
        break missingId;
      }

      id = R.id.ry_btn_add_contact;
      Button ryBtnAddContact = rootView.findViewById(id);
      if (ryBtnAddContact == null) {
        break missingId;
      }

      // Built only once both views exist, so neither field can be null.
      return new RyUserActivityEmergencyContactBinding((LinearLayout) rootView,
          ryRvContact,
          ryBtnAddContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
