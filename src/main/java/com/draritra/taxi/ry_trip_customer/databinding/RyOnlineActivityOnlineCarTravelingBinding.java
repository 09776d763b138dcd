/*
 * Gives typed access to the ry_online_activity_online_car_traveling layout: two included layouts,
 * wrapped in their own bindings, plus a refresh image. bind checks each required view in turn and
 * returns only when all of them are present. Otherwise it throws a NullPointerException that names
 * the first missing ID. The public constructor accepts views that have already been resolved, so
 * that path skips these checks.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Binds ry_online_activity_online_car_traveling: the map controls, the refresh button and the included order panel.
 */
public final class RyOnlineActivityOnlineCarTravelingBinding implements ViewBinding {
  /**
   * The field is public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RyOnlineLayoutMapControlBinding ryLayoutMapControl;

  @NonNull
  public final ImageView ryIvRefresh;

  @NonNull
  public final RyOnlineLayoutOrderInfoBinding ryLayoutOrderInfo;

  /**
   * Stores the given references without validation; only bind guarantees that they came from one
   * layout and are non-null.
   */
  public RyOnlineActivityOnlineCarTravelingBinding(@NonNull LinearLayout rootView, @NonNull RyOnlineLayoutMapControlBinding ryLayoutMapControl, @NonNull ImageView ryIvRefresh, @NonNull RyOnlineLayoutOrderInfoBinding ryLayoutOrderInfo) {
    this.rootView = rootView;
    this.ryLayoutMapControl = ryLayoutMapControl;
    this.ryIvRefresh = ryIvRefresh;
    this.ryLayoutOrderInfo = ryLayoutOrderInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOnlineActivityOnlineCarTravelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOnlineActivityOnlineCarTravelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_online_activity_online_car_traveling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOnlineActivityOnlineCarTravelingBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Falling out of
    // the block happens only through a break, because the success path returns from inside it.
    missingId: {
      id = R.id.ry_layout_map_control;
      View ryLayoutMapControlView = rootView.findViewById(id);
      if (ryLayoutMapControlView == null) {
        break missingId;
      }
      // The map control binding is built before the later IDs are checked, so a missing refresh
      // view still costs this nested bind.
      RyOnlineLayoutMapControlBinding ryLayoutMapControl = RyOnlineLayoutMapControlBinding.bind(ryLayoutMapControlView);

      id = R.id.ry_iv_refresh;
      // Example: if ry_layout_map_control is found but ry_iv_refresh is not, id is
      // R.id.ry_iv_refresh at the break, and the exception message names that ID.
      ImageView ryIvRefresh = rootView.findViewById(id);
      if (ryIvRefresh == null) {
        break missingId;
      }

      id = R.id.ry_layout_order_info;
      View ryLayoutOrderInfoView = rootView.findViewById(id);
      if (ryLayoutOrderInfoView == null) {
        break missingId;
      }
      RyOnlineLayoutOrderInfoBinding ryLayoutOrderInfo = RyOnlineLayoutOrderInfoBinding.bind(ryLayoutOrderInfoView);

      return new RyOnlineActivityOnlineCarTravelingBinding((LinearLayout) rootView, ryLayoutMapControl, ryIvRefresh, ryLayoutOrderInfo);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The local
    // variable shares the label's name, which Java allows because labels and variables are in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
