/*
 * Wraps the inflated station-environment layout, a LinearLayout holding one RecyclerView for
 * pictures, so callers reach the list through a typed field instead of repeated id lookups. Both
 * inflate overloads create the view tree and hand it to bind, which finds the list and builds the
 * holder. Calling bind directly works on a tree that was inflated elsewhere.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_charge_activity_charge_station_environment: the grid of station pictures.
 */
public final class RyChargeActivityChargeStationEnvironmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryRvPictures;

  public RyChargeActivityChargeStationEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryRvPictures) {
    this.rootView = rootView;
    this.ryRvPictures = ryRvPictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityChargeStationEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityChargeStationEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the returned view
    // stays the inflated root rather than the parent; the root is added by hand below only when
    // asked.
    View root = inflater.inflate(R.layout.ry_charge_activity_charge_station_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityChargeStationEnvironmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_rv_pictures;
      RecyclerView ryRvPictures = rootView.findViewById(id);
      if (ryRvPictures == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RyChargeActivityChargeStationEnvironmentBinding((LinearLayout) rootView,
          ryRvPictures);
    }
    // Only ry_rv_pictures can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
