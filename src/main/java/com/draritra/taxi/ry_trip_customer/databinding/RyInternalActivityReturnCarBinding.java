/*
 * Binds the return form layout: twenty-three child views plus the LinearLayout root, one of them a
 * BubbleSeekBar from the com.xw.repo library. Both inflate overloads inflate
 * ry_internal_activity_return_car and hand the root to bind, which checks the 23 ids in order and
 * throws on the first one absent; the constructor only stores the references. Because every lookup
 * goes through rootView, ids that other layouts also use, such as ry_btn_submit, which the
 * supplementary order binding looks up too, resolve only to the view inside this tree.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xw.repo.BubbleSeekBar;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_return_car: the return form: oil, mileage, fees, hygiene, condition, pictures and remark.
 */
public final class RyInternalActivityReturnCarBinding implements ViewBinding {
  /**
   * The same object getRoot returns; every other field was found beneath it by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnSubmit;

  @NonNull
  public final EditText ryEtCurrentMile;

  @NonNull
  public final EditText ryEtMileage;

  @NonNull
  public final EditText ryEtOilPrice;

  @NonNull
  public final EditText ryEtParkingPrice;

  @NonNull
  public final EditText ryEtRemark;

  @NonNull
  public final EditText ryEtRoadPrice;

  @NonNull
  public final EditText ryEtWashingPrice;

  @NonNull
  public final RadioGroup ryRgCarCondition;

  @NonNull
  public final RadioGroup ryRgCarHygiene;

  @NonNull
  public final RecyclerView ryRvPic;

  /**
   * rySbOil is the only field whose type is neither a platform nor an AndroidX widget; if the
   * layout's view with this id is changed to another class while this type stays, bind throws
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final BubbleSeekBar rySbOil;

  @NonNull
  public final TextView ryTvMaxTextHint;

  @NonNull
  public final TextView ryTvOptionCarCondition;

  @NonNull
  public final TextView ryTvOptionCarHygiene;

  @NonNull
  public final TextView ryTvOptionEnclosure;

  @NonNull
  public final TextView ryTvOptionMileage;

  @NonNull
  public final TextView ryTvOptionOil;

  @NonNull
  public final TextView ryTvOptionOilPrice;

  @NonNull
  public final TextView ryTvOptionParkingPrice;

  @NonNull
  public final TextView ryTvOptionRemark;

  @NonNull
  public final TextView ryTvOptionRoadPrice;

  @NonNull
  public final TextView ryTvOptionWashingPrice;

  /**
   * Takes twenty-four views in the order bind passes them; several neighbours share a type (seven
   * EditTexts and eleven TextViews), so a swapped pair of arguments still compiles and binds the
   * wrong views to the fields.
   */
  public RyInternalActivityReturnCarBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnSubmit, @NonNull EditText ryEtCurrentMile, @NonNull EditText ryEtMileage, @NonNull EditText ryEtOilPrice, @NonNull EditText ryEtParkingPrice, @NonNull EditText ryEtRemark, @NonNull EditText ryEtRoadPrice, @NonNull EditText ryEtWashingPrice, @NonNull RadioGroup ryRgCarCondition, @NonNull RadioGroup ryRgCarHygiene, @NonNull RecyclerView ryRvPic, @NonNull BubbleSeekBar rySbOil, @NonNull TextView ryTvMaxTextHint, @NonNull TextView ryTvOptionCarCondition, @NonNull TextView ryTvOptionCarHygiene, @NonNull TextView ryTvOptionEnclosure, @NonNull TextView ryTvOptionMileage, @NonNull TextView ryTvOptionOil, @NonNull TextView ryTvOptionOilPrice, @NonNull TextView ryTvOptionParkingPrice, @NonNull TextView ryTvOptionRemark, @NonNull TextView ryTvOptionRoadPrice, @NonNull TextView ryTvOptionWashingPrice) {
    this.rootView = rootView;
    this.ryBtnSubmit = ryBtnSubmit;
    this.ryEtCurrentMile = ryEtCurrentMile;
    this.ryEtMileage = ryEtMileage;
    this.ryEtOilPrice = ryEtOilPrice;
    this.ryEtParkingPrice = ryEtParkingPrice;
    this.ryEtRemark = ryEtRemark;
    this.ryEtRoadPrice = ryEtRoadPrice;
    this.ryEtWashingPrice = ryEtWashingPrice;
    this.ryRgCarCondition = ryRgCarCondition;
    this.ryRgCarHygiene = ryRgCarHygiene;
    this.ryRvPic = ryRvPic;
    this.rySbOil = rySbOil;
    this.ryTvMaxTextHint = ryTvMaxTextHint;
    this.ryTvOptionCarCondition = ryTvOptionCarCondition;
    this.ryTvOptionCarHygiene = ryTvOptionCarHygiene;
    this.ryTvOptionEnclosure = ryTvOptionEnclosure;
    this.ryTvOptionMileage = ryTvOptionMileage;
    this.ryTvOptionOil = ryTvOptionOil;
    this.ryTvOptionOilPrice = ryTvOptionOilPrice;
    this.ryTvOptionParkingPrice = ryTvOptionParkingPrice;
    this.ryTvOptionRemark = ryTvOptionRemark;
    this.ryTvOptionRoadPrice = ryTvOptionRoadPrice;
    this.ryTvOptionWashingPrice = ryTvOptionWashingPrice;
  }

  /**
   * Satisfies ViewBinding, so code that works with any binding can reach this tree's root without
   * knowing its concrete class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the returned root is detached and its
   * layout_ attributes are not resolved against a parent.
   */
  @NonNull
  public static RyInternalActivityReturnCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityReturnCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns this layout's own root rather than
    // parent, which is what bind needs to search; the parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.ry_internal_activity_return_car, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityReturnCarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // With twenty-three lookups, the one reported is the earliest missing one in this order: if
    // ry_et_remark and ry_tv_option_oil were both absent, id would be left at R.id.ry_et_remark
    // and only that name would appear in the message.
    missingId: {
      id = R.id.ry_btn_submit;
      Button ryBtnSubmit = rootView.findViewById(id);
      if (ryBtnSubmit == null) {
        break missingId;
      }

      id = R.id.ry_et_current_mile;
      EditText ryEtCurrentMile = rootView.findViewById(id);
      if (ryEtCurrentMile == null) {
        break missingId;
      }

      id = R.id.ry_et_mileage;
      EditText ryEtMileage = rootView.findViewById(id);
      if (ryEtMileage == null) {
        break missingId;
      }

      id = R.id.ry_et_oil_price;
      EditText ryEtOilPrice = rootView.findViewById(id);
      if (ryEtOilPrice == null) {
        break missingId;
      }

      id = R.id.ry_et_parking_price;
      EditText ryEtParkingPrice = rootView.findViewById(id);
      if (ryEtParkingPrice == null) {
        break missingId;
      }

      id = R.id.ry_et_remark;
      EditText ryEtRemark = rootView.findViewById(id);
      if (ryEtRemark == null) {
        break missingId;
      }

      id = R.id.ry_et_road_price;
      EditText ryEtRoadPrice = rootView.findViewById(id);
      if (ryEtRoadPrice == null) {
        break missingId;
      }

      id = R.id.ry_et_washing_price;
      EditText ryEtWashingPrice = rootView.findViewById(id);
      if (ryEtWashingPrice == null) {
        break missingId;
      }

      id = R.id.ry_rg_car_condition;
      RadioGroup ryRgCarCondition = rootView.findViewById(id);
      if (ryRgCarCondition == null) {
        break missingId;
      }

      id = R.id.ry_rg_car_hygiene;
      RadioGroup ryRgCarHygiene = rootView.findViewById(id);
      if (ryRgCarHygiene == null) {
        break missingId;
      }

      id = R.id.ry_rv_pic;
      RecyclerView ryRvPic = rootView.findViewById(id);
      if (ryRvPic == null) {
        break missingId;
      }

      id = R.id.ry_sb_oil;
      // A view with this id that is not a BubbleSeekBar fails here with ClassCastException, not
      // with the missing-view exception below.
      BubbleSeekBar rySbOil = rootView.findViewById(id);
      if (rySbOil == null) {
        break missingId;
      }

      id = R.id.ry_tv_max_text_hint;
      TextView ryTvMaxTextHint = rootView.findViewById(id);
      if (ryTvMaxTextHint == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_car_condition;
      TextView ryTvOptionCarCondition = rootView.findViewById(id);
      if (ryTvOptionCarCondition == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_car_hygiene;
      TextView ryTvOptionCarHygiene = rootView.findViewById(id);
      if (ryTvOptionCarHygiene == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_enclosure;
      TextView ryTvOptionEnclosure = rootView.findViewById(id);
      if (ryTvOptionEnclosure == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_mileage;
      TextView ryTvOptionMileage = rootView.findViewById(id);
      if (ryTvOptionMileage == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_oil;
      TextView ryTvOptionOil = rootView.findViewById(id);
      if (ryTvOptionOil == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_oil_price;
      TextView ryTvOptionOilPrice = rootView.findViewById(id);
      if (ryTvOptionOilPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_parking_price;
      TextView ryTvOptionParkingPrice = rootView.findViewById(id);
      if (ryTvOptionParkingPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_remark;
      TextView ryTvOptionRemark = rootView.findViewById(id);
      if (ryTvOptionRemark == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_road_price;
      TextView ryTvOptionRoadPrice = rootView.findViewById(id);
      if (ryTvOptionRoadPrice == null) {
        break missingId;
      }

      id = R.id.ry_tv_option_washing_price;
      TextView ryTvOptionWashingPrice = rootView.findViewById(id);
      if (ryTvOptionWashingPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new RyInternalActivityReturnCarBinding((LinearLayout) rootView, ryBtnSubmit, ryEtCurrentMile, ryEtMileage, ryEtOilPrice, ryEtParkingPrice, ryEtRemark, ryEtRoadPrice, ryEtWashingPrice, ryRgCarCondition, ryRgCarHygiene, ryRvPic, rySbOil, ryTvMaxTextHint, ryTvOptionCarCondition, ryTvOptionCarHygiene, ryTvOptionEnclosure, ryTvOptionMileage, ryTvOptionOil, ryTvOptionOilPrice, ryTvOptionParkingPrice, ryTvOptionRemark, ryTvOptionRoadPrice, ryTvOptionWashingPrice);
    }
    // id still holds the identifier of the failed lookup, and getResourceName turns it into the
    // readable package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view, so callers catching it cannot tell it
    // apart from other null dereferences by type alone, only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
