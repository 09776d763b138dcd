/*
 * Binds the views of ry_internal_activity_main into one object: a Banner from the com.youth.banner
 * library, a LinearLayout and two RecyclerViews, each held in a final field next to the
 * LinearLayout root. inflate creates the tree, and bind resolves every id under that root before
 * building the instance. Callers therefore get either a complete set of non-null views or an
 * exception naming the first id not found. bind also works on a tree inflated elsewhere, as long
 * as its root is a LinearLayout holding these ids.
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

import com.youth.banner.Banner;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_main: the company car home: the banner, the menu grid and the list of floating entries.
 */
public final class RyInternalActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner ryBanner;

  @NonNull
  public final LinearLayout ryLlSuspension;

  @NonNull
  public final RecyclerView ryRvMenu;

  @NonNull
  public final RecyclerView ryRvSuspension;

  public RyInternalActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Banner ryBanner, @NonNull LinearLayout ryLlSuspension, @NonNull RecyclerView ryRvMenu, @NonNull RecyclerView ryRvSuspension) {
    this.rootView = rootView;
    this.ryBanner = ryBanner;
    this.ryLlSuspension = ryLlSuspension;
    this.ryRvMenu = ryRvMenu;
    this.ryRvSuspension = ryRvSuspension;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_banner;
      // findViewById is generic, so a view with this id that is not a Banner fails with
      // ClassCastException here, not with the missing-view report below.
      Banner ryBanner = rootView.findViewById(id);
      if (ryBanner == null) {
        break missingId;
      }

      id = R.id.ry_ll_suspension;
      LinearLayout ryLlSuspension = rootView.findViewById(id);
      if (ryLlSuspension == null) {
        break missingId;
      }

      // If ry_banner and ry_ll_suspension are found but ry_rv_menu is not, id is left at
      // R.id.ry_rv_menu when the break fires, and ry_rv_suspension is never looked up.
      id = R.id.ry_rv_menu;
      RecyclerView ryRvMenu = rootView.findViewById(id);
      if (ryRvMenu == null) {
        break missingId;
      }

      id = R.id.ry_rv_suspension;
      RecyclerView ryRvSuspension = rootView.findViewById(id);
      if (ryRvSuspension == null) {
        break missingId;
      }

      return new RyInternalActivityMainBinding((LinearLayout) rootView, ryBanner, ryLlSuspension, ryRvMenu, ryRvSuspension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
