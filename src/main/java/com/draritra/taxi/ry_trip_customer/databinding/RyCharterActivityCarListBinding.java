/*
 * Typed references to the charter car list layout, built once per inflated tree. inflate creates
 * the tree and bind looks up each view through find in constructor order, wrapping the content
 * section in a nested RyCharterLayoutContentBinding first; the first missing id aborts with a
 * NullPointerException naming it.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The charter car list: the order summary, the tips bar, car types and the cars of the chosen type.
 */
public final class RyCharterActivityCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id ry_layout_content; its inner views are reached through
   * it.
   */
  @NonNull
  public final RyCharterLayoutContentBinding ryLayoutContent;

  @NonNull
  public final TextView ryTvAddress;

  @NonNull
  public final TextView ryTvUseTime;

  @NonNull
  public final LinearLayout ryLlTips;

  @NonNull
  public final ImageView ryIvCloseTips;

  @NonNull
  public final Button ryBtnRefresh;

  @NonNull
  public final RecyclerView ryRvCarType;

  @NonNull
  public final RecyclerView ryRvCarList;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private RyCharterActivityCarListBinding(@NonNull LinearLayout rootView,
      @NonNull RyCharterLayoutContentBinding ryLayoutContent,
      @NonNull TextView ryTvAddress,
      @NonNull TextView ryTvUseTime,
      @NonNull LinearLayout ryLlTips,
      @NonNull ImageView ryIvCloseTips,
      @NonNull Button ryBtnRefresh,
      @NonNull RecyclerView ryRvCarType,
      @NonNull RecyclerView ryRvCarList) {
    this.rootView = rootView;
    this.ryLayoutContent = ryLayoutContent;
    this.ryTvAddress = ryTvAddress;
    this.ryTvUseTime = ryTvUseTime;
    this.ryLlTips = ryLlTips;
    this.ryIvCloseTips = ryIvCloseTips;
    this.ryBtnRefresh = ryBtnRefresh;
    this.ryRvCarType = ryRvCarType;
    this.ryRvCarList = ryRvCarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterActivityCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so parent only supplies layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ry_charter_activity_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterActivityCarListBinding bind(@NonNull View rootView) {
    // Arguments run left to right, so for example if both ry_ll_tips and ry_rv_car_list are
    // absent, the message names ry_ll_tips because it is looked up first. The cast requires a
    // LinearLayout root.
    return new RyCharterActivityCarListBinding((LinearLayout) rootView,
        RyCharterLayoutContentBinding.bind(find(rootView, R.id.ry_layout_content)),
        find(rootView, R.id.ry_tv_address),
        find(rootView, R.id.ry_tv_use_time),
        find(rootView, R.id.ry_ll_tips),
        find(rootView, R.id.ry_iv_close_tips),
        find(rootView, R.id.ry_btn_refresh),
        find(rootView, R.id.ry_rv_car_type),
        find(rootView, R.id.ry_rv_car_list));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The generic result is cast where each call's value is used, so an id that resolves to
    // another view class raises a ClassCastException there instead of the NullPointerException
    // below.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
