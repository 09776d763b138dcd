/*
 * Binds the charter form R.layout.ry_charter_layout_content, turning each needed id into a typed
 * field under a LinearLayout root. Rows are bound as LinearLayouts apart from the TextViews that
 * show values, so a row and its text are handled through separate fields. Inflate forwards to
 * bind, and nothing here sets listeners, adapters or checked state.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The charter form: start and end addresses, via points, start and end time, days and hours, product type and the transfer choice.
 */
public final class RyCharterLayoutContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ryLlStartAddress and ryLlEndAddress are the only handles for the two addresses; no address
   * TextView is bound from this layout.
   */
  @NonNull
  public final LinearLayout ryLlStartAddress;

  @NonNull
  public final LinearLayout ryLlEndAddress;

  @NonNull
  public final LinearLayout ryLlAddVia;

  /**
   * No adapter or layout manager is set on ryRvVia here.
   */
  @NonNull
  public final RecyclerView ryRvVia;

  @NonNull
  public final LinearLayout ryLlStartTime;

  @NonNull
  public final TextView ryTvStartTime;

  /**
   * ryTvTimeTip's text and visibility come from the layout XML until the caller changes them.
   */
  @NonNull
  public final TextView ryTvTimeTip;

  @NonNull
  public final TextView ryTvEndTime;

  @NonNull
  public final TextView ryTvDays;

  @NonNull
  public final TextView ryTvHours;

  @NonNull
  public final LinearLayout ryLlProductType;

  @NonNull
  public final TextView ryTvProductType;

  /**
   * ryCbTransfer is a CheckBox whose checked state starts from the layout XML; no listener is
   * attached here.
   */
  @NonNull
  public final CheckBox ryCbTransfer;

  private RyCharterLayoutContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlStartAddress,
      @NonNull LinearLayout ryLlEndAddress,
      @NonNull LinearLayout ryLlAddVia,
      @NonNull RecyclerView ryRvVia,
      @NonNull LinearLayout ryLlStartTime,
      @NonNull TextView ryTvStartTime,
      @NonNull TextView ryTvTimeTip,
      @NonNull TextView ryTvEndTime,
      @NonNull TextView ryTvDays,
      @NonNull TextView ryTvHours,
      @NonNull LinearLayout ryLlProductType,
      @NonNull TextView ryTvProductType,
      @NonNull CheckBox ryCbTransfer) {
    this.rootView = rootView;
    this.ryLlStartAddress = ryLlStartAddress;
    this.ryLlEndAddress = ryLlEndAddress;
    this.ryLlAddVia = ryLlAddVia;
    this.ryRvVia = ryRvVia;
    this.ryLlStartTime = ryLlStartTime;
    this.ryTvStartTime = ryTvStartTime;
    this.ryTvTimeTip = ryTvTimeTip;
    this.ryTvEndTime = ryTvEndTime;
    this.ryTvDays = ryTvDays;
    this.ryTvHours = ryTvHours;
    this.ryLlProductType = ryLlProductType;
    this.ryTvProductType = ryTvProductType;
    this.ryCbTransfer = ryCbTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterLayoutContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so bind gets the layout root, not the parent; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.ry_charter_layout_content, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterLayoutContentBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, and R.id.ry_cb_transfer must name a CheckBox or a subclass,
    // or this throws ClassCastException.
    return new RyCharterLayoutContentBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_ll_start_address),
        find(rootView, R.id.ry_ll_end_address),
        find(rootView, R.id.ry_ll_add_via),
        find(rootView, R.id.ry_rv_via),
        find(rootView, R.id.ry_ll_start_time),
        find(rootView, R.id.ry_tv_start_time),
        find(rootView, R.id.ry_tv_time_tip),
        find(rootView, R.id.ry_tv_end_time),
        find(rootView, R.id.ry_tv_days),
        find(rootView, R.id.ry_tv_hours),
        find(rootView, R.id.ry_ll_product_type),
        find(rootView, R.id.ry_tv_product_type),
        find(rootView, R.id.ry_cb_transfer));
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
