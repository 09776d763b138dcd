/*
 * Binds the charge bill layout: inflate builds the view tree from ry_charge_activity_charge_bill
 * and hands it to bind, which looks up four buttons, a content LinearLayout, a RecyclerView and
 * fifteen TextViews by id in a fixed order. The found views go to the constructor and are exposed
 * as public final fields beside the LinearLayout root. A missing id ends the lookup and raises
 * NullPointerException naming that id.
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
 * Holds the twenty-one views of ry_charge_activity_charge_bill; bind returns an instance only when
 * every one is found.
 */
public final class RyChargeActivityChargeBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four buttons come from ry_btn_add, ry_btn_analysis, ry_btn_confirm and ry_btn_detection,
   * in that order within bind.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final Button analysisButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button detectionButton;

  /**
   * Bound from ry_ll_content; the list field below comes from ry_rv_list.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * The fifteen TextViews are looked up in alphabetical order of their ids, from
   * ry_tv_average_cost to ry_tv_total_mileage, which is also the order the constructor takes them.
   */
  @NonNull
  public final TextView averageCostText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView electricityCostText;

  @NonNull
  public final TextView improveMileageText;

  @NonNull
  public final TextView mileageTipText;

  @NonNull
  public final TextView noCarText;

  @NonNull
  public final TextView noneDataText;

  @NonNull
  public final TextView plateNoText;

  @NonNull
  public final TextView seatCostText;

  @NonNull
  public final TextView selectCarText;

  @NonNull
  public final TextView serviceCostText;

  @NonNull
  public final TextView timeFilterText;

  @NonNull
  public final TextView totalCostText;

  @NonNull
  public final TextView totalElectricityText;

  @NonNull
  public final TextView totalMileageText;

  /**
   * Stores each reference as given, with no null or type checks; bind is where presence is
   * verified, so code calling this constructor directly must pass views it has already found.
   */
  public RyChargeActivityChargeBillBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull Button analysisButton, @NonNull Button confirmButton,
      @NonNull Button detectionButton,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView listView,
      @NonNull TextView averageCostText, @NonNull TextView discountAmountText,
      @NonNull TextView electricityCostText, @NonNull TextView improveMileageText,
      @NonNull TextView mileageTipText, @NonNull TextView noCarText, @NonNull TextView noneDataText,
      @NonNull TextView plateNoText, @NonNull TextView seatCostText,
      @NonNull TextView selectCarText, @NonNull TextView serviceCostText,
      @NonNull TextView timeFilterText, @NonNull TextView totalCostText,
      @NonNull TextView totalElectricityText, @NonNull TextView totalMileageText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.analysisButton = analysisButton;
    this.confirmButton = confirmButton;
    this.detectionButton = detectionButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.averageCostText = averageCostText;
    this.discountAmountText = discountAmountText;
    this.electricityCostText = electricityCostText;
    this.improveMileageText = improveMileageText;
    this.mileageTipText = mileageTipText;
    this.noCarText = noCarText;
    this.noneDataText = noneDataText;
    this.plateNoText = plateNoText;
    this.seatCostText = seatCostText;
    this.selectCarText = selectCarText;
    this.serviceCostText = serviceCostText;
    this.timeFilterText = timeFilterText;
    this.totalCostText = totalCostText;
    this.totalElectricityText = totalElectricityText;
    this.totalMileageText = totalMileageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityChargeBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to become layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityChargeBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which is
    // what bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.ry_charge_activity_charge_bill, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityChargeBillBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss, so if ry_btn_add and
      // ry_tv_total_mileage were both absent, only ry_btn_add would be reported.
      id = R.id.ry_btn_add;
      // findViewById's generic result is cast to Button on assignment, so a view with this id but
      // another type throws ClassCastException instead of reaching the missing-id path.
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ry_btn_analysis;
      Button analysisButton = rootView.findViewById(id);
      if (analysisButton == null) {
        break missingId;
      }

      id = R.id.ry_btn_confirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ry_btn_detection;
      Button detectionButton = rootView.findViewById(id);
      if (detectionButton == null) {
        break missingId;
      }

      id = R.id.ry_ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ry_rv_list;
      // The view under ry_rv_list must be a RecyclerView or a subclass of it for this assignment
      // to succeed.
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ry_tv_average_cost;
      // Every lookup searches the whole tree under rootView, so these views may sit at any depth,
      // not only as direct children.
      TextView averageCostText = rootView.findViewById(id);
      if (averageCostText == null) {
        break missingId;
      }

      id = R.id.ry_tv_discount_amount;
      TextView discountAmountText = rootView.findViewById(id);
      if (discountAmountText == null) {
        break missingId;
      }

      id = R.id.ry_tv_electricity_cost;
      TextView electricityCostText = rootView.findViewById(id);
      if (electricityCostText == null) {
        break missingId;
      }

      id = R.id.ry_tv_improve_mileage;
      TextView improveMileageText = rootView.findViewById(id);
      if (improveMileageText == null) {
        break missingId;
      }

      id = R.id.ry_tv_mileage_tip;
      TextView mileageTipText = rootView.findViewById(id);
      if (mileageTipText == null) {
        break missingId;
      }

      id = R.id.ry_tv_no_car;
      TextView noCarText = rootView.findViewById(id);
      if (noCarText == null) {
        break missingId;
      }

      id = R.id.ry_tv_none_data;
      TextView noneDataText = rootView.findViewById(id);
      if (noneDataText == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_no;
      TextView plateNoText = rootView.findViewById(id);
      if (plateNoText == null) {
        break missingId;
      }

      id = R.id.ry_tv_seat_cost;
      TextView seatCostText = rootView.findViewById(id);
      if (seatCostText == null) {
        break missingId;
      }

      id = R.id.ry_tv_select_car;
      TextView selectCarText = rootView.findViewById(id);
      if (selectCarText == null) {
        break missingId;
      }

      id = R.id.ry_tv_service_cost;
      TextView serviceCostText = rootView.findViewById(id);
      if (serviceCostText == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_filter;
      TextView timeFilterText = rootView.findViewById(id);
      if (timeFilterText == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_cost;
      TextView totalCostText = rootView.findViewById(id);
      if (totalCostText == null) {
        break missingId;
      }

      id = R.id.ry_tv_total_electricity;
      TextView totalElectricityText = rootView.findViewById(id);
      if (totalElectricityText == null) {
        break missingId;
      }

      // This is the last check; passing it means all twenty-one views exist, and id is left at
      // ry_tv_total_mileage but no longer used.
      id = R.id.ry_tv_total_mileage;
      TextView totalMileageText = rootView.findViewById(id);
      if (totalMileageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException after every id check has passed.
      return new RyChargeActivityChargeBillBinding((LinearLayout) rootView, addButton,
          analysisButton, confirmButton, detectionButton, contentLayout, listView, averageCostText,
          discountAmountText, electricityCostText, improveMileageText, mileageTipText, noCarText,
          noneDataText, plateNoText, seatCostText, selectCarText, serviceCostText, timeFilterText,
          totalCostText, totalElectricityText, totalMileageText);
    }
    // id still holds the value that failed, so getResourceName yields that view's full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
