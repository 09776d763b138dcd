/*
 * Binds the address card R.layout.ry_charter_layout_address_info, either inflated here or, through
 * bind, as an include inside a larger screen such as the renewal page's ry_layout_address_info.
 * Every field is found under the card's own LinearLayout root, so two cards on one screen keep
 * separate references.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The charter address card: use time and days, boarding and alighting addresses, via points and the passenger row.
 */
public final class RyCharterLayoutAddressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ryTvUseTime;

  @NonNull
  public final TextView ryTvUseDay;

  @NonNull
  public final TextView ryTvOnAddress;

  /**
   * ryRvVia arrives with no adapter or layout manager; the caller fills it.
   */
  @NonNull
  public final RecyclerView ryRvVia;

  @NonNull
  public final TextView ryTvOffAddress;

  /**
   * Typed only as View, so any widget under R.id.ry_line_passenger binds without a cast error.
   */
  @NonNull
  public final View ryLinePassenger;

  /**
   * ryLlPassenger and ryTvPassenger are bound separately, so the row container and its text are
   * changed through different fields.
   */
  @NonNull
  public final LinearLayout ryLlPassenger;

  @NonNull
  public final TextView ryTvPassenger;

  private RyCharterLayoutAddressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvUseTime,
      @NonNull TextView ryTvUseDay,
      @NonNull TextView ryTvOnAddress,
      @NonNull RecyclerView ryRvVia,
      @NonNull TextView ryTvOffAddress,
      @NonNull View ryLinePassenger,
      @NonNull LinearLayout ryLlPassenger,
      @NonNull TextView ryTvPassenger) {
    this.rootView = rootView;
    this.ryTvUseTime = ryTvUseTime;
    this.ryTvUseDay = ryTvUseDay;
    this.ryTvOnAddress = ryTvOnAddress;
    this.ryRvVia = ryRvVia;
    this.ryTvOffAddress = ryTvOffAddress;
    this.ryLinePassenger = ryLinePassenger;
    this.ryLlPassenger = ryLlPassenger;
    this.ryTvPassenger = ryTvPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterLayoutAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterLayoutAddressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view as the card's root for bind; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.ry_charter_layout_address_info, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterLayoutAddressInfoBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; for an include inside another layout, this is the view
    // found under the include's id.
    return new RyCharterLayoutAddressInfoBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_tv_use_time),
        find(rootView, R.id.ry_tv_use_day),
        find(rootView, R.id.ry_tv_on_address),
        find(rootView, R.id.ry_rv_via),
        find(rootView, R.id.ry_tv_off_address),
        find(rootView, R.id.ry_line_passenger),
        find(rootView, R.id.ry_ll_passenger),
        find(rootView, R.id.ry_tv_passenger));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
