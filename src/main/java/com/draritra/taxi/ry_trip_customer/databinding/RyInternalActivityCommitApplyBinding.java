/*
 * Wraps the request summary layout in an object holding its root LinearLayout and twenty child
 * views: an EditText, seven LinearLayouts, two RecyclerViews and ten TextViews. Both inflate
 * overloads end in bind, which looks the children up one by one in alphabetical order of their ids
 * and passes them, with the root cast to LinearLayout, to the constructor. The first absent child
 * ends the lookups with a NullPointerException naming its id, so an instance built by bind has all
 * twenty fields set.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_commit_apply: the request summary before sending: applicant, group, passengers, reason, driver, pictures, auditors and remark.
 */
public final class RyInternalActivityCommitApplyBinding implements ViewBinding {
  /**
   * Same object bind was given; getRoot hands it back unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ryEtRemark;

  @NonNull
  public final LinearLayout ryLlAudit;

  @NonNull
  public final LinearLayout ryLlAuditProcess;

  @NonNull
  public final LinearLayout ryLlDriver;

  @NonNull
  public final LinearLayout ryLlGroup;

  @NonNull
  public final LinearLayout ryLlHideServicePage;

  @NonNull
  public final LinearLayout ryLlHideVehicle;

  @NonNull
  public final LinearLayout ryLlShowVehicle;

  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final TextView ryTvApplicant;

  @NonNull
  public final TextView ryTvAuditProcess;

  @NonNull
  public final TextView ryTvCommit;

  @NonNull
  public final TextView ryTvDriver;

  @NonNull
  public final TextView ryTvGroup;

  @NonNull
  public final TextView ryTvPassenger;

  @NonNull
  public final TextView ryTvPassengerNumber;

  @NonNull
  public final TextView ryTvReason;

  @NonNull
  public final TextView ryTvRemarkCount;

  @NonNull
  public final TextView ryTvShowServicePage;

  /**
   * Twenty-one parameters with long runs of the same type: seven LinearLayouts after ryEtRemark
   * and ten TextViews at the end. Any two in a run can be swapped at the call in bind without a
   * compile error, so that call must list them in exactly this order.
   */
  public RyInternalActivityCommitApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText ryEtRemark, @NonNull LinearLayout ryLlAudit, @NonNull LinearLayout ryLlAuditProcess, @NonNull LinearLayout ryLlDriver, @NonNull LinearLayout ryLlGroup, @NonNull LinearLayout ryLlHideServicePage, @NonNull LinearLayout ryLlHideVehicle, @NonNull LinearLayout ryLlShowVehicle, @NonNull RecyclerView ryRvAuditor, @NonNull RecyclerView ryRvPic, @NonNull TextView ryTvApplicant, @NonNull TextView ryTvAuditProcess, @NonNull TextView ryTvCommit, @NonNull TextView ryTvDriver, @NonNull TextView ryTvGroup, @NonNull TextView ryTvPassenger, @NonNull TextView ryTvPassengerNumber, @NonNull TextView ryTvReason, @NonNull TextView ryTvRemarkCount, @NonNull TextView ryTvShowServicePage) {
    this.rootView = rootView;
    this.ryEtRemark = ryEtRemark;
    this.ryLlAudit = ryLlAudit;
    this.ryLlAuditProcess = ryLlAuditProcess;
    this.ryLlDriver = ryLlDriver;
    this.ryLlGroup = ryLlGroup;
    this.ryLlHideServicePage = ryLlHideServicePage;
    this.ryLlHideVehicle = ryLlHideVehicle;
    this.ryLlShowVehicle = ryLlShowVehicle;
    this.ryRvAuditor = ryRvAuditor;
    this.ryRvPic = ryRvPic;
    this.ryTvApplicant = ryTvApplicant;
    this.ryTvAuditProcess = ryTvAuditProcess;
    this.ryTvCommit = ryTvCommit;
    this.ryTvDriver = ryTvDriver;
    this.ryTvGroup = ryTvGroup;
    this.ryTvPassenger = ryTvPassenger;
    this.ryTvPassengerNumber = ryTvPassengerNumber;
    this.ryTvReason = ryTvReason;
    this.ryTvRemarkCount = ryTvRemarkCount;
    this.ryTvShowServicePage = ryTvShowServicePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityCommitApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build the root's LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityCommitApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so the return value is the layout root itself; parent, when
    // given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.ry_internal_activity_commit_apply, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityCommitApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_et_remark;
      // findViewById searches the root and all its descendants and returns the first match, so a
      // duplicated id binds whichever copy that search reaches first.
      EditText ryEtRemark = rootView.findViewById(id);
      if (ryEtRemark == null) {
        break missingId;
      }

      id = R.id.ry_ll_audit;
      LinearLayout ryLlAudit = rootView.findViewById(id);
      if (ryLlAudit == null) {
        break missingId;
      }

      // ry_ll_audit and ry_ll_audit_process are distinct ids, each needing its own view; the
      // shorter name sorts first and is checked first.
      id = R.id.ry_ll_audit_process;
      LinearLayout ryLlAuditProcess = rootView.findViewById(id);
      if (ryLlAuditProcess == null) {
        break missingId;
      }

      id = R.id.ry_ll_driver;
      LinearLayout ryLlDriver = rootView.findViewById(id);
      if (ryLlDriver == null) {
        break missingId;
      }

      id = R.id.ry_ll_group;
      LinearLayout ryLlGroup = rootView.findViewById(id);
      if (ryLlGroup == null) {
        break missingId;
      }

      // If ry_ll_hide_service_page were missing, id would be R.id.ry_ll_hide_service_page at the
      // break, none of the fourteen later lookups would run, and the message would name that id.
      id = R.id.ry_ll_hide_service_page;
      LinearLayout ryLlHideServicePage = rootView.findViewById(id);
      if (ryLlHideServicePage == null) {
        break missingId;
      }

      id = R.id.ry_ll_hide_vehicle;
      LinearLayout ryLlHideVehicle = rootView.findViewById(id);
      if (ryLlHideVehicle == null) {
        break missingId;
      }

      id = R.id.ry_ll_show_vehicle;
      LinearLayout ryLlShowVehicle = rootView.findViewById(id);
      if (ryLlShowVehicle == null) {
        break missingId;
      }

      id = R.id.ry_rv_auditor;
      RecyclerView ryRvAuditor = rootView.findViewById(id);
      if (ryRvAuditor == null) {
        break missingId;
      }

      id = R.id.ry_rv_pic;
      RecyclerView ryRvPic = rootView.findViewById(id);
      if (ryRvPic == null) {
        break missingId;
      }

      id = R.id.ry_tv_applicant;
      TextView ryTvApplicant = rootView.findViewById(id);
      if (ryTvApplicant == null) {
        break missingId;
      }

      id = R.id.ry_tv_audit_process;
      TextView ryTvAuditProcess = rootView.findViewById(id);
      if (ryTvAuditProcess == null) {
        break missingId;
      }

      id = R.id.ry_tv_commit;
      // ry_tv_commit is typed as TextView, so a Button or other TextView subclass under this id
      // also passes; a view of an unrelated class throws ClassCastException.
      TextView ryTvCommit = rootView.findViewById(id);
      if (ryTvCommit == null) {
        break missingId;
      }

      id = R.id.ry_tv_driver;
      TextView ryTvDriver = rootView.findViewById(id);
      if (ryTvDriver == null) {
        break missingId;
      }

      id = R.id.ry_tv_group;
      TextView ryTvGroup = rootView.findViewById(id);
      if (ryTvGroup == null) {
        break missingId;
      }

      id = R.id.ry_tv_passenger;
      TextView ryTvPassenger = rootView.findViewById(id);
      if (ryTvPassenger == null) {
        break missingId;
      }

      id = R.id.ry_tv_passenger_number;
      TextView ryTvPassengerNumber = rootView.findViewById(id);
      if (ryTvPassengerNumber == null) {
        break missingId;
      }

      id = R.id.ry_tv_reason;
      TextView ryTvReason = rootView.findViewById(id);
      if (ryTvReason == null) {
        break missingId;
      }

      id = R.id.ry_tv_remark_count;
      TextView ryTvRemarkCount = rootView.findViewById(id);
      if (ryTvRemarkCount == null) {
        break missingId;
      }

      id = R.id.ry_tv_show_service_page;
      TextView ryTvShowServicePage = rootView.findViewById(id);
      if (ryTvShowServicePage == null) {
        break missingId;
      }

      // The cast is the last check; it throws ClassCastException if the layout's root element is
      // not a LinearLayout, even after all twenty lookups passed.
      return new RyInternalActivityCommitApplyBinding((LinearLayout) rootView, ryEtRemark, ryLlAudit, ryLlAuditProcess, ryLlDriver, ryLlGroup, ryLlHideServicePage, ryLlHideVehicle, ryLlShowVehicle, ryRvAuditor, ryRvPic, ryTvApplicant, ryTvAuditProcess, ryTvCommit, ryTvDriver, ryTvGroup, ryTvPassenger, ryTvPassengerNumber, ryTvReason, ryTvRemarkCount, ryTvShowServicePage);
    }
    // getResourceName maps the id to a name of the form package:id/entry, which the message
    // appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
