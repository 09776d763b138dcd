/*
 * Gives the call-a-taxi screen typed access to its main layout: a coordinator root holding the map
 * area with floating actions, and a bottom sheet with the header, ongoing-order bar, taxi menu
 * with its indicator, activity block, route addresses, mileage and time, car type, time and
 * passenger pickers, option button and advertising. Two included sections, the header and the
 * activity block, are exposed as their own bindings. bind builds each one by finding the include's
 * root by id and passing that root to the nested class's bind. As in the other bindings, every
 * lookup happens once and the first missing id throws, so no half-built instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;
import com.draritra.taxi.ry_trip_customer.show.common.NoScrollRecyclerView;
import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout;
import com.draritra.taxi.ry_trip_customer.show.common.TransparentScrollView;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * The call-a-taxi page: the map with its floating actions, and the bottom sheet with the taxi menu, activity, addresses, time, passenger, estimate and advertising.
 */
public final class RyTaxiActivityTaxiMainBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root is a CoordinatorLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout ryClTaxiMain;

  @NonNull
  public final View ryViewSheetEdge;

  @NonNull
  public final LinearLayout ryViewFloatActions;

  @NonNull
  public final ImageView ryIvAction;

  @NonNull
  public final ImageView ryIvCustomer;

  @NonNull
  public final ImageView ryIvScan;

  @NonNull
  public final ImageView ryIvTaxiSuspension;

  @NonNull
  public final TransparentScrollView ryBottomSheet;

  @NonNull
  public final RyLinearLayout ryLlBottomContent;

  /**
   * A nested binding, not a view. Its views are reached through this field, and its root is the
   * view found under the ry_layout_header id.
   */
  @NonNull
  public final RyTaxiLayoutHeaderBinding ryLayoutHeader;

  @NonNull
  public final LinearLayout ryLayoutOngoingOrder;

  @NonNull
  public final RecyclerView ryTaxiMenu;

  @NonNull
  public final RectangleIndicator ryViewTaxiIndicator;

  /**
   * A nested binding built from the view under ry_layout_activity. Its bind also requires that
   * view to be a LinearLayout.
   */
  @NonNull
  public final RyTaxiLayoutActivityBinding ryLayoutActivity;

  @NonNull
  public final LinearLayout ryLlAddress;

  @NonNull
  public final LinearLayout ryViewRouteFirst;

  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final LinearLayout ryViewRouteSecond;

  @NonNull
  public final TextView ryTvEndAddress;

  /**
   * Declared as a plain View, so the layout may use any class under this id.
   */
  @NonNull
  public final View ryViewScan;

  @NonNull
  public final LinearLayout ryLlMileageAndTime;

  @NonNull
  public final TextView ryTvTotalMileage;

  @NonNull
  public final TextView ryTvEstimateTime;

  @NonNull
  public final LinearLayout ryLayoutTimeAndPassenger;

  @NonNull
  public final TextView ryTvCarType;

  @NonNull
  public final ImageView ryIvSelectCarType;

  @NonNull
  public final TextView ryTvTime;

  @NonNull
  public final ImageView ryIvSelectTime;

  @NonNull
  public final TextView ryTvPassenger;

  @NonNull
  public final TextView ryTvUnderlineFirst;

  @NonNull
  public final TextView ryTvUnderlineSecond;

  /**
   * Typed as Button even though its name says view, so the layout element under ry_view_option
   * must be a Button or a subclass of it.
   */
  @NonNull
  public final Button ryViewOption;

  @NonNull
  public final CardView ryCardViewTaxiAdv;

  @NonNull
  public final ImageView ryIvTaxiAdv;

  @NonNull
  public final NoScrollRecyclerView ryRvAdvertisement;

  /**
   * Stores thirty-five references in the order bind passes them. It does no checks, so any new
   * field has to be added here and in bind at the same position.
   */
  private RyTaxiActivityTaxiMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout ryClTaxiMain, @NonNull View ryViewSheetEdge,
      @NonNull LinearLayout ryViewFloatActions, @NonNull ImageView ryIvAction,
      @NonNull ImageView ryIvCustomer, @NonNull ImageView ryIvScan,
      @NonNull ImageView ryIvTaxiSuspension, @NonNull TransparentScrollView ryBottomSheet,
      @NonNull RyLinearLayout ryLlBottomContent, @NonNull RyTaxiLayoutHeaderBinding ryLayoutHeader,
      @NonNull LinearLayout ryLayoutOngoingOrder, @NonNull RecyclerView ryTaxiMenu,
      @NonNull RectangleIndicator ryViewTaxiIndicator,
      @NonNull RyTaxiLayoutActivityBinding ryLayoutActivity, @NonNull LinearLayout ryLlAddress,
      @NonNull LinearLayout ryViewRouteFirst, @NonNull TextView ryTvStartAddress,
      @NonNull LinearLayout ryViewRouteSecond, @NonNull TextView ryTvEndAddress,
      @NonNull View ryViewScan, @NonNull LinearLayout ryLlMileageAndTime,
      @NonNull TextView ryTvTotalMileage, @NonNull TextView ryTvEstimateTime,
      @NonNull LinearLayout ryLayoutTimeAndPassenger, @NonNull TextView ryTvCarType,
      @NonNull ImageView ryIvSelectCarType, @NonNull TextView ryTvTime,
      @NonNull ImageView ryIvSelectTime, @NonNull TextView ryTvPassenger,
      @NonNull TextView ryTvUnderlineFirst, @NonNull TextView ryTvUnderlineSecond,
      @NonNull Button ryViewOption, @NonNull CardView ryCardViewTaxiAdv,
      @NonNull ImageView ryIvTaxiAdv, @NonNull NoScrollRecyclerView ryRvAdvertisement) {
    this.rootView = rootView;
    this.ryClTaxiMain = ryClTaxiMain;
    this.ryViewSheetEdge = ryViewSheetEdge;
    this.ryViewFloatActions = ryViewFloatActions;
    this.ryIvAction = ryIvAction;
    this.ryIvCustomer = ryIvCustomer;
    this.ryIvScan = ryIvScan;
    this.ryIvTaxiSuspension = ryIvTaxiSuspension;
    this.ryBottomSheet = ryBottomSheet;
    this.ryLlBottomContent = ryLlBottomContent;
    this.ryLayoutHeader = ryLayoutHeader;
    this.ryLayoutOngoingOrder = ryLayoutOngoingOrder;
    this.ryTaxiMenu = ryTaxiMenu;
    this.ryViewTaxiIndicator = ryViewTaxiIndicator;
    this.ryLayoutActivity = ryLayoutActivity;
    this.ryLlAddress = ryLlAddress;
    this.ryViewRouteFirst = ryViewRouteFirst;
    this.ryTvStartAddress = ryTvStartAddress;
    this.ryViewRouteSecond = ryViewRouteSecond;
    this.ryTvEndAddress = ryTvEndAddress;
    this.ryViewScan = ryViewScan;
    this.ryLlMileageAndTime = ryLlMileageAndTime;
    this.ryTvTotalMileage = ryTvTotalMileage;
    this.ryTvEstimateTime = ryTvEstimateTime;
    this.ryLayoutTimeAndPassenger = ryLayoutTimeAndPassenger;
    this.ryTvCarType = ryTvCarType;
    this.ryIvSelectCarType = ryIvSelectCarType;
    this.ryTvTime = ryTvTime;
    this.ryIvSelectTime = ryIvSelectTime;
    this.ryTvPassenger = ryTvPassenger;
    this.ryTvUnderlineFirst = ryTvUnderlineFirst;
    this.ryTvUnderlineSecond = ryTvUnderlineSecond;
    this.ryViewOption = ryViewOption;
    this.ryCardViewTaxiAdv = ryCardViewTaxiAdv;
    this.ryIvTaxiAdv = ryIvTaxiAdv;
    this.ryRvAdvertisement = ryRvAdvertisement;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityTaxiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityTaxiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.ry_taxi_activity_taxi_main, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityTaxiMainBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right: first the root cast, then each find. The two nested
    // bind calls run at their own positions, so a missing view inside the header stops the build
    // before any later id is looked up.
    return new RyTaxiActivityTaxiMainBinding((CoordinatorLayout) rootView,
        find(rootView, R.id.ry_cl_taxi_main),
        find(rootView, R.id.ry_view_sheet_edge),
        find(rootView, R.id.ry_view_float_actions),
        find(rootView, R.id.ry_iv_action),
        find(rootView, R.id.ry_iv_customer),
        find(rootView, R.id.ry_iv_scan),
        find(rootView, R.id.ry_iv_taxi_suspension),
        find(rootView, R.id.ry_bottom_sheet),
        find(rootView, R.id.ry_ll_bottom_content),
        RyTaxiLayoutHeaderBinding.bind(find(rootView, R.id.ry_layout_header)),
        find(rootView, R.id.ry_layout_ongoing_order),
        find(rootView, R.id.ry_taxi_menu),
        find(rootView, R.id.ry_view_taxi_indicator),
        RyTaxiLayoutActivityBinding.bind(find(rootView, R.id.ry_layout_activity)),
        find(rootView, R.id.ry_ll_address),
        find(rootView, R.id.ry_view_route_first),
        find(rootView, R.id.ry_tv_start_address),
        find(rootView, R.id.ry_view_route_second),
        find(rootView, R.id.ry_tv_end_address),
        find(rootView, R.id.ry_view_scan),
        find(rootView, R.id.ry_ll_mileage_and_time),
        find(rootView, R.id.ry_tv_total_mileage),
        find(rootView, R.id.ry_tv_estimate_time),
        find(rootView, R.id.ry_layout_time_and_passenger),
        find(rootView, R.id.ry_tv_car_type),
        find(rootView, R.id.ry_iv_select_car_type),
        find(rootView, R.id.ry_tv_time),
        find(rootView, R.id.ry_iv_select_time),
        find(rootView, R.id.ry_tv_passenger),
        find(rootView, R.id.ry_tv_underline_first),
        find(rootView, R.id.ry_tv_underline_second),
        find(rootView, R.id.ry_view_option),
        find(rootView, R.id.ry_card_view_taxi_adv),
        find(rootView, R.id.ry_iv_taxi_adv),
        find(rootView, R.id.ry_rv_advertisement));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches the whole subtree, so ids inside included layouts are found here too, which the
    // nested binds rely on.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Returned without a class check; a mismatch shows up as ClassCastException at the cast in
    // bind.
    return view;
  }
}
