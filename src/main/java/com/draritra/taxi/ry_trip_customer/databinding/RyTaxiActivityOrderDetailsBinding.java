package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.draritra.taxi.ry_trip_customer.show.common.NoScrollRecyclerView;
import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout;
import com.draritra.taxi.ry_trip_customer.show.common.TransparentScrollView;
import com.briroria.ruyueuser.R;

/**
 * Holds direct references to the views of the order details layout, so callers skip their own
 * lookups. Once bind returns, every field refers to a view that was found.
 */
public final class RyTaxiActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RyRlSecurityBinding included;

  @NonNull
  public final TransparentScrollView ryBottomSheet;

  @NonNull
  public final CoordinatorLayout ryCl;

  @NonNull
  public final FrameLayout ryFlMap;

  @NonNull
  public final ImageView ryIvCustomer;

  @NonNull
  public final ImageView ryIvLocation;

  @NonNull
  public final RyTaxiLayoutOngoingOrderBinding ryLayoutOngoingOrder;

  @NonNull
  public final RyTaxiLayoutOrderInfoBinding ryLayoutOrderInfo;

  @NonNull
  public final RyLinearLayout ryLlBottom;

  @NonNull
  public final LinearLayout ryLlTopInfo;

  @NonNull
  public final NoScrollRecyclerView ryRvAdvertisement;

  @NonNull
  public final TextView ryTvTopOrderStatus;

  @NonNull
  public final TextView ryTvTopPlateNo;

  public RyTaxiActivityOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RyRlSecurityBinding included, @NonNull TransparentScrollView ryBottomSheet,
      @NonNull CoordinatorLayout ryCl, @NonNull FrameLayout ryFlMap, @NonNull ImageView ryIvCustomer,
      @NonNull ImageView ryIvLocation, @NonNull RyTaxiLayoutOngoingOrderBinding ryLayoutOngoingOrder,
      @NonNull RyTaxiLayoutOrderInfoBinding ryLayoutOrderInfo, @NonNull RyLinearLayout ryLlBottom,
      @NonNull LinearLayout ryLlTopInfo, @NonNull NoScrollRecyclerView ryRvAdvertisement,
      @NonNull TextView ryTvTopOrderStatus, @NonNull TextView ryTvTopPlateNo) {
    this.rootView = rootView;
    this.included = included;
    this.ryBottomSheet = ryBottomSheet;
    this.ryCl = ryCl;
    this.ryFlMap = ryFlMap;
    this.ryIvCustomer = ryIvCustomer;
    this.ryIvLocation = ryIvLocation;
    this.ryLayoutOngoingOrder = ryLayoutOngoingOrder;
    this.ryLayoutOrderInfo = ryLayoutOrderInfo;
    this.ryLlBottom = ryLlBottom;
    this.ryLlTopInfo = ryLlTopInfo;
    this.ryRvAdvertisement = ryRvAdvertisement;
    this.ryTvTopOrderStatus = ryTvTopOrderStatus;
    this.ryTvTopPlateNo = ryTvTopPlateNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below. The parent, if given, still supplies
    // the layout parameters.
    View root = inflater.inflate(R.layout.ry_taxi_activity_order_details, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.included;
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      // The nested binding checks its own child views and throws its own missing-view error before
      // the remaining lookups run.
      RyRlSecurityBinding binding_included = RyRlSecurityBinding.bind(included);

      id = R.id.ry_bottom_sheet;
      TransparentScrollView ryBottomSheet = rootView.findViewById(id);
      if (ryBottomSheet == null) {
        break missingId;
      }

      // ryCl is the root itself, not a child found by id, so it and rootView are the same object.
      // A root of another type fails here with ClassCastException, not the missing-view error.
      CoordinatorLayout ryCl = (CoordinatorLayout) rootView;

      id = R.id.ry_fl_map;
      FrameLayout ryFlMap = rootView.findViewById(id);
      if (ryFlMap == null) {
        break missingId;
      }

      id = R.id.ry_iv_customer;
      ImageView ryIvCustomer = rootView.findViewById(id);
      if (ryIvCustomer == null) {
        break missingId;
      }

      id = R.id.ry_iv_location;
      ImageView ryIvLocation = rootView.findViewById(id);
      if (ryIvLocation == null) {
        break missingId;
      }

      id = R.id.ry_layout_ongoing_order;
      View ryLayoutOngoingOrder = rootView.findViewById(id);
      if (ryLayoutOngoingOrder == null) {
        break missingId;
      }
      RyTaxiLayoutOngoingOrderBinding binding_ryLayoutOngoingOrder = RyTaxiLayoutOngoingOrderBinding.bind(ryLayoutOngoingOrder);

      id = R.id.ry_layout_order_info;
      View ryLayoutOrderInfo = rootView.findViewById(id);
      if (ryLayoutOrderInfo == null) {
        break missingId;
      }
      RyTaxiLayoutOrderInfoBinding binding_ryLayoutOrderInfo = RyTaxiLayoutOrderInfoBinding.bind(ryLayoutOrderInfo);

      id = R.id.ry_ll_bottom;
      RyLinearLayout ryLlBottom = rootView.findViewById(id);
      if (ryLlBottom == null) {
        break missingId;
      }

      id = R.id.ry_ll_top_info;
      LinearLayout ryLlTopInfo = rootView.findViewById(id);
      if (ryLlTopInfo == null) {
        break missingId;
      }

      id = R.id.ry_rv_advertisement;
      NoScrollRecyclerView ryRvAdvertisement = rootView.findViewById(id);
      if (ryRvAdvertisement == null) {
        break missingId;
      }

      id = R.id.ry_tv_top_order_status;
      TextView ryTvTopOrderStatus = rootView.findViewById(id);
      if (ryTvTopOrderStatus == null) {
        break missingId;
      }

      id = R.id.ry_tv_top_plate_no;
      TextView ryTvTopPlateNo = rootView.findViewById(id);
      if (ryTvTopPlateNo == null) {
        break missingId;
      }

      return new RyTaxiActivityOrderDetailsBinding((CoordinatorLayout) rootView, binding_included,
          ryBottomSheet, ryCl, ryFlMap, ryIvCustomer, ryIvLocation, binding_ryLayoutOngoingOrder,
          binding_ryLayoutOrderInfo, ryLlBottom, ryLlTopInfo, ryRvAdvertisement, ryTvTopOrderStatus,
          ryTvTopPlateNo);
    }
    // The message names the resource rather than the raw number. For example, a layout without
    // ry_fl_map gives a message ending in "id/ry_fl_map".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
