/*
 * Wraps a RelativeLayout root with one required ImageView. The root itself also serves as
 * ryRlSecurity, so getRoot and that field return the same object. inflate forwards to bind, which
 * gets the image through a generic lookup helper that throws a NullPointerException naming any
 * missing id.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The security-centre entry that map pages include.
 */
public final class RyRlSecurityBinding implements ViewBinding {
  /**
   * Private, but the same object is public as ryRlSecurity.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ryRlSecurity;

  @NonNull
  public final ImageView ryIvSecurity;

  private RyRlSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ryRlSecurity, @NonNull ImageView ryIvSecurity) {
    this.rootView = rootView;
    this.ryRlSecurity = ryRlSecurity;
    this.ryIvSecurity = ryIvSecurity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyRlSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyRlSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_rl_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyRlSecurityBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so both root casts happen before the image lookup. A
    // root that is not a RelativeLayout throws ClassCastException before any missing-view check.
    return new RyRlSecurityBinding((RelativeLayout) rootView,
        (RelativeLayout) rootView,
        find(rootView, R.id.ry_iv_security));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the caller, so a view of the wrong class throws ClassCastException where
    // the result is used, not inside this method.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
