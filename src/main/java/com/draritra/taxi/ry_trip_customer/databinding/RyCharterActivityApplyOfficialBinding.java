/*
 * Holds typed references to every view of the official charter application layout, so callers need
 * no lookups of their own. Either inflate overload builds the tree and passes it to bind, which
 * fetches each view through find in constructor order and wraps the address card in its own nested
 * binding. The first id that cannot be found stops binding with a NullPointerException naming it,
 * so a binding either holds every reference or is never returned.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Applying for an official charter: the address card, applicant, group, audit process, auditors, reason, remark, photos and submit.
 */
public final class RyCharterActivityApplyOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id ry_layout_address_info; the card's inner views are
   * reached through it.
   */
  @NonNull
  public final RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo;

  @NonNull
  public final TextView ryTvApplicant;

  @NonNull
  public final LinearLayout ryLlGroup;

  @NonNull
  public final TextView ryTvGroup;

  @NonNull
  public final LinearLayout ryLlAudit;

  @NonNull
  public final LinearLayout ryLlAuditProcess;

  @NonNull
  public final TextView ryTvAuditProcess;

  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final LinearLayout ryLlReason;

  @NonNull
  public final TextView ryTvReason;

  @NonNull
  public final EditText ryEtRemark;

  @NonNull
  public final TextView ryTvRemarkCount;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final Button ryBtnSubmit;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private RyCharterActivityApplyOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo,
      @NonNull TextView ryTvApplicant,
      @NonNull LinearLayout ryLlGroup,
      @NonNull TextView ryTvGroup,
      @NonNull LinearLayout ryLlAudit,
      @NonNull LinearLayout ryLlAuditProcess,
      @NonNull TextView ryTvAuditProcess,
      @NonNull RecyclerView ryRvAuditor,
      @NonNull LinearLayout ryLlReason,
      @NonNull TextView ryTvReason,
      @NonNull EditText ryEtRemark,
      @NonNull TextView ryTvRemarkCount,
      @NonNull RecyclerView ryRvPic,
      @NonNull Button ryBtnSubmit) {
    this.rootView = rootView;
    this.ryLayoutAddressInfo = ryLayoutAddressInfo;
    this.ryTvApplicant = ryTvApplicant;
    this.ryLlGroup = ryLlGroup;
    this.ryTvGroup = ryTvGroup;
    this.ryLlAudit = ryLlAudit;
    this.ryLlAuditProcess = ryLlAuditProcess;
    this.ryTvAuditProcess = ryTvAuditProcess;
    this.ryRvAuditor = ryRvAuditor;
    this.ryLlReason = ryLlReason;
    this.ryTvReason = ryTvReason;
    this.ryEtRemark = ryEtRemark;
    this.ryTvRemarkCount = ryTvRemarkCount;
    this.ryRvPic = ryRvPic;
    this.ryBtnSubmit = ryBtnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterActivityApplyOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterActivityApplyOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from it; the view is
    // added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ry_charter_activity_apply_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterActivityApplyOfficialBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the first absent id in this list is the one
    // reported, and the nested address binding is built before any later lookup runs. The cast
    // requires a LinearLayout root.
    return new RyCharterActivityApplyOfficialBinding((LinearLayout) rootView,
        RyCharterLayoutAddressInfoBinding.bind(find(rootView, R.id.ry_layout_address_info)),
        find(rootView, R.id.ry_tv_applicant),
        find(rootView, R.id.ry_ll_group),
        find(rootView, R.id.ry_tv_group),
        find(rootView, R.id.ry_ll_audit),
        find(rootView, R.id.ry_ll_audit_process),
        find(rootView, R.id.ry_tv_audit_process),
        find(rootView, R.id.ry_rv_auditor),
        find(rootView, R.id.ry_ll_reason),
        find(rootView, R.id.ry_tv_reason),
        find(rootView, R.id.ry_et_remark),
        find(rootView, R.id.ry_tv_remark_count),
        find(rootView, R.id.ry_rv_pic),
        find(rootView, R.id.ry_btn_submit));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the constructor parameter each call feeds, so an id that resolves to a
    // view of another class fails with a ClassCastException at that call rather than with the
    // NullPointerException below.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
