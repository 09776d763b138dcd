/*
 * Wraps the car request layout in an object holding its root LinearLayout and fourteen child
 * views, including a RadioGroup and two RadioButtons that are looked up separately from it. Either
 * inflate overload inflates the layout without attaching it, attaches it only on request, and
 * hands the root to bind. bind resolves every child by id in a fixed order and builds the instance
 * only when all are present, so an instance built through bind has no null field.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_apply_car: the car request form: driver choice, times, start, vias and end.
 */
public final class RyInternalActivityApplyCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnSubmit;

  @NonNull
  public final LinearLayout ryLlEndAddress;

  @NonNull
  public final LinearLayout ryLlEndTime;

  @NonNull
  public final LinearLayout ryLlStartAddress;

  @NonNull
  public final LinearLayout ryLlStartTime;

  @NonNull
  public final RadioButton ryRbNeedDriver;

  @NonNull
  public final RadioButton ryRbNotNeedDriver;

  @NonNull
  public final RadioGroup ryRgDriver;

  @NonNull
  public final RecyclerView ryRvVia;

  @NonNull
  public final TextView ryTvAddVia;

  @NonNull
  public final TextView ryTvEndAddress;

  @NonNull
  public final TextView ryTvEndTime;

  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final TextView ryTvStartTime;

  /**
   * Takes fifteen references in a fixed order, many of the same type; because the runs of
   * LinearLayout and TextView parameters accept each other's arguments, a reordering at the call
   * in bind would still compile and silently swap fields.
   */
  public RyInternalActivityApplyCarBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnSubmit, @NonNull LinearLayout ryLlEndAddress, @NonNull LinearLayout ryLlEndTime, @NonNull LinearLayout ryLlStartAddress, @NonNull LinearLayout ryLlStartTime, @NonNull RadioButton ryRbNeedDriver, @NonNull RadioButton ryRbNotNeedDriver, @NonNull RadioGroup ryRgDriver, @NonNull RecyclerView ryRvVia, @NonNull TextView ryTvAddVia, @NonNull TextView ryTvEndAddress, @NonNull TextView ryTvEndTime, @NonNull TextView ryTvStartAddress, @NonNull TextView ryTvStartTime) {
    this.rootView = rootView;
    this.ryBtnSubmit = ryBtnSubmit;
    this.ryLlEndAddress = ryLlEndAddress;
    this.ryLlEndTime = ryLlEndTime;
    this.ryLlStartAddress = ryLlStartAddress;
    this.ryLlStartTime = ryLlStartTime;
    this.ryRbNeedDriver = ryRbNeedDriver;
    this.ryRbNotNeedDriver = ryRbNotNeedDriver;
    this.ryRgDriver = ryRgDriver;
    this.ryRvVia = ryRvVia;
    this.ryTvAddVia = ryTvAddVia;
    this.ryTvEndAddress = ryTvEndAddress;
    this.ryTvEndTime = ryTvEndTime;
    this.ryTvStartAddress = ryTvStartAddress;
    this.ryTvStartTime = ryTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityApplyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityApplyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent without adding it; adding happens below so inflate returns the root itself.
    View root = inflater.inflate(R.layout.ry_internal_activity_apply_car, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityApplyCarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_btn_submit;
      // findViewById is generic, so a view with this id but another class fails the implied cast
      // with ClassCastException instead of taking the break.
      Button ryBtnSubmit = rootView.findViewById(id);
      if (ryBtnSubmit == null) {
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

      // If ry_rb_need_driver and ry_tv_end_time were both absent, this check breaks first, since
      // lookups follow alphabetical id order, and only ry_rb_need_driver is reported.
      id = R.id.ry_rb_need_driver;
      RadioButton ryRbNeedDriver = rootView.findViewById(id);
      if (ryRbNeedDriver == null) {
        break missingId;
      }

      id = R.id.ry_rb_not_need_driver;
      RadioButton ryRbNotNeedDriver = rootView.findViewById(id);
      if (ryRbNotNeedDriver == null) {
        break missingId;
      }

      id = R.id.ry_rg_driver;
      RadioGroup ryRgDriver = rootView.findViewById(id);
      if (ryRgDriver == null) {
        break missingId;
      }

      id = R.id.ry_rv_via;
      RecyclerView ryRvVia = rootView.findViewById(id);
      if (ryRvVia == null) {
        break missingId;
      }

      id = R.id.ry_tv_add_via;
      TextView ryTvAddVia = rootView.findViewById(id);
      if (ryTvAddVia == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_address;
      TextView ryTvEndAddress = rootView.findViewById(id);
      if (ryTvEndAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_time;
      TextView ryTvEndTime = rootView.findViewById(id);
      if (ryTvEndTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_address;
      TextView ryTvStartAddress = rootView.findViewById(id);
      if (ryTvStartAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_time;
      TextView ryTvStartTime = rootView.findViewById(id);
      if (ryTvStartTime == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout; any other root
      // throws ClassCastException only here, after all lookups have passed.
      return new RyInternalActivityApplyCarBinding((LinearLayout) rootView, ryBtnSubmit, ryLlEndAddress, ryLlEndTime, ryLlStartAddress, ryLlStartTime, ryRbNeedDriver, ryRbNotNeedDriver, ryRgDriver, ryRvVia, ryTvAddVia, ryTvEndAddress, ryTvEndTime, ryTvStartAddress, ryTvStartTime);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
