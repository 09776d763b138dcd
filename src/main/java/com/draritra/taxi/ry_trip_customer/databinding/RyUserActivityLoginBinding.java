/*
 * Holds the login screen views: a RyEditView phone input, an EditText code input, the get-code
 * text, the agreement check box and text, and the login text. inflate builds the tree and calls
 * bind, which passes each lookup straight to the constructor. The constructor is private, so
 * instances come only from inflate or bind.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;
import com.draritra.taxi.ry_trip_customer.show.common.RyEditView;

/**
 * The views of the login screen: phone and code inputs, the agreement check box and text, the
 * get-code and login buttons.
 */
public final class RyUserActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RyEditView ryEvPhone;

  @NonNull
  public final EditText ryEtCode;

  @NonNull
  public final TextView ryTvGetCode;

  @NonNull
  public final CheckBox ryCbAgreement;

  @NonNull
  public final TextView ryTvAgreement;

  @NonNull
  public final TextView ryTvLogin;

  private RyUserActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RyEditView ryEvPhone,
      @NonNull EditText ryEtCode, @NonNull TextView ryTvGetCode, @NonNull CheckBox ryCbAgreement,
      @NonNull TextView ryTvAgreement, @NonNull TextView ryTvLogin) {
    this.rootView = rootView;
    this.ryEvPhone = ryEvPhone;
    this.ryEtCode = ryEtCode;
    this.ryTvGetCode = ryTvGetCode;
    this.ryCbAgreement = ryCbAgreement;
    this.ryTvAgreement = ryTvAgreement;
    this.ryTvLogin = ryTvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind sees the layout's own root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.ry_user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityLoginBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, there is no labelled block: each findViewById result goes
    // directly to the constructor. The generic return is cast to the parameter's type, so a view
    // of the wrong type throws ClassCastException, and the root is cast to LinearLayout.
    return new RyUserActivityLoginBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ry_ev_phone), rootView.findViewById(R.id.ry_et_code),
        rootView.findViewById(R.id.ry_tv_get_code), rootView.findViewById(R.id.ry_cb_agreement),
        rootView.findViewById(R.id.ry_tv_agreement), rootView.findViewById(R.id.ry_tv_login));
  }
}
