/*
 * Binds the car management layout: inflate builds the view tree and passes it to bind, which looks
 * up the add-car button, the search field and the refresh layout by id. The refresh view is
 * wrapped in its own RyRefreshRecyclerviewBinding, and the root must be a LinearLayout.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

public final class RyChargeActivityCarManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addCarButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RyRefreshRecyclerviewBinding refreshLayout;

  public RyChargeActivityCarManagementBinding(@NonNull LinearLayout rootView,
      @NonNull Button addCarButton, @NonNull EditText searchEdit,
      @NonNull RyRefreshRecyclerviewBinding refreshLayout) {
    this.rootView = rootView;
    this.addCarButton = addCarButton;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityCarManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to become layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityCarManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching is then done by addView, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ry_charge_activity_car_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityCarManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_btn_add_car;
      Button addCarButton = rootView.findViewById(id);
      if (addCarButton == null) {
        break missingId;
      }

      id = R.id.ry_edt_search;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.ry_layout_refresh;
      View refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The view found under ry_layout_refresh is handed to RyRefreshRecyclerviewBinding.bind, and
      // that binding, not the raw view, is what the constructor stores.
      RyRefreshRecyclerviewBinding binding_refreshLayout = RyRefreshRecyclerviewBinding.bind(refreshLayout);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and that
      // failure does not go through the missing-id report.
      return new RyChargeActivityCarManagementBinding((LinearLayout) rootView, addCarButton,
          searchEdit, binding_refreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
