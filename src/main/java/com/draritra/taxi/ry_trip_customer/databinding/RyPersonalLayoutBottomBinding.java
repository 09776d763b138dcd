/*
 * Wraps a LinearLayout root and its single required button. The inflate overloads build the tree
 * and call bind. bind looks the button up and returns the binding, or throws a
 * NullPointerException carrying ry_btn_confirm's full resource name when the button is absent.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Binds ry_personal_layout_bottom, the confirm bar of the personal call-car screen.
 */
public final class RyPersonalLayoutBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnConfirm;

  public RyPersonalLayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnConfirm) {
    this.rootView = rootView;
    this.ryBtnConfirm = ryBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyPersonalLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyPersonalLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding to it is done by hand and needs it
    // non-null.
    View root = inflater.inflate(R.layout.ry_personal_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyPersonalLayoutBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ry_btn_confirm;
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      // RyPersonalActivityCallCarBinding also calls bind on its ry_layout_bottom view, so that
      // included root must be a LinearLayout or this cast throws ClassCastException.
      return new RyPersonalLayoutBottomBinding((LinearLayout) rootView, ryBtnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
