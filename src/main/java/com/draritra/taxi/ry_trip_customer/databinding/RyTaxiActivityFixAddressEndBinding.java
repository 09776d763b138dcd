/*
 * Gives a screen typed access to the views of the fixed-route destination layout: city label,
 * search box, common-address entry, result list and history list with its clear action. inflate
 * builds the layout and hands the root to bind, and bind may also be called on an existing tree.
 * Each required id is resolved once, and the first one absent aborts the whole binding, so a
 * binding that exists holds every view.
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
 * The fixed-route taxi's new destination page: city, search box, common addresses, results and recent addresses.
 */
public final class RyTaxiActivityFixAddressEndBinding implements ViewBinding {
  /**
   * Cast from the root that bind receives, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ryTvCity;

  @NonNull
  public final EditText ryEtSearch;

  @NonNull
  public final TextView ryTvCommonAddress;

  @NonNull
  public final RecyclerView ryRvAddress;

  @NonNull
  public final TextView ryTvHistoryAddress;

  @NonNull
  public final TextView ryTvClearHistoryAddress;

  @NonNull
  public final RecyclerView ryRvHistoryAddress;

  private RyTaxiActivityFixAddressEndBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvCity, @NonNull EditText ryEtSearch, @NonNull TextView ryTvCommonAddress,
      @NonNull RecyclerView ryRvAddress, @NonNull TextView ryTvHistoryAddress,
      @NonNull TextView ryTvClearHistoryAddress, @NonNull RecyclerView ryRvHistoryAddress) {
    this.rootView = rootView;
    this.ryTvCity = ryTvCity;
    this.ryEtSearch = ryEtSearch;
    this.ryTvCommonAddress = ryTvCommonAddress;
    this.ryRvAddress = ryRvAddress;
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
  public static RyTaxiActivityFixAddressEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no parent layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityFixAddressEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to derive layout params; adding the view waits for the flag below.
    View root = inflater.inflate(R.layout.ry_taxi_activity_fix_address_end, parent, false);
    // When the flag is true the parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityFixAddressEndBinding bind(@NonNull View rootView) {
    // Seven lookups follow the root cast in order. A missing id throws before the constructor
    // runs, so no partly filled binding can exist.
    return new RyTaxiActivityFixAddressEndBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_tv_city),
        find(rootView, R.id.ry_et_search),
        find(rootView, R.id.ry_tv_common_address),
        find(rootView, R.id.ry_rv_address),
        find(rootView, R.id.ry_tv_history_address),
        find(rootView, R.id.ry_tv_clear_history_address),
        find(rootView, R.id.ry_rv_history_address));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A found view of the wrong class is not caught here; it fails at the cast in bind, where the
    // constructor expects a specific type.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
