/*
 * Binds the driver licence certification layout: two image views for the licence pages, five text
 * views for the licence fields, and a submit button. Both inflate overloads funnel into bind,
 * which resolves the eight children in declaration order. bind either returns a fully set binding
 * or throws, naming the first absent id. The instance holds final references into one view tree
 * and changes nothing in it.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the driver licence certification screen: the two pages, recognised fields, submit.
 */
public final class RyUserActivityDriverCardCertificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvLicenseFront;

  @NonNull
  public final ImageView ryIvLicenseBack;

  @NonNull
  public final TextView ryTvName;

  @NonNull
  public final TextView ryTvLicenseNo;

  @NonNull
  public final TextView ryTvLicenseModel;

  @NonNull
  public final TextView ryTvFirstTake;

  @NonNull
  public final TextView ryTvLicenseEnd;

  @NonNull
  public final Button ryBtnSubmit;

  public RyUserActivityDriverCardCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ryIvLicenseFront,
      @NonNull ImageView ryIvLicenseBack,
      @NonNull TextView ryTvName,
      @NonNull TextView ryTvLicenseNo,
      @NonNull TextView ryTvLicenseModel,
      @NonNull TextView ryTvFirstTake,
      @NonNull TextView ryTvLicenseEnd,
      @NonNull Button ryBtnSubmit) {
    this.rootView = rootView;
    this.ryIvLicenseFront = ryIvLicenseFront;
    this.ryIvLicenseBack = ryIvLicenseBack;
    this.ryTvName = ryTvName;
    this.ryTvLicenseNo = ryTvLicenseNo;
    this.ryTvLicenseModel = ryTvLicenseModel;
    this.ryTvFirstTake = ryTvFirstTake;
    this.ryTvLicenseEnd = ryTvLicenseEnd;
    this.ryBtnSubmit = ryBtnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityDriverCardCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityDriverCardCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    // Otherwise the root is attached after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.ry_user_activity_driver_card_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityDriverCardCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the exception after the block always reports the
    // lookup that failed. A layout missing both licence images reports ry_iv_license_front, the
    // first in order.
    missingId: {
      id = R.id.ry_iv_license_front;
      ImageView ryIvLicenseFront = rootView.findViewById(id);
      if (ryIvLicenseFront == null) {
        break missingId;
      }

      id = R.id.ry_iv_license_back;
      ImageView ryIvLicenseBack = rootView.findViewById(id);
      if (ryIvLicenseBack == null) {
        break missingId;
      }

      // ry_tv_name is the same resource id used by the ID card and certification info bindings.
      // findViewById searches only this root's subtree, so each binding gets its own view.
      id = R.id.ry_tv_name;
      TextView ryTvName = rootView.findViewById(id);
      if (ryTvName == null) {
        break missingId;
      }

      id = R.id.ry_tv_license_no;
      TextView ryTvLicenseNo = rootView.findViewById(id);
      if (ryTvLicenseNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_license_model;
      TextView ryTvLicenseModel = rootView.findViewById(id);
      if (ryTvLicenseModel == null) {
        break missingId;
      }

      id = R.id.ry_tv_first_take;
      TextView ryTvFirstTake = rootView.findViewById(id);
      if (ryTvFirstTake == null) {
        break missingId;
      }

      id = R.id.ry_tv_license_end;
      TextView ryTvLicenseEnd = rootView.findViewById(id);
      if (ryTvLicenseEnd == null) {
        break missingId;
      }

      id = R.id.ry_btn_submit;
      Button ryBtnSubmit = rootView.findViewById(id);
      if (ryBtnSubmit == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new RyUserActivityDriverCardCertificationBinding((LinearLayout) rootView,
          ryIvLicenseFront,
          ryIvLicenseBack,
          ryTvName,
          ryTvLicenseNo,
          ryTvLicenseModel,
          ryTvFirstTake,
          ryTvLicenseEnd,
          ryBtnSubmit);
    }
    // getResourceName resolves the int id into its full resource name for the message. It would
    // throw Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
