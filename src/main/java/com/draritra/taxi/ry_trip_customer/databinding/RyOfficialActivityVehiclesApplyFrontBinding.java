/*
 * Gives typed access to the views of the ry_official_activity_vehicles_apply_front layout, whose
 * root is a LinearLayout. inflate turns the layout resource into a view tree, and bind wraps an
 * existing tree. Both paths end in the private constructor, which resolves each child once by ID
 * and stores it in a public final field. The fields are filled without null checks, so the layout
 * must contain every ID listed in the constructor.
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
import com.draritra.taxi.ry_trip_customer.show.common.TopView;

/**
 * Typed view references for ry_official_activity_vehicles_apply_front: the official trip application form: trip, passengers, reason, audit and attachments
 */
public final class RyOfficialActivityVehiclesApplyFrontBinding implements ViewBinding {
  /**
   * This is the root handed to bind, kept as a LinearLayout so that getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * TopView is a project class. This binding only finds it by ID and calls none of its methods.
   */
  @NonNull
  public final TopView ryTopTitle;

  @NonNull
  public final Button ryBtnSubmit;

  /**
   * The two clear icons and the two edit fields are separate views with their own IDs; nothing
   * here links an icon to its field.
   */
  @NonNull
  public final ImageView ryClearEdtUseName;

  @NonNull
  public final ImageView ryClearEdtUsePhone;

  @NonNull
  public final EditText ryEdtRemark;

  @NonNull
  public final EditText ryEdtUseName;

  @NonNull
  public final EditText ryEdtUsePhone;

  @NonNull
  public final LinearLayout ryLlApplyAmount;

  @NonNull
  public final LinearLayout ryLlAuditProcess;

  @NonNull
  public final LinearLayout ryLlGroup;

  @NonNull
  public final LinearLayout ryLlPassengerNumber;

  @NonNull
  public final LinearLayout ryLlReason;

  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final TextView ryTvApplyAmount;

  @NonNull
  public final TextView ryTvAuditProcess;

  @NonNull
  public final TextView ryTvCarType;

  @NonNull
  public final TextView ryTvFromAddress;

  @NonNull
  public final TextView ryTvGroup;

  @NonNull
  public final TextView ryTvPassengerNumber;

  @NonNull
  public final TextView ryTvReason;

  @NonNull
  public final TextView ryTvRemarkCount;

  @NonNull
  public final TextView ryTvTime;

  @NonNull
  public final TextView ryTvToAddress;

  private RyOfficialActivityVehiclesApplyFrontBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    // The title view is resolved first, but the lookups are independent and their order has no
    // effect.
    this.ryTopTitle = root.findViewById(R.id.ry_top_title);
    this.ryBtnSubmit = root.findViewById(R.id.ry_btn_submit);
    this.ryClearEdtUseName = root.findViewById(R.id.ry_clear_edt_use_name);
    this.ryClearEdtUsePhone = root.findViewById(R.id.ry_clear_edt_use_phone);
    this.ryEdtRemark = root.findViewById(R.id.ry_edt_remark);
    this.ryEdtUseName = root.findViewById(R.id.ry_edt_use_name);
    this.ryEdtUsePhone = root.findViewById(R.id.ry_edt_use_phone);
    this.ryLlApplyAmount = root.findViewById(R.id.ry_ll_apply_amount);
    this.ryLlAuditProcess = root.findViewById(R.id.ry_ll_audit_process);
    this.ryLlGroup = root.findViewById(R.id.ry_ll_group);
    this.ryLlPassengerNumber = root.findViewById(R.id.ry_ll_passenger_number);
    this.ryLlReason = root.findViewById(R.id.ry_ll_reason);
    this.ryRvAuditor = root.findViewById(R.id.ry_rv_auditor);
    this.ryRvPic = root.findViewById(R.id.ry_rv_pic);
    this.ryTvApplyAmount = root.findViewById(R.id.ry_tv_apply_amount);
    this.ryTvAuditProcess = root.findViewById(R.id.ry_tv_audit_process);
    this.ryTvCarType = root.findViewById(R.id.ry_tv_car_type);
    this.ryTvFromAddress = root.findViewById(R.id.ry_tv_from_address);
    this.ryTvGroup = root.findViewById(R.id.ry_tv_group);
    this.ryTvPassengerNumber = root.findViewById(R.id.ry_tv_passenger_number);
    this.ryTvReason = root.findViewById(R.id.ry_tv_reason);
    this.ryTvRemarkCount = root.findViewById(R.id.ry_tv_remark_count);
    this.ryTvTime = root.findViewById(R.id.ry_tv_time);
    this.ryTvToAddress = root.findViewById(R.id.ry_tv_to_address);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Each call returns this one instance, so a caller that replaces the root elsewhere would not
    // see that change here.
    return rootView;
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the inflated root, not the parent, is returned.
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.ry_official_activity_vehicles_apply_front, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyFrontBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new RyOfficialActivityVehiclesApplyFrontBinding((LinearLayout) rootView, rootView);
  }
}
