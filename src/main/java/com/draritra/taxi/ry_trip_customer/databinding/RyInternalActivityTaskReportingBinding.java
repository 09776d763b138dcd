/*
 * Keeps typed references to the views of the ry_internal_activity_task_reporting layout so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds the twenty-one child views by id and passes them, with the
 * root, to the constructor. Only bind checks for missing views, and the constructor stores
 * whatever it is given. All fields are final, so one binding stays tied to one view tree for its
 * whole life.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_task_reporting: the task report form: driver, plate, group, task type, times, places, pictures and remark.
 */
public final class RyInternalActivityTaskReportingBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout; bind gets it by casting the view it was given, and
   * getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnSubmit;

  @NonNull
  public final EditText ryEtRemark;

  @NonNull
  public final ImageView ryIvChoosePhoto;

  @NonNull
  public final ImageView ryIvTakePhoto;

  /**
   * Row containers of type LinearLayout, each a different object from the TextView with a similar
   * name such as ryTvEndTime, since each was found under its own id.
   */
  @NonNull
  public final LinearLayout ryLlEndAddress;

  @NonNull
  public final LinearLayout ryLlEndTime;

  @NonNull
  public final LinearLayout ryLlGroup;

  @NonNull
  public final LinearLayout ryLlStartAddress;

  @NonNull
  public final LinearLayout ryLlStartTime;

  @NonNull
  public final LinearLayout ryLlTaskType;

  /**
   * bind only looks up the picture list and sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final TextView ryTvAddress;

  @NonNull
  public final TextView ryTvEndTime;

  @NonNull
  public final TextView ryTvGroup;

  @NonNull
  public final TextView ryTvLocation;

  @NonNull
  public final TextView ryTvName;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvRemarkCount;

  @NonNull
  public final TextView ryTvStartTime;

  @NonNull
  public final TextView ryTvTaskType;

  @NonNull
  public final TextView ryTvUserName;

  public RyInternalActivityTaskReportingBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnSubmit, @NonNull EditText ryEtRemark, @NonNull ImageView ryIvChoosePhoto, @NonNull ImageView ryIvTakePhoto, @NonNull LinearLayout ryLlEndAddress, @NonNull LinearLayout ryLlEndTime, @NonNull LinearLayout ryLlGroup, @NonNull LinearLayout ryLlStartAddress, @NonNull LinearLayout ryLlStartTime, @NonNull LinearLayout ryLlTaskType, @NonNull RecyclerView ryRvPic, @NonNull TextView ryTvAddress, @NonNull TextView ryTvEndTime, @NonNull TextView ryTvGroup, @NonNull TextView ryTvLocation, @NonNull TextView ryTvName, @NonNull TextView ryTvPlateNo, @NonNull TextView ryTvRemarkCount, @NonNull TextView ryTvStartTime, @NonNull TextView ryTvTaskType, @NonNull TextView ryTvUserName) {
    this.rootView = rootView;
    this.ryBtnSubmit = ryBtnSubmit;
    this.ryEtRemark = ryEtRemark;
    this.ryIvChoosePhoto = ryIvChoosePhoto;
    this.ryIvTakePhoto = ryIvTakePhoto;
    this.ryLlEndAddress = ryLlEndAddress;
    this.ryLlEndTime = ryLlEndTime;
    this.ryLlGroup = ryLlGroup;
    this.ryLlStartAddress = ryLlStartAddress;
    this.ryLlStartTime = ryLlStartTime;
    this.ryLlTaskType = ryLlTaskType;
    this.ryRvPic = ryRvPic;
    this.ryTvAddress = ryTvAddress;
    this.ryTvEndTime = ryTvEndTime;
    this.ryTvGroup = ryTvGroup;
    this.ryTvLocation = ryTvLocation;
    this.ryTvName = ryTvName;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryTvRemarkCount = ryTvRemarkCount;
    this.ryTvStartTime = ryTvStartTime;
    this.ryTvTaskType = ryTvTaskType;
    this.ryTvUserName = ryTvUserName;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so the root is
   * made without parent layout parameters and left unattached.
   */
  @NonNull
  public static RyInternalActivityTaskReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach false lets the root's layout parameters be made for that parent
   * while leaving it detached; attaching is then a separate addView. attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static RyInternalActivityTaskReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_activity_task_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order with findViewById, which searches rootView and its
   * descendants, and builds the binding only once all twenty-one are found. rootView must be a
   * LinearLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static RyInternalActivityTaskReportingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was absent.
    // Example: with both ry_tv_group and ry_tv_name missing, ry_tv_group is checked first and is
    // the one reported.
    missingId: {
      id = R.id.ry_btn_submit;
      // findViewById is generic and takes its type from this variable, so a view of another class
      // under this id fails with ClassCastException here instead of counting as missing.
      Button ryBtnSubmit = rootView.findViewById(id);
      if (ryBtnSubmit == null) {
        break missingId;
      }

      id = R.id.ry_et_remark;
      EditText ryEtRemark = rootView.findViewById(id);
      if (ryEtRemark == null) {
        break missingId;
      }

      id = R.id.ry_iv_choose_photo;
      ImageView ryIvChoosePhoto = rootView.findViewById(id);
      if (ryIvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.ry_iv_take_photo;
      ImageView ryIvTakePhoto = rootView.findViewById(id);
      if (ryIvTakePhoto == null) {
        break missingId;
      }

      id = R.id.ry_ll_end_address;
      LinearLayout ryLlEndAddress = rootView.findViewById(id);
      if (ryLlEndAddress == null) {
        break missingId;
      }

      id = R.id.ry_ll_end_time;
      LinearLayout ryLlEndTime = rootView.findViewById(id);
      if (ryLlEndTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_group;
      LinearLayout ryLlGroup = rootView.findViewById(id);
      if (ryLlGroup == null) {
        break missingId;
      }

      id = R.id.ry_ll_start_address;
      LinearLayout ryLlStartAddress = rootView.findViewById(id);
      if (ryLlStartAddress == null) {
        break missingId;
      }

      id = R.id.ry_ll_start_time;
      LinearLayout ryLlStartTime = rootView.findViewById(id);
      if (ryLlStartTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_task_type;
      LinearLayout ryLlTaskType = rootView.findViewById(id);
      if (ryLlTaskType == null) {
        break missingId;
      }

      id = R.id.ry_rv_pic;
      RecyclerView ryRvPic = rootView.findViewById(id);
      if (ryRvPic == null) {
        break missingId;
      }

      id = R.id.ry_tv_address;
      TextView ryTvAddress = rootView.findViewById(id);
      if (ryTvAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_time;
      TextView ryTvEndTime = rootView.findViewById(id);
      if (ryTvEndTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_group;
      TextView ryTvGroup = rootView.findViewById(id);
      if (ryTvGroup == null) {
        break missingId;
      }

      id = R.id.ry_tv_location;
      TextView ryTvLocation = rootView.findViewById(id);
      if (ryTvLocation == null) {
        break missingId;
      }

      id = R.id.ry_tv_name;
      TextView ryTvName = rootView.findViewById(id);
      if (ryTvName == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_no;
      TextView ryTvPlateNo = rootView.findViewById(id);
      if (ryTvPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_remark_count;
      TextView ryTvRemarkCount = rootView.findViewById(id);
      if (ryTvRemarkCount == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_time;
      TextView ryTvStartTime = rootView.findViewById(id);
      if (ryTvStartTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_task_type;
      TextView ryTvTaskType = rootView.findViewById(id);
      if (ryTvTaskType == null) {
        break missingId;
      }

      id = R.id.ry_tv_user_name;
      TextView ryTvUserName = rootView.findViewById(id);
      if (ryTvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new RyInternalActivityTaskReportingBinding((LinearLayout) rootView, ryBtnSubmit, ryEtRemark, ryIvChoosePhoto, ryIvTakePhoto, ryLlEndAddress, ryLlEndTime, ryLlGroup, ryLlStartAddress, ryLlStartTime, ryLlTaskType, ryRvPic, ryTvAddress, ryTvEndTime, ryTvGroup, ryTvLocation, ryTvName, ryTvPlateNo, ryTvRemarkCount, ryTvStartTime, ryTvTaskType, ryTvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/ry_btn_submit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException carrying that name, so the caller sees which
    // id the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
