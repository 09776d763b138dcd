/*
 * Wraps the dispatch car picker layout in an object holding its root LinearLayout and seven child
 * views, among them a RyRefreshLayout from the show.common.refresh_layout package. Both inflate
 * overloads end in bind, which finds each child by id, builds the instance once all are present,
 * and otherwise throws a NullPointerException naming the first absent id. The instance holds only
 * these final references.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritra.taxi.ry_trip_customer.show.common.refresh_layout.RyRefreshLayout;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_choose_dispatch_car: the dispatch car picker: plate search, filter, free-today switch, the refreshable car list and confirm.
 */
public final class RyInternalActivityChooseDispatchCarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnConfirm;

  @NonNull
  public final CheckBox ryCbFreeToday;

  @NonNull
  public final EditText ryEdtInputPlateNo;

  @NonNull
  public final LinearLayout ryLlFreeToday;

  /**
   * Typed with RyRefreshLayout, so the view under ry_refresh_layout has to be that class or a
   * subclass of it.
   */
  @NonNull
  public final RyRefreshLayout ryRefreshLayout;

  @NonNull
  public final RecyclerView ryRvCarList;

  @NonNull
  public final TextView ryTvFilter;

  /**
   * rootView and ryLlFreeToday share a type, so swapping them at the call in bind would compile
   * and quietly mix up the two fields.
   */
  public RyInternalActivityChooseDispatchCarBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnConfirm, @NonNull CheckBox ryCbFreeToday, @NonNull EditText ryEdtInputPlateNo, @NonNull LinearLayout ryLlFreeToday, @NonNull RyRefreshLayout ryRefreshLayout, @NonNull RecyclerView ryRvCarList, @NonNull TextView ryTvFilter) {
    this.rootView = rootView;
    this.ryBtnConfirm = ryBtnConfirm;
    this.ryCbFreeToday = ryCbFreeToday;
    this.ryEdtInputPlateNo = ryEdtInputPlateNo;
    this.ryLlFreeToday = ryLlFreeToday;
    this.ryRefreshLayout = ryRefreshLayout;
    this.ryRvCarList = ryRvCarList;
    this.ryTvFilter = ryTvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityChooseDispatchCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityChooseDispatchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the flag, so inflate returns the layout root, not parent;
    // parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.ry_internal_activity_choose_dispatch_car, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityChooseDispatchCarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_btn_confirm;
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ry_cb_free_today;
      CheckBox ryCbFreeToday = rootView.findViewById(id);
      if (ryCbFreeToday == null) {
        break missingId;
      }

      id = R.id.ry_edt_input_plate_no;
      EditText ryEdtInputPlateNo = rootView.findViewById(id);
      if (ryEdtInputPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_ll_free_today;
      LinearLayout ryLlFreeToday = rootView.findViewById(id);
      if (ryLlFreeToday == null) {
        break missingId;
      }

      id = R.id.ry_refresh_layout;
      // The generic findViewById casts to RyRefreshLayout at this assignment; a view of another
      // class under this id throws ClassCastException rather than breaking out.
      RyRefreshLayout ryRefreshLayout = rootView.findViewById(id);
      if (ryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_rv_car_list;
      RecyclerView ryRvCarList = rootView.findViewById(id);
      if (ryRvCarList == null) {
        break missingId;
      }

      id = R.id.ry_tv_filter;
      TextView ryTvFilter = rootView.findViewById(id);
      if (ryTvFilter == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast still needs the root element to be a LinearLayout.
      return new RyInternalActivityChooseDispatchCarBinding((LinearLayout) rootView, ryBtnConfirm, ryCbFreeToday, ryEdtInputPlateNo, ryLlFreeToday, ryRefreshLayout, ryRvCarList, ryTvFilter);
    }
    // Example: with ry_btn_confirm and ry_cb_free_today present but ry_edt_input_plate_no absent,
    // id holds R.id.ry_edt_input_plate_no here and the four later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
