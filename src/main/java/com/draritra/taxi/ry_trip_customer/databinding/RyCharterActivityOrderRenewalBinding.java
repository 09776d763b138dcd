/*
 * Gives the renewal screen typed, non-null references to views of
 * R.layout.ry_charter_activity_order_renewal, looked up once when the binding is built. Both
 * inflate overloads inflate that layout and pass its root to bind, which can also take a tree
 * inflated elsewhere. bind resolves each id through find and wraps the included address card in a
 * RyCharterLayoutAddressInfoBinding that shares the same view objects. Texts, adapters and
 * listeners are left to the caller.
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
 * Extending a charter order: the address card, renewal days, package and date, remark, group, audit name, auditors, audit remark, photos and submit.
 */
public final class RyCharterActivityOrderRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its views are looked up only inside the view found for R.id.ry_layout_address_info, not across
   * the whole screen.
   */
  @NonNull
  public final RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo;

  @NonNull
  public final LinearLayout ryLlRenewalDays;

  @NonNull
  public final TextView ryTvRenewalDays;

  @NonNull
  public final LinearLayout ryLlPackage;

  /**
   * Bound without an adapter or layout manager, as are ryRvAuditor and ryRvPic, so the caller must
   * set both before any item shows.
   */
  @NonNull
  public final RecyclerView ryRvPackage;

  @NonNull
  public final LinearLayout ryLlPackageDate;

  /**
   * ryTvRenewalRemarkCount is a separate TextView, so keeping any count in it current is the
   * caller's job; the same holds for the audit remark pair.
   */
  @NonNull
  public final EditText ryEtRenewalRemark;

  @NonNull
  public final TextView ryTvRenewalRemarkCount;

  @NonNull
  public final TextView ryTvApplicant;

  @NonNull
  public final TextView ryTvGroupTemplate;

  @NonNull
  public final LinearLayout ryLlAudit;

  @NonNull
  public final TextView ryTvAuditName;

  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final EditText ryEtAuditRemark;

  @NonNull
  public final TextView ryTvAuditRemarkCount;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final Button ryBtnSubmit;

  private RyCharterActivityOrderRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull RyCharterLayoutAddressInfoBinding ryLayoutAddressInfo,
      @NonNull LinearLayout ryLlRenewalDays,
      @NonNull TextView ryTvRenewalDays,
      @NonNull LinearLayout ryLlPackage,
      @NonNull RecyclerView ryRvPackage,
      @NonNull LinearLayout ryLlPackageDate,
      @NonNull EditText ryEtRenewalRemark,
      @NonNull TextView ryTvRenewalRemarkCount,
      @NonNull TextView ryTvApplicant,
      @NonNull TextView ryTvGroupTemplate,
      @NonNull LinearLayout ryLlAudit,
      @NonNull TextView ryTvAuditName,
      @NonNull RecyclerView ryRvAuditor,
      @NonNull EditText ryEtAuditRemark,
      @NonNull TextView ryTvAuditRemarkCount,
      @NonNull RecyclerView ryRvPic,
      @NonNull Button ryBtnSubmit) {
    this.rootView = rootView;
    this.ryLayoutAddressInfo = ryLayoutAddressInfo;
    this.ryLlRenewalDays = ryLlRenewalDays;
    this.ryTvRenewalDays = ryTvRenewalDays;
    this.ryLlPackage = ryLlPackage;
    this.ryRvPackage = ryRvPackage;
    this.ryLlPackageDate = ryLlPackageDate;
    this.ryEtRenewalRemark = ryEtRenewalRemark;
    this.ryTvRenewalRemarkCount = ryTvRenewalRemarkCount;
    this.ryTvApplicant = ryTvApplicant;
    this.ryTvGroupTemplate = ryTvGroupTemplate;
    this.ryLlAudit = ryLlAudit;
    this.ryTvAuditName = ryTvAuditName;
    this.ryRvAuditor = ryRvAuditor;
    this.ryEtAuditRemark = ryEtAuditRemark;
    this.ryTvAuditRemarkCount = ryTvAuditRemarkCount;
    this.ryRvPic = ryRvPic;
    this.ryBtnSubmit = ryBtnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterActivityOrderRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterActivityOrderRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here: with true, LayoutInflater would return the parent instead of
    // the layout's root, and bind would search the wrong view. The parent is still passed so the
    // root's layout params fit it.
    View root = inflater.inflate(R.layout.ry_charter_activity_order_renewal, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterActivityOrderRenewalBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or this cast throws ClassCastException. Arguments run left
    // to right, so with several ids missing the first in this list is reported; a view of the
    // wrong widget type also throws ClassCastException when it meets its constructor parameter.
    return new RyCharterActivityOrderRenewalBinding((LinearLayout) rootView,
        RyCharterLayoutAddressInfoBinding.bind(find(rootView, R.id.ry_layout_address_info)),
        find(rootView, R.id.ry_ll_renewal_days),
        find(rootView, R.id.ry_tv_renewal_days),
        find(rootView, R.id.ry_ll_package),
        find(rootView, R.id.ry_rv_package),
        find(rootView, R.id.ry_ll_package_date),
        find(rootView, R.id.ry_et_renewal_remark),
        find(rootView, R.id.ry_tv_renewal_remark_count),
        find(rootView, R.id.ry_tv_applicant),
        find(rootView, R.id.ry_tv_group_template),
        find(rootView, R.id.ry_ll_audit),
        find(rootView, R.id.ry_tv_audit_name),
        find(rootView, R.id.ry_rv_auditor),
        find(rootView, R.id.ry_et_audit_remark),
        find(rootView, R.id.ry_tv_audit_remark_count),
        find(rootView, R.id.ry_rv_pic),
        find(rootView, R.id.ry_btn_submit));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    // Null means the id is nowhere under rootView; the message appends the id's full resource name
    // so the missing view can be found in the layout.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
