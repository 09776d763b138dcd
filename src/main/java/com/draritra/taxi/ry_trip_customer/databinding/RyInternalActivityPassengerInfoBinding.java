/*
 * Gives typed access to the fourteen views of the passenger info layout plus its LinearLayout
 * root. Instances come from bind, which both inflate overloads call after inflating
 * ry_internal_activity_passenger_info. bind searches the tree under the root for each id in turn
 * and either returns a fully populated binding or throws, naming the first view it could not find.
 * The fields are final and set once, so a binding always points at the tree it was made from, and
 * inflating the layout again needs a new binding.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_passenger_info: the passenger picker and the form adding a passenger.
 */
public final class RyInternalActivityPassengerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnAddPassengers;

  @NonNull
  public final Button ryBtnFinish;

  @NonNull
  public final Button ryBtnSave;

  @NonNull
  public final CheckBox ryCbSelectAll;

  @NonNull
  public final EditText ryEdtInputName;

  @NonNull
  public final EditText ryEdtPassengerName;

  @NonNull
  public final EditText ryEdtPassengerPhone;

  @NonNull
  public final EditText ryEdtPassengerRemark;

  @NonNull
  public final LinearLayout ryLlAddPassenger;

  @NonNull
  public final LinearLayout ryLlSelectPassenger;

  @NonNull
  public final RecyclerView ryRvPassengerList;

  @NonNull
  public final RecyclerView ryRvPassengers;

  @NonNull
  public final TextView ryTvCancel;

  @NonNull
  public final TextView ryTvDeletePassenger;

  /**
   * Stores the views exactly as passed, without checking them; bind is the path that guarantees
   * each argument was actually found, so code calling this constructor directly takes on that duty
   * itself.
   */
  public RyInternalActivityPassengerInfoBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnAddPassengers, @NonNull Button ryBtnFinish, @NonNull Button ryBtnSave, @NonNull CheckBox ryCbSelectAll, @NonNull EditText ryEdtInputName, @NonNull EditText ryEdtPassengerName, @NonNull EditText ryEdtPassengerPhone, @NonNull EditText ryEdtPassengerRemark, @NonNull LinearLayout ryLlAddPassenger, @NonNull LinearLayout ryLlSelectPassenger, @NonNull RecyclerView ryRvPassengerList, @NonNull RecyclerView ryRvPassengers, @NonNull TextView ryTvCancel, @NonNull TextView ryTvDeletePassenger) {
    this.rootView = rootView;
    this.ryBtnAddPassengers = ryBtnAddPassengers;
    this.ryBtnFinish = ryBtnFinish;
    this.ryBtnSave = ryBtnSave;
    this.ryCbSelectAll = ryCbSelectAll;
    this.ryEdtInputName = ryEdtInputName;
    this.ryEdtPassengerName = ryEdtPassengerName;
    this.ryEdtPassengerPhone = ryEdtPassengerPhone;
    this.ryEdtPassengerRemark = ryEdtPassengerRemark;
    this.ryLlAddPassenger = ryLlAddPassenger;
    this.ryLlSelectPassenger = ryLlSelectPassenger;
    this.ryRvPassengerList = ryRvPassengerList;
    this.ryRvPassengers = ryRvPassengers;
    this.ryTvCancel = ryTvCancel;
    this.ryTvDeletePassenger = ryTvDeletePassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have no parent to be
   * resolved against, and the view is left unattached.
   */
  @NonNull
  public static RyInternalActivityPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens in the next step through
    // addView; this way bind receives the layout's own root, not the parent that inflate would
    // return if it attached the view itself.
    View root = inflater.inflate(R.layout.ry_internal_activity_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityPassengerInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each failed lookup leaves id at the id just tried: if ry_edt_passenger_phone is missing, the
    // first six lookups succeed, the seventh breaks out, and the exception names
    // ry_edt_passenger_phone even when later views are missing too.
    missingId: {
      id = R.id.ry_btn_add_passengers;
      // findViewById checks rootView itself and its descendants, and the result is cast on
      // assignment, so a view with this id but of a class other than Button causes
      // ClassCastException rather than the missing-view error.
      Button ryBtnAddPassengers = rootView.findViewById(id);
      if (ryBtnAddPassengers == null) {
        break missingId;
      }

      id = R.id.ry_btn_finish;
      Button ryBtnFinish = rootView.findViewById(id);
      if (ryBtnFinish == null) {
        break missingId;
      }

      id = R.id.ry_btn_save;
      Button ryBtnSave = rootView.findViewById(id);
      if (ryBtnSave == null) {
        break missingId;
      }

      id = R.id.ry_cb_select_all;
      CheckBox ryCbSelectAll = rootView.findViewById(id);
      if (ryCbSelectAll == null) {
        break missingId;
      }

      id = R.id.ry_edt_input_name;
      EditText ryEdtInputName = rootView.findViewById(id);
      if (ryEdtInputName == null) {
        break missingId;
      }

      id = R.id.ry_edt_passenger_name;
      EditText ryEdtPassengerName = rootView.findViewById(id);
      if (ryEdtPassengerName == null) {
        break missingId;
      }

      id = R.id.ry_edt_passenger_phone;
      EditText ryEdtPassengerPhone = rootView.findViewById(id);
      if (ryEdtPassengerPhone == null) {
        break missingId;
      }

      id = R.id.ry_edt_passenger_remark;
      EditText ryEdtPassengerRemark = rootView.findViewById(id);
      if (ryEdtPassengerRemark == null) {
        break missingId;
      }

      id = R.id.ry_ll_add_passenger;
      LinearLayout ryLlAddPassenger = rootView.findViewById(id);
      if (ryLlAddPassenger == null) {
        break missingId;
      }

      id = R.id.ry_ll_select_passenger;
      LinearLayout ryLlSelectPassenger = rootView.findViewById(id);
      if (ryLlSelectPassenger == null) {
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

      id = R.id.ry_tv_cancel;
      TextView ryTvCancel = rootView.findViewById(id);
      if (ryTvCancel == null) {
        break missingId;
      }

      id = R.id.ry_tv_delete_passenger;
      TextView ryTvDeletePassenger = rootView.findViewById(id);
      if (ryTvDeletePassenger == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new RyInternalActivityPassengerInfoBinding((LinearLayout) rootView, ryBtnAddPassengers, ryBtnFinish, ryBtnSave, ryCbSelectAll, ryEdtInputName, ryEdtPassengerName, ryEdtPassengerPhone, ryEdtPassengerRemark, ryLlAddPassenger, ryLlSelectPassenger, ryRvPassengerList, ryRvPassengers, ryTvCancel, ryTvDeletePassenger);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in the package
    // prefix followed by id/ and the entry, for example id/ry_tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
