/*
 * Keeps the version info layout's version name text and update button. inflate creates the tree,
 * and bind looks up the two IDs, throwing with the name of the first missing ID if either is
 * absent.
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
 * Views of the version info screen: the version name and the update check.
 */
public final class RyUserActivityVersionInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvVersionName;

  @NonNull
  public final Button ryBtnCheckUpdate;

  public RyUserActivityVersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvVersionName,
      @NonNull Button ryBtnCheckUpdate) {
    this.rootView = rootView;
    this.ryTvVersionName = ryTvVersionName;
    this.ryBtnCheckUpdate = ryBtnCheckUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps the return value the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.ry_user_activity_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityVersionInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, ry_tv_version_name is reported because it is looked up first.
      id = R.id.ry_tv_version_name;
      TextView ryTvVersionName = rootView.findViewById(id);
      if (ryTvVersionName == null) {
        break missingId;
      }

      id = R.id.ry_btn_check_update;
      Button ryBtnCheckUpdate = rootView.findViewById(id);
      if (ryBtnCheckUpdate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RyUserActivityVersionInfoBinding((LinearLayout) rootView,
          ryTvVersionName,
          ryBtnCheckUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
