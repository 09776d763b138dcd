/*
 * Wraps the task car picker layout in an object holding its root LinearLayout, an EditText, a
 * Button, and a nested RyRefreshRecyclerviewBinding for an included sub-layout. bind finds the
 * included view by id and binds it through RyRefreshRecyclerviewBinding.bind before looking up the
 * last child, so the nested binding is built inside this one.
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
 * The views of ry_internal_activity_choose_task_car: the task car picker: plate search, the refreshable list and confirm.
 */
public final class RyInternalActivityChooseTaskCarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ryEdtInputPlateNo;

  /**
   * Holds a binding for the included view rather than the view itself.
   */
  @NonNull
  public final RyRefreshRecyclerviewBinding ryIncludeList;

  @NonNull
  public final Button ryShowNotice;

  public RyInternalActivityChooseTaskCarBinding(@NonNull LinearLayout rootView, @NonNull EditText ryEdtInputPlateNo, @NonNull RyRefreshRecyclerviewBinding ryIncludeList, @NonNull Button ryShowNotice) {
    this.rootView = rootView;
    this.ryEdtInputPlateNo = ryEdtInputPlateNo;
    this.ryIncludeList = ryIncludeList;
    this.ryShowNotice = ryShowNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityChooseTaskCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityChooseTaskCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; attaching, if asked, follows
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.ry_internal_activity_choose_task_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityChooseTaskCarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_edt_input_plate_no;
      EditText ryEdtInputPlateNo = rootView.findViewById(id);
      if (ryEdtInputPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_include_list;
      // Looked up as a plain View because only the nested bind needs it; an absent include breaks
      // out like any other view.
      View ryIncludeList = rootView.findViewById(id);
      if (ryIncludeList == null) {
        break missingId;
      }
      // Runs before ry_show_notice is looked up, so a failure inside the nested bind surfaces
      // first and this method's own message is never built.
      RyRefreshRecyclerviewBinding binding_ryIncludeList = RyRefreshRecyclerviewBinding.bind(ryIncludeList);

      id = R.id.ry_show_notice;
      Button ryShowNotice = rootView.findViewById(id);
      if (ryShowNotice == null) {
        break missingId;
      }

      return new RyInternalActivityChooseTaskCarBinding((LinearLayout) rootView, ryEdtInputPlateNo, binding_ryIncludeList, ryShowNotice);
    }
    // Reached only for the three ids looked up in this method, never for views checked inside the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
