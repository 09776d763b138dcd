/*
 * Wraps the applicant picker layout in an object whose final fields hold its root LinearLayout and
 * six child views found by id. Both inflate overloads build the view tree and end in bind, which
 * can also be called on a tree inflated elsewhere. bind calls the constructor only once all six
 * lookups succeed; the first absent view stops it with a NullPointerException naming that id.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_applicant_info: the applicant picker: name search, the grouped list, the chosen ones and the action button.
 */
public final class RyInternalActivityApplicantInfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned as is by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnAction;

  @NonNull
  public final CheckBox ryCbSelect;

  @NonNull
  public final EditText ryEdtInputName;

  @NonNull
  public final LinearLayout ryLlPassengers;

  @NonNull
  public final RecyclerView ryRvPassengerList;

  @NonNull
  public final RecyclerView ryRvPassengers;

  /**
   * Stores the references as given and checks none of them; bind only reaches this call after
   * every lookup returned a non-null view.
   */
  public RyInternalActivityApplicantInfoBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnAction, @NonNull CheckBox ryCbSelect, @NonNull EditText ryEdtInputName, @NonNull LinearLayout ryLlPassengers, @NonNull RecyclerView ryRvPassengerList, @NonNull RecyclerView ryRvPassengers) {
    this.rootView = rootView;
    this.ryBtnAction = ryBtnAction;
    this.ryCbSelect = ryCbSelect;
    this.ryEdtInputName = ryEdtInputName;
    this.ryLlPassengers = ryLlPassengers;
    this.ryRvPassengerList = ryRvPassengerList;
    this.ryRvPassengers = ryRvPassengers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityApplicantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes have no parent to build
    // LayoutParams against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityApplicantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.ry_internal_activity_applicant_info, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller passing true must also pass a
      // non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityApplicantInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_btn_action;
      // Lookups run in alphabetical order of the id names; each searches the root and its
      // descendants and takes the first match.
      Button ryBtnAction = rootView.findViewById(id);
      if (ryBtnAction == null) {
        break missingId;
      }

      id = R.id.ry_cb_select;
      CheckBox ryCbSelect = rootView.findViewById(id);
      if (ryCbSelect == null) {
        break missingId;
      }

      id = R.id.ry_edt_input_name;
      EditText ryEdtInputName = rootView.findViewById(id);
      if (ryEdtInputName == null) {
        break missingId;
      }

      id = R.id.ry_ll_passengers;
      LinearLayout ryLlPassengers = rootView.findViewById(id);
      if (ryLlPassengers == null) {
        break missingId;
      }

      id = R.id.ry_rv_passenger_list;
      RecyclerView ryRvPassengerList = rootView.findViewById(id);
      if (ryRvPassengerList == null) {
        break missingId;
      }

      id = R.id.ry_rv_passengers;
      RecyclerView ryRvPassengers = rootView.findViewById(id);
      if (ryRvPassengers == null) {
        break missingId;
      }

      return new RyInternalActivityApplicantInfoBinding((LinearLayout) rootView, ryBtnAction, ryCbSelect, ryEdtInputName, ryLlPassengers, ryRvPassengerList, ryRvPassengers);
    }
    // id still holds the view whose lookup failed: if ry_btn_action is found but ry_cb_select is
    // not, the break leaves id at R.id.ry_cb_select, no later lookup runs, and the message ends in
    // a name of the form package:id/ry_cb_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
