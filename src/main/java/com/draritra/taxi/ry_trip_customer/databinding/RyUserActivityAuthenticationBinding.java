/*
 * Binds the certification info layout: two text rows for name and ID number, and an ID card row
 * and a licence row, each with a status text. inflate builds the tree from the layout resource and
 * hands it to bind, which looks up all six children by id. bind either returns a binding whose
 * fields are all set or throws. Fields are final and set once in the constructor, so a binding
 * stays tied to one view tree.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the certification info screen: name, ID number, and the ID card and licence rows.
 */
public final class RyUserActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvName;

  @NonNull
  public final TextView ryTvIdCard;

  @NonNull
  public final LinearLayout ryLlIdCard;

  @NonNull
  public final TextView ryTvIdCardStatus;

  @NonNull
  public final LinearLayout ryLlDriverCard;

  @NonNull
  public final TextView ryTvLicenseStatus;

  public RyUserActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvName,
      @NonNull TextView ryTvIdCard,
      @NonNull LinearLayout ryLlIdCard,
      @NonNull TextView ryTvIdCardStatus,
      @NonNull LinearLayout ryLlDriverCard,
      @NonNull TextView ryTvLicenseStatus) {
    this.rootView = rootView;
    this.ryTvName = ryTvName;
    this.ryTvIdCard = ryTvIdCard;
    this.ryLlIdCard = ryLlIdCard;
    this.ryTvIdCardStatus = ryTvIdCardStatus;
    this.ryLlDriverCard = ryLlDriverCard;
    this.ryTvLicenseStatus = ryTvLicenseStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout parameters
    // from it. The explicit addView then attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ry_user_activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any null lookup breaks out with id still set to
    // the view that failed. For example, a layout without ry_ll_driver_card stops at the fifth
    // lookup, and the sixth is never tried.
    missingId: {
      id = R.id.ry_tv_name;
      TextView ryTvName = rootView.findViewById(id);
      if (ryTvName == null) {
        break missingId;
      }

      id = R.id.ry_tv_id_card;
      TextView ryTvIdCard = rootView.findViewById(id);
      if (ryTvIdCard == null) {
        break missingId;
      }

      id = R.id.ry_ll_id_card;
      LinearLayout ryLlIdCard = rootView.findViewById(id);
      if (ryLlIdCard == null) {
        break missingId;
      }

      id = R.id.ry_tv_id_card_status;
      TextView ryTvIdCardStatus = rootView.findViewById(id);
      if (ryTvIdCardStatus == null) {
        break missingId;
      }

      id = R.id.ry_ll_driver_card;
      LinearLayout ryLlDriverCard = rootView.findViewById(id);
      if (ryLlDriverCard == null) {
        break missingId;
      }

      id = R.id.ry_tv_license_status;
      TextView ryTvLicenseStatus = rootView.findViewById(id);
      if (ryTvLicenseStatus == null) {
        break missingId;
      }

      return new RyUserActivityAuthenticationBinding((LinearLayout) rootView,
          ryTvName,
          ryTvIdCard,
          ryLlIdCard,
          ryTvIdCardStatus,
          ryLlDriverCard,
          ryTvLicenseStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
