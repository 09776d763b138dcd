/*
 * Binds the task info layout: twenty-one child views under a LinearLayout root, including four
 * buttons, an ImageView, five LinearLayouts, a RecyclerView and ten TextViews. Both inflate
 * overloads inflate ry_internal_activity_task_info and hand its root to bind. bind looks up each
 * id in a fixed order, returns a fully populated binding when all are found, and otherwise throws,
 * naming the first one absent. The ids ry_rv_via and ry_tv_plate_no are also looked up by the
 * supplementary order binding, but each lookup is confined to its own rootView.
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
 * The views of ry_internal_activity_task_info: a driver's task: plate, times, route, passengers, remarks and the task buttons.
 */
public final class RyInternalActivityTaskInfoBinding implements ViewBinding {
  /**
   * The same object getRoot returns; all twenty-one child fields were found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnDispatchAction;

  @NonNull
  public final Button ryBtnReturnCancel;

  @NonNull
  public final Button ryBtnReturnCar;

  @NonNull
  public final Button ryBtnReturnDelay;

  @NonNull
  public final ImageView ryIvArrow;

  @NonNull
  public final LinearLayout ryLlDetail;

  @NonNull
  public final LinearLayout ryLlExpand;

  @NonNull
  public final LinearLayout ryLlExpandContent;

  @NonNull
  public final LinearLayout ryLlPassengers;

  @NonNull
  public final LinearLayout ryLlUseCarType;

  @NonNull
  public final RecyclerView ryRvVia;

  @NonNull
  public final TextView ryTvBackRemark;

  @NonNull
  public final TextView ryTvEnd;

  @NonNull
  public final TextView ryTvExpectEndTime;

  @NonNull
  public final TextView ryTvPassengers;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvRemark;

  @NonNull
  public final TextView ryTvReturnCarHint;

  @NonNull
  public final TextView ryTvStart;

  @NonNull
  public final TextView ryTvUseCarType;

  @NonNull
  public final TextView ryTvUseTime;

  /**
   * Stores the references with no checks of its own; bind passes them in field order, and with ten
   * TextViews and five LinearLayouts adjacent, a swapped pair would compile and bind the wrong
   * views.
   */
  public RyInternalActivityTaskInfoBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnDispatchAction, @NonNull Button ryBtnReturnCancel, @NonNull Button ryBtnReturnCar, @NonNull Button ryBtnReturnDelay, @NonNull ImageView ryIvArrow, @NonNull LinearLayout ryLlDetail, @NonNull LinearLayout ryLlExpand, @NonNull LinearLayout ryLlExpandContent, @NonNull LinearLayout ryLlPassengers, @NonNull LinearLayout ryLlUseCarType, @NonNull RecyclerView ryRvVia, @NonNull TextView ryTvBackRemark, @NonNull TextView ryTvEnd, @NonNull TextView ryTvExpectEndTime, @NonNull TextView ryTvPassengers, @NonNull TextView ryTvPlateNo, @NonNull TextView ryTvRemark, @NonNull TextView ryTvReturnCarHint, @NonNull TextView ryTvStart, @NonNull TextView ryTvUseCarType, @NonNull TextView ryTvUseTime) {
    this.rootView = rootView;
    this.ryBtnDispatchAction = ryBtnDispatchAction;
    this.ryBtnReturnCancel = ryBtnReturnCancel;
    this.ryBtnReturnCar = ryBtnReturnCar;
    this.ryBtnReturnDelay = ryBtnReturnDelay;
    this.ryIvArrow = ryIvArrow;
    this.ryLlDetail = ryLlDetail;
    this.ryLlExpand = ryLlExpand;
    this.ryLlExpandContent = ryLlExpandContent;
    this.ryLlPassengers = ryLlPassengers;
    this.ryLlUseCarType = ryLlUseCarType;
    this.ryRvVia = ryRvVia;
    this.ryTvBackRemark = ryTvBackRemark;
    this.ryTvEnd = ryTvEnd;
    this.ryTvExpectEndTime = ryTvExpectEndTime;
    this.ryTvPassengers = ryTvPassengers;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryTvRemark = ryTvRemark;
    this.ryTvReturnCarHint = ryTvReturnCarHint;
    this.ryTvStart = ryTvStart;
    this.ryTvUseCarType = ryTvUseCarType;
    this.ryTvUseTime = ryTvUseTime;
  }

  /**
   * Satisfies ViewBinding, letting code that handles any binding reach this tree's root without
   * the concrete class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is detached and
   * its layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static RyInternalActivityTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than parent, which
    // bind must receive; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.ry_internal_activity_task_info, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityTaskInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup sets id before searching, so leaving the block keeps the id that failed; for
    // example, if ry_ll_expand and ry_tv_use_time are both absent, only ry_ll_expand is reported
    // because it is searched first.
    missingId: {
      id = R.id.ry_btn_dispatch_action;
      // findViewById searches rootView and its descendants, and the assignment casts the result,
      // so a view with this id that is not a Button throws ClassCastException rather than the
      // missing-view exception.
      Button ryBtnDispatchAction = rootView.findViewById(id);
      if (ryBtnDispatchAction == null) {
        break missingId;
      }

      id = R.id.ry_btn_return_cancel;
      Button ryBtnReturnCancel = rootView.findViewById(id);
      if (ryBtnReturnCancel == null) {
        break missingId;
      }

      id = R.id.ry_btn_return_car;
      Button ryBtnReturnCar = rootView.findViewById(id);
      if (ryBtnReturnCar == null) {
        break missingId;
      }

      id = R.id.ry_btn_return_delay;
      Button ryBtnReturnDelay = rootView.findViewById(id);
      if (ryBtnReturnDelay == null) {
        break missingId;
      }

      id = R.id.ry_iv_arrow;
      ImageView ryIvArrow = rootView.findViewById(id);
      if (ryIvArrow == null) {
        break missingId;
      }

      id = R.id.ry_ll_detail;
      LinearLayout ryLlDetail = rootView.findViewById(id);
      if (ryLlDetail == null) {
        break missingId;
      }

      id = R.id.ry_ll_expand;
      LinearLayout ryLlExpand = rootView.findViewById(id);
      if (ryLlExpand == null) {
        break missingId;
      }

      id = R.id.ry_ll_expand_content;
      LinearLayout ryLlExpandContent = rootView.findViewById(id);
      if (ryLlExpandContent == null) {
        break missingId;
      }

      id = R.id.ry_ll_passengers;
      LinearLayout ryLlPassengers = rootView.findViewById(id);
      if (ryLlPassengers == null) {
        break missingId;
      }

      id = R.id.ry_ll_use_car_type;
      LinearLayout ryLlUseCarType = rootView.findViewById(id);
      if (ryLlUseCarType == null) {
        break missingId;
      }

      id = R.id.ry_rv_via;
      // This id also exists in the supplementary order layout, but the search is limited to
      // rootView, so only the RecyclerView in this tree is found.
      RecyclerView ryRvVia = rootView.findViewById(id);
      if (ryRvVia == null) {
        break missingId;
      }

      id = R.id.ry_tv_back_remark;
      TextView ryTvBackRemark = rootView.findViewById(id);
      if (ryTvBackRemark == null) {
        break missingId;
      }

      id = R.id.ry_tv_end;
      TextView ryTvEnd = rootView.findViewById(id);
      if (ryTvEnd == null) {
        break missingId;
      }

      id = R.id.ry_tv_expect_end_time;
      TextView ryTvExpectEndTime = rootView.findViewById(id);
      if (ryTvExpectEndTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_passengers;
      TextView ryTvPassengers = rootView.findViewById(id);
      if (ryTvPassengers == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_no;
      TextView ryTvPlateNo = rootView.findViewById(id);
      if (ryTvPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_remark;
      TextView ryTvRemark = rootView.findViewById(id);
      if (ryTvRemark == null) {
        break missingId;
      }

      id = R.id.ry_tv_return_car_hint;
      TextView ryTvReturnCarHint = rootView.findViewById(id);
      if (ryTvReturnCarHint == null) {
        break missingId;
      }

      id = R.id.ry_tv_start;
      TextView ryTvStart = rootView.findViewById(id);
      if (ryTvStart == null) {
        break missingId;
      }

      id = R.id.ry_tv_use_car_type;
      TextView ryTvUseCarType = rootView.findViewById(id);
      if (ryTvUseCarType == null) {
        break missingId;
      }

      id = R.id.ry_tv_use_time;
      TextView ryTvUseTime = rootView.findViewById(id);
      if (ryTvUseTime == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-one lookups succeeded; the root must be a
      // LinearLayout or this cast throws ClassCastException.
      return new RyInternalActivityTaskInfoBinding((LinearLayout) rootView, ryBtnDispatchAction, ryBtnReturnCancel, ryBtnReturnCar, ryBtnReturnDelay, ryIvArrow, ryLlDetail, ryLlExpand, ryLlExpandContent, ryLlPassengers, ryLlUseCarType, ryRvVia, ryTvBackRemark, ryTvEnd, ryTvExpectEndTime, ryTvPassengers, ryTvPlateNo, ryTvRemark, ryTvReturnCarHint, ryTvStart, ryTvUseCarType, ryTvUseTime);
    }
    // getResourceName turns the failed id into its package-qualified name, ending in id/ and the
    // entry such as id/ry_tv_return_car_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying this message, so code catching it
    // can tell it apart from other null dereferences only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
