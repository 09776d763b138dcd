/*
 * Holds typed references to the views of the order-details layout, so callers reach them through
 * fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.ry_taxi_activity_order_details without attaching it, adds it to the parent only when
 * asked, and then passes the root to bind. bind looks up each id under the root and wraps three
 * included sub-layouts in their own bindings. A view that cannot be found stops bind with a
 * NullPointerException naming the resource id, so the layout's ids and this class must stay in
 * step.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;
import com.draritra.taxi.ry_trip_customer.show.common.NoScrollRecyclerView;
import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout;
import com.draritra.taxi.ry_trip_customer.show.common.TransparentScrollView;

/**
 * The taxi order page: the map, its buttons, the top status bar and the bottom sheet with the ongoing-order bar, the order card and advertising.
 */
public final class RyTaxiActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the inflated CoordinatorLayout itself, not a
   * child of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout ryLlTopInfo;

  @NonNull
  public final TextView ryTvOrderStatus;

  @NonNull
  public final TextView ryTvPlateNo;

  /**
   * A binding for an included layout rather than a single view, built by wrapping the view found
   * under ry_layout_network_error.
   */
  @NonNull
  public final RyTaxiLayoutNetworkErrorBinding ryLayoutNetworkError;

  @NonNull
  public final LinearLayout ryLlMapButtons;

  @NonNull
  public final ImageView ryIvNetworkState;

  @NonNull
  public final ImageView ryIvCustomer;

  @NonNull
  public final TransparentScrollView ryBottomSheet;

  @NonNull
  public final LinearLayout ryLayoutContent;

  @NonNull
  public final RyLinearLayout ryLlSheetHeader;

  @NonNull
  public final RyTaxiLayoutOngoingOrderBinding ryLayoutOngoingOrder;

  @NonNull
  public final RyTaxiLayoutOrderInfoBinding ryLayoutOrderInfo;

  @NonNull
  public final NoScrollRecyclerView ryRvAdvertisement;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private RyTaxiActivityOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout ryLlTopInfo, @NonNull TextView ryTvOrderStatus,
      @NonNull TextView ryTvPlateNo, @NonNull RyTaxiLayoutNetworkErrorBinding ryLayoutNetworkError,
      @NonNull LinearLayout ryLlMapButtons, @NonNull ImageView ryIvNetworkState,
      @NonNull ImageView ryIvCustomer, @NonNull TransparentScrollView ryBottomSheet,
      @NonNull LinearLayout ryLayoutContent, @NonNull RyLinearLayout ryLlSheetHeader,
      @NonNull RyTaxiLayoutOngoingOrderBinding ryLayoutOngoingOrder,
      @NonNull RyTaxiLayoutOrderInfoBinding ryLayoutOrderInfo,
      @NonNull NoScrollRecyclerView ryRvAdvertisement) {
    this.rootView = rootView;
    this.ryLlTopInfo = ryLlTopInfo;
    this.ryTvOrderStatus = ryTvOrderStatus;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryLayoutNetworkError = ryLayoutNetworkError;
    this.ryLlMapButtons = ryLlMapButtons;
    this.ryIvNetworkState = ryIvNetworkState;
    this.ryIvCustomer = ryIvCustomer;
    this.ryBottomSheet = ryBottomSheet;
    this.ryLayoutContent = ryLayoutContent;
    this.ryLlSheetHeader = ryLlSheetHeader;
    this.ryLayoutOngoingOrder = ryLayoutOngoingOrder;
    this.ryLayoutOrderInfo = ryLayoutOrderInfo;
    this.ryRvAdvertisement = ryRvAdvertisement;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so root is the layout's
    // own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.ry_taxi_activity_order_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The root element must be a CoordinatorLayout for this cast to succeed. Arguments are
    // evaluated left to right, so the first id that is missing in this order is the one reported,
    // and a nested bind can also throw for a view inside its own sub-layout.
    return new RyTaxiActivityOrderDetailsBinding((CoordinatorLayout) rootView,
        find(rootView, R.id.ry_ll_top_info),
        find(rootView, R.id.ry_tv_order_status),
        find(rootView, R.id.ry_tv_plate_no),
        RyTaxiLayoutNetworkErrorBinding.bind(find(rootView, R.id.ry_layout_network_error)),
        find(rootView, R.id.ry_ll_map_buttons),
        find(rootView, R.id.ry_iv_network_state),
        find(rootView, R.id.ry_iv_customer),
        find(rootView, R.id.ry_bottom_sheet),
        find(rootView, R.id.ry_layout_content),
        find(rootView, R.id.ry_ll_sheet_header),
        RyTaxiLayoutOngoingOrderBinding.bind(find(rootView, R.id.ry_layout_ongoing_order)),
        RyTaxiLayoutOrderInfoBinding.bind(find(rootView, R.id.ry_layout_order_info)),
        find(rootView, R.id.ry_rv_advertisement));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // findViewById searches rootView and its descendants; T is inferred from where the result is
    // used, so a view of the wrong class fails with a ClassCastException there rather than here.
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the int id into its readable resource name, and is called only on
      // this failure path.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
