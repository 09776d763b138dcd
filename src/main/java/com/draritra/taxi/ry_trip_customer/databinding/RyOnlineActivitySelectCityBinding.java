/*
 * Gives typed access to the ry_online_activity_select_city layout: a search field, a location
 * text, a suspension title, an IndexBar and a city RecyclerView. bind resolves these five views in
 * that order and returns a binding only when every one is found. The first ID that cannot be found
 * causes a NullPointerException naming it. The inflate overloads build the layout and then
 * delegate to bind, so they share the same check.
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

/**
 * Binds ry_online_activity_select_city: the search box, the located city, the index bar with its hint and the city list.
 */
public final class RyOnlineActivitySelectCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView suspensionTitle;

  /**
   * IndexBar is a project widget. This binding only locates it by ID and does not configure it.
   */
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView cityList;

  /**
   * The constructor is public and stores whatever it is given, so a binding built directly skips
   * the checks in bind.
   */
  public RyOnlineActivitySelectCityBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull TextView locationText, @NonNull TextView suspensionTitle, @NonNull IndexBar indexBar, @NonNull RecyclerView cityList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.locationText = locationText;
    this.suspensionTitle = suspensionTitle;
    this.indexBar = indexBar;
    this.cityList = cityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOnlineActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOnlineActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.ry_online_activity_select_city, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOnlineActivitySelectCityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value at a break identifies the missing view.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both search_input and city_list are
      // missing, only search_input is named.
      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.suspension_title;
      TextView suspensionTitle = rootView.findViewById(id);
      if (suspensionTitle == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.city_list;
      RecyclerView cityList = rootView.findViewById(id);
      if (cityList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all five
      // children were found.
      return new RyOnlineActivitySelectCityBinding((LinearLayout) rootView, searchInput, locationText, suspensionTitle, indexBar, cityList);
    }
    // getResourceName can itself throw if id is unknown to these Resources. Here id always comes
    // from R, so it resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
