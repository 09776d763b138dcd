/*
 * Keeps typed references to the station detail layout, whose top view is a CoordinatorLayout
 * holding an app bar, toolbar, lists, tag layouts, a rating bar and many text views. Either
 * inflate overload inflates the tree and passes its root to bind. bind looks up all 32 child ids
 * in alphabetical order of their names and stops at the first one that is absent. Only when every
 * lookup succeeds does it call the constructor, which copies each reference into a final field.
 * Nothing here sets adapters, listeners or text; callers fill the views through these fields after
 * binding.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

import com.draritra.taxi.ry_trip_customer.show.common.flow_layout.TagFlowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * The views of ry_charge_activity_stations_detail_new: the collapsing picture bar, the station, its prices, devices, parking, facilities and evaluations.
 */
public final class RyChargeActivityStationsDetailNewBinding implements ViewBinding {
  /**
   * Top view, cast from the bound root; a layout whose top view is not a CoordinatorLayout fails
   * that cast with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The fields prefixed with m take their names unchanged from ids that are themselves named
   * mAppBarLayout, mCollapsingTbLayout, mFlowLayout and mToolbar.
   */
  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingTbLayout;

  /**
   * mFlowLayout and ryStationLabel are both TagFlowLayout but are bound from distinct ids, so each
   * field refers to its own view.
   */
  @NonNull
  public final TagFlowLayout mFlowLayout;

  /**
   * This is the androidx Toolbar; a platform Toolbar placed at that id would fail the typed lookup
   * in bind.
   */
  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final Button ryBtnLock;

  @NonNull
  public final ImageView ryIvParkingClose;

  @NonNull
  public final ImageView ryIvStationPic;

  @NonNull
  public final LinearLayout ryLlChargeCostDetails;

  @NonNull
  public final LinearLayout ryLlEvaluate;

  @NonNull
  public final LinearLayout ryLlEvaluateDetail;

  @NonNull
  public final LinearLayout ryLlEvaluateMore;

  @NonNull
  public final LinearLayout ryLlOtherCost;

  @NonNull
  public final LinearLayout ryLlTotalScore;

  /**
   * ryRlOtherCost (a RelativeLayout) and ryLlOtherCost (a LinearLayout) are separate views with
   * separate ids, even though their names differ only in that prefix.
   */
  @NonNull
  public final RelativeLayout ryRlOtherCost;

  @NonNull
  public final RecyclerView ryStationCostList;

  @NonNull
  public final RecyclerView ryStationDeviceStatusList;

  @NonNull
  public final TagFlowLayout ryStationLabel;

  /**
   * Typed as the library's ScaleRatingBar, so the view at ry_station_rating_bar must be that class
   * or a subclass of it.
   */
  @NonNull
  public final ScaleRatingBar ryStationRatingBar;

  @NonNull
  public final TextView ryTendParkingTime;

  @NonNull
  public final TextView ryTvChargeRegularFee;

  @NonNull
  public final TextView ryTvFreeParking;

  @NonNull
  public final TextView ryTvFreeParkingDetails;

  @NonNull
  public final TextView ryTvPicNum;

  @NonNull
  public final TextView ryTvSeatDetails;

  @NonNull
  public final TextView ryTvServiceFacilities;

  @NonNull
  public final TextView ryTvServiceProviderName;

  @NonNull
  public final TextView ryTvServiceTel;

  @NonNull
  public final TextView ryTvStationAddress;

  @NonNull
  public final TextView ryTvStationCall;

  @NonNull
  public final TextView ryTvStationEvaluateTitle;

  @NonNull
  public final TextView ryTvStationScore;

  @NonNull
  public final TextView ryTvStationTime;

  /**
   * Takes the root followed by the 32 child views, in the same order as the fields; many of them
   * share a type, so swapped arguments still compile, and a direct caller must keep to this order.
   */
  public RyChargeActivityStationsDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppBarLayout, @NonNull CollapsingToolbarLayout mCollapsingTbLayout,
      @NonNull TagFlowLayout mFlowLayout, @NonNull Toolbar mToolbar, @NonNull Button ryBtnLock,
      @NonNull ImageView ryIvParkingClose, @NonNull ImageView ryIvStationPic,
      @NonNull LinearLayout ryLlChargeCostDetails, @NonNull LinearLayout ryLlEvaluate,
      @NonNull LinearLayout ryLlEvaluateDetail, @NonNull LinearLayout ryLlEvaluateMore,
      @NonNull LinearLayout ryLlOtherCost, @NonNull LinearLayout ryLlTotalScore,
      @NonNull RelativeLayout ryRlOtherCost, @NonNull RecyclerView ryStationCostList,
      @NonNull RecyclerView ryStationDeviceStatusList, @NonNull TagFlowLayout ryStationLabel,
      @NonNull ScaleRatingBar ryStationRatingBar, @NonNull TextView ryTendParkingTime,
      @NonNull TextView ryTvChargeRegularFee, @NonNull TextView ryTvFreeParking,
      @NonNull TextView ryTvFreeParkingDetails, @NonNull TextView ryTvPicNum,
      @NonNull TextView ryTvSeatDetails, @NonNull TextView ryTvServiceFacilities,
      @NonNull TextView ryTvServiceProviderName, @NonNull TextView ryTvServiceTel,
      @NonNull TextView ryTvStationAddress, @NonNull TextView ryTvStationCall,
      @NonNull TextView ryTvStationEvaluateTitle, @NonNull TextView ryTvStationScore,
      @NonNull TextView ryTvStationTime) {
    this.rootView = rootView;
    this.mAppBarLayout = mAppBarLayout;
    this.mCollapsingTbLayout = mCollapsingTbLayout;
    this.mFlowLayout = mFlowLayout;
    this.mToolbar = mToolbar;
    this.ryBtnLock = ryBtnLock;
    this.ryIvParkingClose = ryIvParkingClose;
    this.ryIvStationPic = ryIvStationPic;
    this.ryLlChargeCostDetails = ryLlChargeCostDetails;
    this.ryLlEvaluate = ryLlEvaluate;
    this.ryLlEvaluateDetail = ryLlEvaluateDetail;
    this.ryLlEvaluateMore = ryLlEvaluateMore;
    this.ryLlOtherCost = ryLlOtherCost;
    this.ryLlTotalScore = ryLlTotalScore;
    this.ryRlOtherCost = ryRlOtherCost;
    this.ryStationCostList = ryStationCostList;
    this.ryStationDeviceStatusList = ryStationDeviceStatusList;
    this.ryStationLabel = ryStationLabel;
    this.ryStationRatingBar = ryStationRatingBar;
    this.ryTendParkingTime = ryTendParkingTime;
    this.ryTvChargeRegularFee = ryTvChargeRegularFee;
    this.ryTvFreeParking = ryTvFreeParking;
    this.ryTvFreeParkingDetails = ryTvFreeParkingDetails;
    this.ryTvPicNum = ryTvPicNum;
    this.ryTvSeatDetails = ryTvSeatDetails;
    this.ryTvServiceFacilities = ryTvServiceFacilities;
    this.ryTvServiceProviderName = ryTvServiceProviderName;
    this.ryTvServiceTel = ryTvServiceTel;
    this.ryTvStationAddress = ryTvStationAddress;
    this.ryTvStationCall = ryTvStationCall;
    this.ryTvStationEvaluateTitle = ryTvStationEvaluateTitle;
    this.ryTvStationScore = ryTvStationScore;
    this.ryTvStationTime = ryTvStationTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout itself, so callers can use its API without a cast; each call
    // returns the same instance.
    return rootView;
  }

  @NonNull
  public static RyChargeActivityStationsDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityStationsDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens through the explicit addView, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ry_charge_activity_stations_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityStationsDetailNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The order is alphabetical by id name, so ids beginning with m are checked before ids
      // beginning with ry_. For example, if both mToolbar and ry_btn_lock are missing, the message
      // names mToolbar.
      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = rootView.findViewById(id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mCollapsingTbLayout;
      CollapsingToolbarLayout mCollapsingTbLayout = rootView.findViewById(id);
      if (mCollapsingTbLayout == null) {
        break missingId;
      }

      id = R.id.mFlowLayout;
      TagFlowLayout mFlowLayout = rootView.findViewById(id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      // Typed as Button; a view of another class at ry_btn_lock throws ClassCastException here
      // rather than leaving the block.
      id = R.id.ry_btn_lock;
      Button ryBtnLock = rootView.findViewById(id);
      if (ryBtnLock == null) {
        break missingId;
      }

      id = R.id.ry_iv_parking_close;
      ImageView ryIvParkingClose = rootView.findViewById(id);
      if (ryIvParkingClose == null) {
        break missingId;
      }

      id = R.id.ry_iv_station_pic;
      ImageView ryIvStationPic = rootView.findViewById(id);
      if (ryIvStationPic == null) {
        break missingId;
      }

      // Six LinearLayout ids in a row follow; each is checked on its own, and the first one absent
      // ends the search.
      id = R.id.ry_ll_charge_cost_details;
      LinearLayout ryLlChargeCostDetails = rootView.findViewById(id);
      if (ryLlChargeCostDetails == null) {
        break missingId;
      }

      id = R.id.ry_ll_evaluate;
      LinearLayout ryLlEvaluate = rootView.findViewById(id);
      if (ryLlEvaluate == null) {
        break missingId;
      }

      id = R.id.ry_ll_evaluate_detail;
      LinearLayout ryLlEvaluateDetail = rootView.findViewById(id);
      if (ryLlEvaluateDetail == null) {
        break missingId;
      }

      id = R.id.ry_ll_evaluate_more;
      LinearLayout ryLlEvaluateMore = rootView.findViewById(id);
      if (ryLlEvaluateMore == null) {
        break missingId;
      }

      id = R.id.ry_ll_other_cost;
      LinearLayout ryLlOtherCost = rootView.findViewById(id);
      if (ryLlOtherCost == null) {
        break missingId;
      }

      id = R.id.ry_ll_total_score;
      LinearLayout ryLlTotalScore = rootView.findViewById(id);
      if (ryLlTotalScore == null) {
        break missingId;
      }

      id = R.id.ry_rl_other_cost;
      RelativeLayout ryRlOtherCost = rootView.findViewById(id);
      if (ryRlOtherCost == null) {
        break missingId;
      }

      // The two RecyclerViews are only found here; no adapter or layout manager is set in this
      // class.
      id = R.id.ry_station_cost_list;
      RecyclerView ryStationCostList = rootView.findViewById(id);
      if (ryStationCostList == null) {
        break missingId;
      }

      id = R.id.ry_station_device_status_list;
      RecyclerView ryStationDeviceStatusList = rootView.findViewById(id);
      if (ryStationDeviceStatusList == null) {
        break missingId;
      }

      id = R.id.ry_station_label;
      TagFlowLayout ryStationLabel = rootView.findViewById(id);
      if (ryStationLabel == null) {
        break missingId;
      }

      id = R.id.ry_station_rating_bar;
      ScaleRatingBar ryStationRatingBar = rootView.findViewById(id);
      if (ryStationRatingBar == null) {
        break missingId;
      }

      // ry_tend_parking_time does not follow the ry_tv_ naming but is sorted by the same rule, so
      // it is checked before every ry_tv_ id.
      id = R.id.ry_tend_parking_time;
      TextView ryTendParkingTime = rootView.findViewById(id);
      if (ryTendParkingTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_charge_regular_fee;
      TextView ryTvChargeRegularFee = rootView.findViewById(id);
      if (ryTvChargeRegularFee == null) {
        break missingId;
      }

      id = R.id.ry_tv_free_parking;
      TextView ryTvFreeParking = rootView.findViewById(id);
      if (ryTvFreeParking == null) {
        break missingId;
      }

      id = R.id.ry_tv_free_parking_details;
      TextView ryTvFreeParkingDetails = rootView.findViewById(id);
      if (ryTvFreeParkingDetails == null) {
        break missingId;
      }

      id = R.id.ry_tv_pic_num;
      TextView ryTvPicNum = rootView.findViewById(id);
      if (ryTvPicNum == null) {
        break missingId;
      }

      id = R.id.ry_tv_seat_details;
      TextView ryTvSeatDetails = rootView.findViewById(id);
      if (ryTvSeatDetails == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_facilities;
      TextView ryTvServiceFacilities = rootView.findViewById(id);
      if (ryTvServiceFacilities == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_provider_name;
      TextView ryTvServiceProviderName = rootView.findViewById(id);
      if (ryTvServiceProviderName == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_tel;
      TextView ryTvServiceTel = rootView.findViewById(id);
      if (ryTvServiceTel == null) {
        break missingId;
      }

      id = R.id.ry_tv_station_address;
      TextView ryTvStationAddress = rootView.findViewById(id);
      if (ryTvStationAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_station_call;
      TextView ryTvStationCall = rootView.findViewById(id);
      if (ryTvStationCall == null) {
        break missingId;
      }

      id = R.id.ry_tv_station_evaluate_title;
      TextView ryTvStationEvaluateTitle = rootView.findViewById(id);
      if (ryTvStationEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.ry_tv_station_score;
      TextView ryTvStationScore = rootView.findViewById(id);
      if (ryTvStationScore == null) {
        break missingId;
      }

      // This is the last lookup: if only this id is missing, all 31 earlier lookups have already
      // succeeded, and the message names ry_tv_station_time.
      id = R.id.ry_tv_station_time;
      TextView ryTvStationTime = rootView.findViewById(id);
      if (ryTvStationTime == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found, so a wrong root class is
      // reported only when no child is missing.
      return new RyChargeActivityStationsDetailNewBinding((CoordinatorLayout) rootView,
          mAppBarLayout, mCollapsingTbLayout, mFlowLayout, mToolbar, ryBtnLock, ryIvParkingClose,
          ryIvStationPic, ryLlChargeCostDetails, ryLlEvaluate, ryLlEvaluateDetail, ryLlEvaluateMore,
          ryLlOtherCost, ryLlTotalScore, ryRlOtherCost, ryStationCostList,
          ryStationDeviceStatusList, ryStationLabel, ryStationRatingBar, ryTendParkingTime,
          ryTvChargeRegularFee, ryTvFreeParking, ryTvFreeParkingDetails, ryTvPicNum,
          ryTvSeatDetails, ryTvServiceFacilities, ryTvServiceProviderName, ryTvServiceTel,
          ryTvStationAddress, ryTvStationCall, ryTvStationEvaluateTitle, ryTvStationScore,
          ryTvStationTime);
    }
    // This line is reached only through a break, with id holding the first missing id in lookup
    // order; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
