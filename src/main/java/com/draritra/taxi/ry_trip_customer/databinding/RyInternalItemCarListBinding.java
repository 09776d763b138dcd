/*
 * Gives a car list row typed access to its two images and two text views under a LinearLayout
 * root. The inflate overloads create the row and defer to bind, which checks the four ids in
 * order. bind throws a NullPointerException naming the first absent id, so every field of a
 * binding it returns is set. Passing a parent with attachToParent false lets the parent supply the
 * row's layout params without adding the row to it.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_item_car_list: a car row: picture, model, gearbox and type, and the selected mark.
 */
public final class RyInternalItemCarListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvCar;

  @NonNull
  public final ImageView ryIvSelected;

  @NonNull
  public final TextView ryTvTaxiGearboxAndType;

  @NonNull
  public final TextView ryTvTaxiModelName;

  /**
   * Public and unchecked. The two ImageViews and the two TextViews share types, so arguments
   * swapped within a pair still compile; bind is the path that ties each field to its id.
   */
  public RyInternalItemCarListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ryIvCar, @NonNull ImageView ryIvSelected, @NonNull TextView ryTvTaxiGearboxAndType, @NonNull TextView ryTvTaxiModelName) {
    this.rootView = rootView;
    this.ryIvCar = ryIvCar;
    this.ryIvSelected = ryIvSelected;
    this.ryTvTaxiGearboxAndType = ryTvTaxiGearboxAndType;
    this.ryTvTaxiModelName = ryTvTaxiModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalItemCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row's own root, then added by hand only when
    // asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ry_internal_item_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalItemCarListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run in constructor order; a break leaves the id just tried in id.
    missingId: {
      id = R.id.ry_iv_car;
      ImageView ryIvCar = rootView.findViewById(id);
      if (ryIvCar == null) {
        break missingId;
      }

      id = R.id.ry_iv_selected;
      ImageView ryIvSelected = rootView.findViewById(id);
      if (ryIvSelected == null) {
        break missingId;
      }

      id = R.id.ry_tv_taxi_gearbox_and_type;
      TextView ryTvTaxiGearboxAndType = rootView.findViewById(id);
      if (ryTvTaxiGearboxAndType == null) {
        break missingId;
      }

      id = R.id.ry_tv_taxi_model_name;
      TextView ryTvTaxiModelName = rootView.findViewById(id);
      if (ryTvTaxiModelName == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RyInternalItemCarListBinding((LinearLayout) rootView, ryIvCar, ryIvSelected, ryTvTaxiGearboxAndType, ryTvTaxiModelName);
    }
    // For example, a row layout without ry_iv_selected passes the first check, breaks on the
    // second, and the message ends in id/ry_iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
