/*
 * Binds the car card R.layout.ry_charter_layout_car_info: an image, three text fields and its
 * LinearLayout root, all found once by id in bind. The inflate overloads inflate the layout and
 * forward to bind, and afterwards loading the picture and setting the texts is left to the caller.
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
 * The chosen charter car: picture, model, gearbox and type, and the organization serving it.
 */
public final class RyCharterLayoutCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvCar;

  @NonNull
  public final TextView ryTvCarModel;

  @NonNull
  public final TextView ryTvCarType;

  @NonNull
  public final TextView ryTvOrganization;

  private RyCharterLayoutCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ryIvCar,
      @NonNull TextView ryTvCarModel,
      @NonNull TextView ryTvCarType,
      @NonNull TextView ryTvOrganization) {
    this.rootView = rootView;
    this.ryIvCar = ryIvCar;
    this.ryTvCarModel = ryTvCarModel;
    this.ryTvCarType = ryTvCarType;
    this.ryTvOrganization = ryTvOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterLayoutCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterLayoutCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so bind receives the card's root rather than the parent; the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.ry_charter_layout_car_info, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterLayoutCarInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout or if R.id.ry_iv_car does not
    // name an ImageView.
    return new RyCharterLayoutCarInfoBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_iv_car),
        find(rootView, R.id.ry_tv_car_model),
        find(rootView, R.id.ry_tv_car_type),
        find(rootView, R.id.ry_tv_organization));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    // Missing ids fail at the first one in bind's argument order, so later ones surface only once
    // that one exists.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
