/*
 * Typed references to the address chooser layout, built by bind from an inflated or existing root.
 * Like the order-list binding and unlike those using a find helper, bind here looks up each view
 * inline inside a labeled block, recording the id before each lookup; the first null breaks out of
 * the block, and the code after it turns that id into a NullPointerException message. Root and
 * constructor are public, so callers can also build an instance straight from views they already
 * hold, skipping those checks.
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
 * Views of the address chooser: city, search input, map and current-position choices, the search results and the address history.
 */
public final class RyCharterActivityChooseAddressBinding implements ViewBinding {
  /**
   * Public field, while getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvCity;

  @NonNull
  public final EditText ryEdtInputAddress;

  @NonNull
  public final LinearLayout ryLlSelectAddress;

  @NonNull
  public final TextView ryTvSelectOnMap;

  @NonNull
  public final TextView ryTvCurrentPosition;

  @NonNull
  public final RecyclerView ryRvSearchAddress;

  @NonNull
  public final TextView ryTvHistoryAddress;

  @NonNull
  public final TextView ryTvClearHistoryAddress;

  @NonNull
  public final RecyclerView ryRvHistoryAddress;

  /**
   * Public: no null checks run here, so a caller that skips bind must supply every view itself.
   */
  public RyCharterActivityChooseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvCity,
      @NonNull EditText ryEdtInputAddress,
      @NonNull LinearLayout ryLlSelectAddress,
      @NonNull TextView ryTvSelectOnMap,
      @NonNull TextView ryTvCurrentPosition,
      @NonNull RecyclerView ryRvSearchAddress,
      @NonNull TextView ryTvHistoryAddress,
      @NonNull TextView ryTvClearHistoryAddress,
      @NonNull RecyclerView ryRvHistoryAddress) {
    this.rootView = rootView;
    this.ryTvCity = ryTvCity;
    this.ryEdtInputAddress = ryEdtInputAddress;
    this.ryLlSelectAddress = ryLlSelectAddress;
    this.ryTvSelectOnMap = ryTvSelectOnMap;
    this.ryTvCurrentPosition = ryTvCurrentPosition;
    this.ryRvSearchAddress = ryRvSearchAddress;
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
  public static RyCharterActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added below only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ry_charter_activity_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterActivityChooseAddressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that came back null. Example: if
    // ry_tv_city is found but ry_edt_input_address is not, id holds ry_edt_input_address at the
    // break, the message names it, and none of the seven later ids are searched.
    int id;
    missingId: {
      id = R.id.ry_tv_city;
      // findViewById is generic, so each assignment casts; a view of another class under an id
      // throws a ClassCastException instead of breaking out.
      TextView ryTvCity = rootView.findViewById(id);
      if (ryTvCity == null) {
        break missingId;
      }

      id = R.id.ry_edt_input_address;
      EditText ryEdtInputAddress = rootView.findViewById(id);
      if (ryEdtInputAddress == null) {
        break missingId;
      }

      id = R.id.ry_ll_select_address;
      LinearLayout ryLlSelectAddress = rootView.findViewById(id);
      if (ryLlSelectAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_select_on_map;
      TextView ryTvSelectOnMap = rootView.findViewById(id);
      if (ryTvSelectOnMap == null) {
        break missingId;
      }

      id = R.id.ry_tv_current_position;
      TextView ryTvCurrentPosition = rootView.findViewById(id);
      if (ryTvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.ry_rv_search_address;
      RecyclerView ryRvSearchAddress = rootView.findViewById(id);
      if (ryRvSearchAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_history_address;
      TextView ryTvHistoryAddress = rootView.findViewById(id);
      if (ryTvHistoryAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_clear_history_address;
      TextView ryTvClearHistoryAddress = rootView.findViewById(id);
      if (ryTvClearHistoryAddress == null) {
        break missingId;
      }

      id = R.id.ry_rv_history_address;
      RecyclerView ryRvHistoryAddress = rootView.findViewById(id);
      if (ryRvHistoryAddress == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires a LinearLayout root.
      return new RyCharterActivityChooseAddressBinding((LinearLayout) rootView,
          ryTvCity,
          ryEdtInputAddress,
          ryLlSelectAddress,
          ryTvSelectOnMap,
          ryTvCurrentPosition,
          ryRvSearchAddress,
          ryTvHistoryAddress,
          ryTvClearHistoryAddress,
          ryRvHistoryAddress);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
