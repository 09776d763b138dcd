/*
 * Binds the settings layout: four text rows and a button under a LinearLayout root. Callers either
 * use inflate, which creates the tree and passes its root on, or call bind on an existing tree.
 * bind resolves the five IDs in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first absent ID.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the settings screen: its rows and the logout button.
 */
public final class RyUserActivitySettingBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind gets it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvAccountSecurity;

  @NonNull
  public final TextView ryTvAgreement;

  @NonNull
  public final TextView ryTvPrivacy;

  @NonNull
  public final TextView ryTvVersion;

  @NonNull
  public final Button ryBtnLogout;

  /**
   * Arguments follow the field order; four are TextViews, so swapping two of them still compiles.
   */
  public RyUserActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvAccountSecurity,
      @NonNull TextView ryTvAgreement,
      @NonNull TextView ryTvPrivacy,
      @NonNull TextView ryTvVersion,
      @NonNull Button ryBtnLogout) {
    this.rootView = rootView;
    this.ryTvAccountSecurity = ryTvAccountSecurity;
    this.ryTvAgreement = ryTvAgreement;
    this.ryTvPrivacy = ryTvPrivacy;
    this.ryTvVersion = ryTvVersion;
    this.ryBtnLogout = ryBtnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by hand below, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.ry_user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned before each lookup, so on a break it still holds the ID that failed.
      id = R.id.ry_tv_account_security;
      TextView ryTvAccountSecurity = rootView.findViewById(id);
      if (ryTvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.ry_tv_agreement;
      TextView ryTvAgreement = rootView.findViewById(id);
      if (ryTvAgreement == null) {
        break missingId;
      }

      id = R.id.ry_tv_privacy;
      TextView ryTvPrivacy = rootView.findViewById(id);
      if (ryTvPrivacy == null) {
        break missingId;
      }

      id = R.id.ry_tv_version;
      TextView ryTvVersion = rootView.findViewById(id);
      if (ryTvVersion == null) {
        break missingId;
      }

      id = R.id.ry_btn_logout;
      Button ryBtnLogout = rootView.findViewById(id);
      if (ryBtnLogout == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views.
      return new RyUserActivitySettingBinding((LinearLayout) rootView,
          ryTvAccountSecurity,
          ryTvAgreement,
          ryTvPrivacy,
          ryTvVersion,
          ryBtnLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops at the first missing view, so later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
