/*
 * Wraps the car picker layout in an object holding its root LinearLayout plus an EditText, a
 * Button, a RecyclerView and two TextViews found by id. inflate builds the tree and forwards to
 * bind; bind resolves the five children in order and builds the instance, or throws a
 * NullPointerException naming the first absent id.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_choose_car: the self-drive car picker: model search, filter, free-today switch, the car list and confirm.
 */
public final class RyInternalActivityChooseCarBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ryEdtInputModelName;

  @NonNull
  public final Button ryHideBoarding;

  @NonNull
  public final RecyclerView ryRvCarList;

  @NonNull
  public final TextView ryShowBoarding;

  @NonNull
  public final TextView ryShowStartButton;

  public RyInternalActivityChooseCarBinding(@NonNull LinearLayout rootView, @NonNull EditText ryEdtInputModelName, @NonNull Button ryHideBoarding, @NonNull RecyclerView ryRvCarList, @NonNull TextView ryShowBoarding, @NonNull TextView ryShowStartButton) {
    this.rootView = rootView;
    this.ryEdtInputModelName = ryEdtInputModelName;
    this.ryHideBoarding = ryHideBoarding;
    this.ryRvCarList = ryRvCarList;
    this.ryShowBoarding = ryShowBoarding;
    this.ryShowStartButton = ryShowStartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the view comes back detached,
    // with no parent to resolve its root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.ry_internal_activity_choose_car, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityChooseCarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_edt_input_model_name;
      EditText ryEdtInputModelName = rootView.findViewById(id);
      if (ryEdtInputModelName == null) {
        break missingId;
      }

      id = R.id.ry_hide_boarding;
      // ry_hide_boarding is resolved as a Button and ry_show_boarding below as a TextView; a view
      // not of that class under either id throws ClassCastException at the assignment.
      Button ryHideBoarding = rootView.findViewById(id);
      if (ryHideBoarding == null) {
        break missingId;
      }

      id = R.id.ry_rv_car_list;
      RecyclerView ryRvCarList = rootView.findViewById(id);
      if (ryRvCarList == null) {
        break missingId;
      }

      id = R.id.ry_show_boarding;
      TextView ryShowBoarding = rootView.findViewById(id);
      if (ryShowBoarding == null) {
        break missingId;
      }

      id = R.id.ry_show_start_button;
      TextView ryShowStartButton = rootView.findViewById(id);
      if (ryShowStartButton == null) {
        break missingId;
      }

      // Reached only if all five lookups passed; the cast of rootView then needs a LinearLayout
      // root.
      return new RyInternalActivityChooseCarBinding((LinearLayout) rootView, ryEdtInputModelName, ryHideBoarding, ryRvCarList, ryShowBoarding, ryShowStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
