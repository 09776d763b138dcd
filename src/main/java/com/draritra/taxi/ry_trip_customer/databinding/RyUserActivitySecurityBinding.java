/*
 * Keeps references to the account security layout: the phone row with its text and arrow, and a
 * button. inflate builds the view tree and passes its root to bind. bind resolves the four views
 * by ID in a fixed order and throws on the first one that is absent. The instance does not change
 * once built.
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
 * Views of the account security screen: the phone row and account cancellation.
 */
public final class RyUserActivitySecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryLlPhone;

  @NonNull
  public final TextView ryTvPhone;

  @NonNull
  public final ImageView ryIvPhoneArrow;

  @NonNull
  public final Button ryBtnDestroyAccount;

  /**
   * Stores the references without checking them; bind is the path that ensures all four are
   * present.
   */
  public RyUserActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlPhone,
      @NonNull TextView ryTvPhone,
      @NonNull ImageView ryIvPhoneArrow,
      @NonNull Button ryBtnDestroyAccount) {
    this.rootView = rootView;
    this.ryLlPhone = ryLlPhone;
    this.ryTvPhone = ryTvPhone;
    this.ryIvPhoneArrow = ryIvPhoneArrow;
    this.ryBtnDestroyAccount = ryBtnDestroyAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no layout params come from a container, and the caller attaches getRoot
   * itself.
   */
  @NonNull
  public static RyUserActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching here keeps the return value the layout's
    // root, which bind needs; with attachment the inflater would return the parent.
    View root = inflater.inflate(R.layout.ry_user_activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivitySecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run phone row, phone text, arrow, then button. The ID is updated before each one,
      // so the error names the first view that is missing.
      id = R.id.ry_ll_phone;
      LinearLayout ryLlPhone = rootView.findViewById(id);
      if (ryLlPhone == null) {
        break missingId;
      }

      id = R.id.ry_tv_phone;
      TextView ryTvPhone = rootView.findViewById(id);
      if (ryTvPhone == null) {
        break missingId;
      }

      id = R.id.ry_iv_phone_arrow;
      ImageView ryIvPhoneArrow = rootView.findViewById(id);
      if (ryIvPhoneArrow == null) {
        break missingId;
      }

      id = R.id.ry_btn_destroy_account;
      Button ryBtnDestroyAccount = rootView.findViewById(id);
      if (ryBtnDestroyAccount == null) {
        break missingId;
      }

      return new RyUserActivitySecurityBinding((LinearLayout) rootView,
          ryLlPhone,
          ryTvPhone,
          ryIvPhoneArrow,
          ryBtnDestroyAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
