/*
 * Collects the views of ry_internal_activity_no_order: an EditText, a TextView and an included
 * list layout that gets its own binding object. bind looks up the plain views directly. For the
 * include, it finds the included root by id and hands it to RyRefreshRecyclerviewBinding.bind,
 * then stores that nested binding rather than a view. Callers reach the list's inner views through
 * ryIncludeList, while getRoot returns only this layout's outer LinearLayout.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_no_order: the trips without an order: the trip title, plate search and the refreshable list.
 */
public final class RyInternalActivityNoOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ryEdtInputPlateNo;

  /**
   * Holds a binding object, not a view; it is created from the view whose id is ry_include_list
   * inside this tree.
   */
  @NonNull
  public final RyRefreshRecyclerviewBinding ryIncludeList;

  @NonNull
  public final TextView ryTvTripTitle;

  public RyInternalActivityNoOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText ryEdtInputPlateNo, @NonNull RyRefreshRecyclerviewBinding ryIncludeList, @NonNull TextView ryTvTripTitle) {
    this.rootView = rootView;
    this.ryEdtInputPlateNo = ryEdtInputPlateNo;
    this.ryIncludeList = ryIncludeList;
    this.ryTvTripTitle = ryTvTripTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityNoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityNoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_activity_no_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityNoOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_edt_input_plate_no;
      EditText ryEdtInputPlateNo = rootView.findViewById(id);
      if (ryEdtInputPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_include_list;
      View ryIncludeList = rootView.findViewById(id);
      if (ryIncludeList == null) {
        break missingId;
      }
      // The nested bind runs before ry_tv_trip_title is checked and outside the null checks here,
      // so any exception it throws leaves this method directly instead of through the missing-id
      // report below.
      RyRefreshRecyclerviewBinding binding_ryIncludeList = RyRefreshRecyclerviewBinding.bind(ryIncludeList);

      id = R.id.ry_tv_trip_title;
      TextView ryTvTripTitle = rootView.findViewById(id);
      if (ryTvTripTitle == null) {
        break missingId;
      }

      return new RyInternalActivityNoOrderBinding((LinearLayout) rootView, ryEdtInputPlateNo, binding_ryIncludeList, ryTvTripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
