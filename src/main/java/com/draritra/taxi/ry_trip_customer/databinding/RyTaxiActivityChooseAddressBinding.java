/*
 * Gives a screen typed access to the views of the address search layout, so it does not have to
 * look them up again and again. A caller gets an instance from inflate, which builds the layout
 * and passes it to bind, or from bind alone when the view tree already exists. bind looks up each
 * required child by id once and stops at the first one that is absent. The constructor only stores
 * the results in final fields, so each reference stays fixed for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The address search page: city, search box, common address and map entries, results and recent addresses.
 */
public final class RyTaxiActivityChooseAddressBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout, so a root of another type fails with ClassCastException before any child is
   * looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvStartNavi;

  @NonNull
  public final TextView tvPickFromMap;

  @NonNull
  public final RecyclerView rvSuggest;

  @NonNull
  public final TextView ryTvHistoryAddress;

  @NonNull
  public final TextView ryTvClearHistoryAddress;

  @NonNull
  public final RecyclerView ryRvHistoryAddress;

  private RyTaxiActivityChooseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPoiName, @NonNull EditText etSearch, @NonNull TextView tvStartNavi,
      @NonNull TextView tvPickFromMap, @NonNull RecyclerView rvSuggest,
      @NonNull TextView ryTvHistoryAddress, @NonNull TextView ryTvClearHistoryAddress,
      @NonNull RecyclerView ryRvHistoryAddress) {
    this.rootView = rootView;
    this.tvPoiName = tvPoiName;
    this.etSearch = etSearch;
    this.tvStartNavi = tvStartNavi;
    this.tvPickFromMap = tvPickFromMap;
    this.rvSuggest = rvSuggest;
    this.ryTvHistoryAddress = ryTvHistoryAddress;
    this.ryTvClearHistoryAddress = ryTvClearHistoryAddress;
    this.ryRvHistoryAddress = ryRvHistoryAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is
    // always left to the step below.
    View root = inflater.inflate(R.layout.ry_taxi_activity_choose_address, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityChooseAddressBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the root cast runs first and then each find in
    // turn. The first missing id throws and no binding is created.
    return new RyTaxiActivityChooseAddressBinding((LinearLayout) rootView,
        find(rootView, R.id.tv_poi_name),
        find(rootView, R.id.et_search),
        find(rootView, R.id.tv_start_navi),
        find(rootView, R.id.tv_pick_from_map),
        find(rootView, R.id.rv_suggest),
        find(rootView, R.id.ry_tv_history_address),
        find(rootView, R.id.ry_tv_clear_history_address),
        find(rootView, R.id.ry_rv_history_address));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The type T is inferred from the constructor parameter, so a view that exists but has a
    // different class fails with ClassCastException in bind, not here.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
