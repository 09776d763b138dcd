/*
 * Wraps a layout whose root is a LinearLayout holding one required ImageView, giving callers both
 * as final fields. Each inflate overload builds the view tree and passes it to bind, which looks
 * the image up and either returns the binding or throws a NullPointerException naming the missing
 * resource.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Binds ry_online_layout_map_control, the map buttons beside the online order.
 */
public final class RyOnlineLayoutMapControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvLocation;

  public RyOnlineLayoutMapControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ryIvLocation) {
    this.rootView = rootView;
    this.ryIvLocation = ryIvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOnlineLayoutMapControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOnlineLayoutMapControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ry_online_layout_map_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOnlineLayoutMapControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ry_iv_location;
      ImageView ryIvLocation = rootView.findViewById(id);
      if (ryIvLocation == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once the image has been found.
      return new RyOnlineLayoutMapControlBinding((LinearLayout) rootView, ryIvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
