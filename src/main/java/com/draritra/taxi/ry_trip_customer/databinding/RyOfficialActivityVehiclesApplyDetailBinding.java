/*
 * Gives typed access to the views of the ry_official_activity_vehicles_apply_detail layout, whose
 * root is a FrameLayout. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind casts that root and calls the private constructor, which looks up
 * every child by ID once so that callers can read fields instead of calling findViewById again. No
 * lookup is checked, so an ID that is absent from the layout leaves its field null.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Typed view references for ry_official_activity_vehicles_apply_detail: the instant official-car application and its actions.
 */
public final class RyOfficialActivityVehiclesApplyDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, stored with its concrete FrameLayout type so
   * that getRoot needs no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button ryBtnCancelUseCar;

  @NonNull
  public final Button ryBtnLookTrip;

  @NonNull
  public final Button ryBtnRefresh;

  @NonNull
  public final Button ryBtnUseCar;

  @NonNull
  public final FrameLayout ryInstantMapCons;

  @NonNull
  public final FrameLayout ryInstantMapContent;

  @NonNull
  public final ImageView ryIvAuditorArrow;

  @NonNull
  public final ImageView ryIvCloseMap;

  @NonNull
  public final LinearLayout ryLlProcessAuditor;

  @NonNull
  public final RecyclerView ryRvAuditor;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final ScrollView ryScrollView;

  @NonNull
  public final TextView ryTvCarType;

  @NonNull
  public final TextView ryTvEnterprise;

  @NonNull
  public final TextView ryTvName;

  @NonNull
  public final TextView ryTvOffAddress;

  @NonNull
  public final TextView ryTvOnAddress;

  @NonNull
  public final TextView ryTvPassengerCount;

  @NonNull
  public final TextView ryTvPassengers;

  @NonNull
  public final TextView ryTvPic;

  @NonNull
  public final TextView ryTvRemark;

  @NonNull
  public final TextView ryTvUseTime;

  /**
   * rootView and root are the same view, passed once typed and once as a plain View. Each
   * findViewById call searches root and its whole subtree and returns a single match, so an ID
   * repeated inside the layout binds only one of its views.
   */
  private RyOfficialActivityVehiclesApplyDetailBinding(@NonNull FrameLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    // The lookups run in field order, but none depends on another, so reordering them changes
    // nothing.
    this.ryBtnCancelUseCar = root.findViewById(R.id.ry_btn_cancel_use_car);
    this.ryBtnLookTrip = root.findViewById(R.id.ry_btn_look_trip);
    this.ryBtnRefresh = root.findViewById(R.id.ry_btn_refresh);
    this.ryBtnUseCar = root.findViewById(R.id.ry_btn_use_car);
    this.ryInstantMapCons = root.findViewById(R.id.ry_instant_map_cons);
    this.ryInstantMapContent = root.findViewById(R.id.ry_instant_map_content);
    this.ryIvAuditorArrow = root.findViewById(R.id.ry_iv_auditor_arrow);
    this.ryIvCloseMap = root.findViewById(R.id.ry_iv_close_map);
    this.ryLlProcessAuditor = root.findViewById(R.id.ry_ll_process_auditor);
    this.ryRvAuditor = root.findViewById(R.id.ry_rv_auditor);
    this.ryRvPic = root.findViewById(R.id.ry_rv_pic);
    this.ryScrollView = root.findViewById(R.id.ry_scroll_view);
    this.ryTvCarType = root.findViewById(R.id.ry_tv_car_type);
    this.ryTvEnterprise = root.findViewById(R.id.ry_tv_enterprise);
    this.ryTvName = root.findViewById(R.id.ry_tv_name);
    this.ryTvOffAddress = root.findViewById(R.id.ry_tv_off_address);
    this.ryTvOnAddress = root.findViewById(R.id.ry_tv_on_address);
    this.ryTvPassengerCount = root.findViewById(R.id.ry_tv_passenger_count);
    this.ryTvPassengers = root.findViewById(R.id.ry_tv_passengers);
    this.ryTvPic = root.findViewById(R.id.ry_tv_pic);
    this.ryTvRemark = root.findViewById(R.id.ry_tv_remark);
    this.ryTvUseTime = root.findViewById(R.id.ry_tv_use_time);
  }

  /**
   * This narrows the ViewBinding return type to FrameLayout, so callers can use frame-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root rather than a new view, so repeated calls yield the same object.
    return rootView;
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching. parent is used only to build layout
    // params, and the returned View is the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.ry_official_activity_vehicles_apply_detail, parent, false);
    // Attaching is done by hand here. With attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialActivityVehiclesApplyDetailBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when rootView is not a FrameLayout, for example a root
    // inflated from a different layout.
    return new RyOfficialActivityVehiclesApplyDetailBinding((FrameLayout) rootView, rootView);
  }
}
