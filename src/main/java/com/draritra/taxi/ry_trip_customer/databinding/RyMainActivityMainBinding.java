/*
 * Binds the main screen's LinearLayout root and resolves its view pager and tab layout in the
 * constructor. inflate always inflates without a parent and goes through bind, which only casts
 * the root.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briroria.ruyueuser.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The main screen: the pages of the tabs and the tab bar under them.
 */
public final class RyMainActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 ryViewPager;

  @NonNull
  public final TabLayout ryTabLayout;

  /**
   * The lookups happen here and are not checked, so an id missing from the layout leaves that
   * field null.
   */
  private RyMainActivityMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ryViewPager = rootView.findViewById(R.id.ry_view_pager);
    this.ryTabLayout = rootView.findViewById(R.id.ry_tab_layout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyMainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added to one.
    return bind(inflater.inflate(R.layout.ry_main_activity_main, null, false));
  }

  @NonNull
  public static RyMainActivityMainBinding bind(@NonNull View rootView) {
    return new RyMainActivityMainBinding((LinearLayout) rootView);
  }
}
