/*
 * Binds the official-car application screen: a LinearLayout root and twenty-five child views.
 * Among them are a TopView title bar, three edit texts, two RecyclerViews and the submit button.
 * inflate builds the root and passes it to bind, which hands the same view twice to the private
 * constructor: once cast as the root and once as the tree to search. The constructor looks up
 * every id without checking, so this class never throws for a missing view; an absent id leaves
 * its field null.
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
 * Typed view references for ry_official_activity_vehicles_apply: the application for an instant official car: trip, passenger, reason, audit and attachments
 */
public final class RyOfficialActivityVehiclesApplyBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own TopView; the view under ry_top_title must be that class or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TopView ryTopTitle;

  @NonNull
  public final Button ryBtnSubmit;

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
  public final ImageView ryIvAddAuditor;

  @NonNull
  public final ImageView ryIvAddPic;

  @NonNull
  public final LinearLayout ryLlAuditProcess;

  @NonNull
  public final LinearLayout ryLlEndAddress;

  @NonNull
  public final LinearLayout ryLlGroup;

  @NonNull
  public final LinearLayout ryLlStartAddress;

  @NonNull
  public final LinearLayout ryLlUseTime;

  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final TextView ryTvAuditProcess;

  @NonNull
  public final TextView ryTvCarModel;

  @NonNull
  public final TextView ryTvEndAddress;

  @NonNull
  public final TextView ryTvGroup;

  @NonNull
  public final TextView ryTvPassengerCount;

  @NonNull
  public final TextView ryTvReason;

  @NonNull
  public final TextView ryTvRemarkCount;

  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final TextView ryTvUseTime;

  /**
   * Takes the root twice: rootView is what getRoot returns, and root is the tree searched for the
   * children. bind passes the same object for both.
   */
  private RyOfficialActivityVehiclesApplyBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.ryTopTitle = root.findViewById(R.id.ry_top_title);
    this.ryBtnSubmit = root.findViewById(R.id.ry_btn_submit);
    this.ryClearEdtUseName = root.findViewById(R.id.ry_clear_edt_use_name);
    this.ryClearEdtUsePhone = root.findViewById(R.id.ry_clear_edt_use_phone);
    this.ryEdtRemark = root.findViewById(R.id.ry_edt_remark);
    this.ryEdtUseName = root.findViewById(R.id.ry_edt_use_name);
    this.ryEdtUsePhone = root.findViewById(R.id.ry_edt_use_phone);
    this.ryIvAddAuditor = root.findViewById(R.id.ry_iv_add_auditor);
    this.ryIvAddPic = root.findViewById(R.id.ry_iv_add_pic);
    this.ryLlAuditProcess = root.findViewById(R.id.ry_ll_audit_process);
    this.ryLlEndAddress = root.findViewById(R.id.ry_ll_end_address);
    this.ryLlGroup = root.findViewById(R.id.ry_ll_group);
    this.ryLlStartAddress = root.findViewById(R.id.ry_ll_start_address);
    this.ryLlUseTime = root.findViewById(R.id.ry_ll_use_time);
    // Both lists are only looked up here; this class sets no adapter or layout manager on them.
    this.ryRvAuditor = root.findViewById(R.id.ry_rv_auditor);
    this.ryRvPic = root.findViewById(R.id.ry_rv_pic);
    this.ryTvAuditProcess = root.findViewById(R.id.ry_tv_audit_process);
    this.ryTvCarModel = root.findViewById(R.id.ry_tv_car_model);
    this.ryTvEndAddress = root.findViewById(R.id.ry_tv_end_address);
    this.ryTvGroup = root.findViewById(R.id.ry_tv_group);
    this.ryTvPassengerCount = root.findViewById(R.id.ry_tv_passenger_count);
    this.ryTvReason = root.findViewById(R.id.ry_tv_reason);
    this.ryTvRemarkCount = root.findViewById(R.id.ry_tv_remark_count);
    this.ryTvStartAddress = root.findViewById(R.id.ry_tv_start_address);
    this.ryTvUseTime = root.findViewById(R.id.ry_tv_use_time);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; attaching through the inflater
    // would return the parent instead. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.ry_official_activity_vehicles_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyBinding bind(@NonNull View rootView) {
    // The cast is evaluated before the constructor runs, so a root that is not a LinearLayout
    // throws ClassCastException before any lookup; nothing else here can fail.
    return new RyOfficialActivityVehiclesApplyBinding((LinearLayout) rootView, rootView);
  }
}
