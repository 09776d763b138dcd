/*
 * Gives typed access to the ry_taxi_layout_order_submit layout: a LinearLayout, three TextViews
 * and a Button. inflate creates the layout and forwards the root to bind, which resolves the five
 * views once and stores them with the root. No view is looked up again afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The time, passenger, rules and call block of the accessible taxi page.
 */
public final class RyTaxiLayoutOrderSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id beneath or at the root; if the root itself has this id, this field and
   * getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout ryLlOrderSubmit;

  @NonNull
  public final TextView ryTvTime;

  @NonNull
  public final TextView ryTvPassenger;

  @NonNull
  public final TextView ryTvUseRule;

  /**
   * Must be a Button or a subclass in the layout, since a plain TextView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button ryBtnCallCar;

  private RyTaxiLayoutOrderSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlOrderSubmit, @NonNull TextView ryTvTime,
      @NonNull TextView ryTvPassenger, @NonNull TextView ryTvUseRule,
      @NonNull Button ryBtnCallCar) {
    this.rootView = rootView;
    this.ryLlOrderSubmit = ryLlOrderSubmit;
    this.ryTvTime = ryTvTime;
    this.ryTvPassenger = ryTvPassenger;
    this.ryTvUseRule = ryTvUseRule;
    this.ryBtnCallCar = ryBtnCallCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiLayoutOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiLayoutOrderSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.ry_taxi_layout_order_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiLayoutOrderSubmitBinding bind(@NonNull View rootView) {
    // ryTvTime, ryTvPassenger and ryTvUseRule are consecutive TextView parameters, so a swap in
    // this list compiles and misroutes text between them. Keep this list in constructor order.
    return new RyTaxiLayoutOrderSubmitBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_ll_order_submit),
        find(rootView, R.id.ry_tv_time),
        find(rootView, R.id.ry_tv_passenger),
        find(rootView, R.id.ry_tv_use_rule),
        find(rootView, R.id.ry_btn_call_car));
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
