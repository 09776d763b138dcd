/*
 * Holds the views of the emergency contact form, two text inputs and two buttons, so callers read
 * fields instead of searching the view tree. Both inflate overloads end in bind, which either
 * fills every field or throws. The instance keeps no other state, and each field is set only in
 * the constructor.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the add/edit emergency contact screen: name and phone inputs, save and delete.
 */
public final class RyUserActivityAddEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ryEdtContactName;

  @NonNull
  public final EditText ryEdtContactPhone;

  @NonNull
  public final Button ryBtnSave;

  @NonNull
  public final Button ryBtnDelete;

  public RyUserActivityAddEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ryEdtContactName,
      @NonNull EditText ryEdtContactPhone,
      @NonNull Button ryBtnSave,
      @NonNull Button ryBtnDelete) {
    this.rootView = rootView;
    this.ryEdtContactName = ryEdtContactName;
    this.ryEdtContactPhone = ryEdtContactPhone;
    this.ryBtnSave = ryBtnSave;
    this.ryBtnDelete = ryBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout parameters. When attachToParent is true the parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ry_user_activity_add_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityAddEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break it names the first view that is absent. The
    // checks run in field order, name first and delete button last.
    missingId: {
      id = R.id.ry_edt_contact_name;
      EditText ryEdtContactName = rootView.findViewById(id);
      if (ryEdtContactName == null) {
        break missingId;
      }

      id = R.id.ry_edt_contact_phone;
      EditText ryEdtContactPhone = rootView.findViewById(id);
      if (ryEdtContactPhone == null) {
        break missingId;
      }

      id = R.id.ry_btn_save;
      Button ryBtnSave = rootView.findViewById(id);
      if (ryBtnSave == null) {
        break missingId;
      }

      id = R.id.ry_btn_delete;
      Button ryBtnDelete = rootView.findViewById(id);
      if (ryBtnDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new RyUserActivityAddEmergencyContactBinding((LinearLayout) rootView,
          ryEdtContactName,
          ryEdtContactPhone,
          ryBtnSave,
          ryBtnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
