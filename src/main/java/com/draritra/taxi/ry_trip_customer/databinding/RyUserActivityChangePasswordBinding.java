/*
 * Gives typed access to the change password form: two RyEditView inputs, each paired with an
 * ImageView eye toggle, and a confirm button. Callers get an instance from either inflate
 * overload, which inflates the layout and calls bind, or from bind alone when the tree already
 * exists. bind resolves all five children in field order and throws on the first one absent, so a
 * returned binding never carries a null field.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draritra.taxi.ry_trip_customer.show.common.RyEditView;
import com.briroria.ruyueuser.R;

/**
 * Views of the change password screen: new and repeated password with their eye toggles.
 */
public final class RyUserActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RyEditView ryEdtNewPassword;

  @NonNull
  public final ImageView ryIvNewPasswordEye;

  @NonNull
  public final RyEditView ryEdtRepeatPassword;

  @NonNull
  public final ImageView ryIvRepeatPasswordEye;

  @NonNull
  public final Button ryBtnConfirm;

  public RyUserActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RyEditView ryEdtNewPassword,
      @NonNull ImageView ryIvNewPasswordEye,
      @NonNull RyEditView ryEdtRepeatPassword,
      @NonNull ImageView ryIvRepeatPasswordEye,
      @NonNull Button ryBtnConfirm) {
    this.rootView = rootView;
    this.ryEdtNewPassword = ryEdtNewPassword;
    this.ryIvNewPasswordEye = ryIvNewPasswordEye;
    this.ryEdtRepeatPassword = ryEdtRepeatPassword;
    this.ryIvRepeatPasswordEye = ryIvRepeatPasswordEye;
    this.ryBtnConfirm = ryBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, or with the single-argument inflate, the root is returned
    // detached, and the caller must add it to a parent or window itself.
    View root = inflater.inflate(R.layout.ry_user_activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The password fields are looked up as RyEditView, and assigning findViewById's generic result
    // casts it. A view with that id but of another type therefore throws ClassCastException here.
    missingId: {
      id = R.id.ry_edt_new_password;
      RyEditView ryEdtNewPassword = rootView.findViewById(id);
      if (ryEdtNewPassword == null) {
        break missingId;
      }

      id = R.id.ry_iv_new_password_eye;
      ImageView ryIvNewPasswordEye = rootView.findViewById(id);
      if (ryIvNewPasswordEye == null) {
        break missingId;
      }

      id = R.id.ry_edt_repeat_password;
      RyEditView ryEdtRepeatPassword = rootView.findViewById(id);
      if (ryEdtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.ry_iv_repeat_password_eye;
      ImageView ryIvRepeatPasswordEye = rootView.findViewById(id);
      if (ryIvRepeatPasswordEye == null) {
        break missingId;
      }

      id = R.id.ry_btn_confirm;
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself is cast to LinearLayout.
      return new RyUserActivityChangePasswordBinding((LinearLayout) rootView,
          ryEdtNewPassword,
          ryIvNewPasswordEye,
          ryEdtRepeatPassword,
          ryIvRepeatPasswordEye,
          ryBtnConfirm);
    }
    // Reached only through a break, with id naming the missing view. The message is the resource
    // name joined after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
