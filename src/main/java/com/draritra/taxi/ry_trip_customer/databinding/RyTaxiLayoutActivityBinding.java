/*
 * Gives typed access to the activity block included in the taxi main screen: its base container,
 * title, countdown, prize list and start button. The taxi main binding calls bind with the
 * include's root view, and inflate can also build the block on its own. Four child ids are
 * resolved once each, and the first one missing throws.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The order-reward activity block of the taxi page: title, countdown, prizes and its button.
 */
public final class RyTaxiLayoutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind passes the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout ryLlBase;

  @NonNull
  public final TextView ryTvActivityTitle;

  @NonNull
  public final TextView ryTvCountdown;

  @NonNull
  public final RecyclerView ryRvPrize;

  @NonNull
  public final Button ryBtnStart;

  private RyTaxiLayoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlBase, @NonNull TextView ryTvActivityTitle,
      @NonNull TextView ryTvCountdown, @NonNull RecyclerView ryRvPrize,
      @NonNull Button ryBtnStart) {
    this.rootView = rootView;
    this.ryLlBase = ryLlBase;
    this.ryTvActivityTitle = ryTvActivityTitle;
    this.ryTvCountdown = ryTvCountdown;
    this.ryRvPrize = ryRvPrize;
    this.ryBtnStart = ryBtnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; adding the view waits for the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.ry_taxi_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutActivityBinding bind(@NonNull View rootView) {
    // The root is cast twice, once for rootView and once for ryLlBase, so both fields point to the
    // same LinearLayout. Only the four finds that follow can throw for missing ids.
    return new RyTaxiLayoutActivityBinding((LinearLayout) rootView,
        (LinearLayout) rootView,
        find(rootView, R.id.ry_tv_activity_title),
        find(rootView, R.id.ry_tv_countdown),
        find(rootView, R.id.ry_rv_prize),
        find(rootView, R.id.ry_btn_start));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The search starts at the block's own root, so only views inside this included layout are
    // found.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
