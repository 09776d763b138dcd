/*
 * Binds the more-menu screen's LinearLayout root and its menu RecyclerView. inflate inflates
 * without a parent and hands the root to bind. bind casts the root, and the private constructor
 * looks up ry_rv_menu.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The more-menu screen: its title bar (looked up by TitleView) and the grid of menu items.
 */
public final class RyMainActivityMoreMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryRvMenu;

  private RyMainActivityMoreMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // An unchecked lookup: if the layout has no ry_rv_menu, this field is null.
    this.ryRvMenu = rootView.findViewById(R.id.ry_rv_menu);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyMainActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ry_main_activity_more_menu, null, false));
  }

  @NonNull
  public static RyMainActivityMoreMenuBinding bind(@NonNull View rootView) {
    // Only the cast can fail here, with ClassCastException, if the root is not a LinearLayout.
    return new RyMainActivityMoreMenuBinding((LinearLayout) rootView);
  }
}
