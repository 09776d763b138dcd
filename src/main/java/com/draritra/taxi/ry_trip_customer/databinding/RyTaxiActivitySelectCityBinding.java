/*
 * Binds the city-picker layout, which has a search field, an IndexBar, a RecyclerView list and two
 * text views under a LinearLayout root. inflate creates the tree unattached, adds it to the parent
 * when asked, then hands it to bind. bind looks up each id in a fixed order inside a labelled
 * block and returns from inside the block once every view has been found. If a lookup returns
 * null, bind breaks out with that id still held in id and throws a NullPointerException naming its
 * resource.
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

import com.draritra.taxi.ry_trip_customer.show.common.index_bar.widget.IndexBar;
import com.briroria.ruyueuser.R;

public final class RyTaxiActivitySelectCityBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ryEdtInputCity;

  @NonNull
  public final IndexBar ryIndexBar;

  @NonNull
  public final RecyclerView ryRvList;

  @NonNull
  public final TextView ryTvCurrentCity;

  @NonNull
  public final TextView ryTvSideBarHint;

  /**
   * Stores the given views as they are; only bind checks that the views exist.
   */
  public RyTaxiActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ryEdtInputCity, @NonNull IndexBar ryIndexBar,
      @NonNull RecyclerView ryRvList, @NonNull TextView ryTvCurrentCity,
      @NonNull TextView ryTvSideBarHint) {
    this.rootView = rootView;
    this.ryEdtInputCity = ryEdtInputCity;
    this.ryIndexBar = ryIndexBar;
    this.ryRvList = ryRvList;
    this.ryTvCurrentCity = ryTvCurrentCity;
    this.ryTvSideBarHint = ryTvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so root is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.ry_taxi_activity_select_city, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivitySelectCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels and local variables apart, so both compile.
    missingId: {
      id = R.id.ry_edt_input_city;
      EditText ryEdtInputCity = rootView.findViewById(id);
      if (ryEdtInputCity == null) {
        break missingId;
      }

      id = R.id.ry_index_bar;
      IndexBar ryIndexBar = rootView.findViewById(id);
      if (ryIndexBar == null) {
        break missingId;
      }

      id = R.id.ry_rv_list;
      RecyclerView ryRvList = rootView.findViewById(id);
      if (ryRvList == null) {
        break missingId;
      }

      id = R.id.ry_tv_current_city;
      TextView ryTvCurrentCity = rootView.findViewById(id);
      if (ryTvCurrentCity == null) {
        break missingId;
      }

      id = R.id.ry_tv_side_bar_hint;
      TextView ryTvSideBarHint = rootView.findViewById(id);
      if (ryTvSideBarHint == null) {
        break missingId;
      }

      // Runs only after all five views were found; the root must be a LinearLayout or this cast
      // throws.
      return new RyTaxiActivitySelectCityBinding((LinearLayout) rootView, ryEdtInputCity, ryIndexBar,
          ryRvList, ryTvCurrentCity, ryTvSideBarHint);
    }
    // Reached only by a break, so id holds the id that failed; for example, with no ry_index_bar
    // the message names R.id.ry_index_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
