/*
 * Keeps typed references to the ten child views of the ry_internal_activity_use_car_reason layout,
 * among them two RecyclerViews and three numbered reason TextViews. Both inflate overloads build
 * the tree from the layout and give its root to bind. bind looks up each child by id and passes
 * all of them, with the root cast to LinearLayout, to the constructor. Every field is final, so a
 * binding is fixed to one view tree.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_use_car_reason: the reason form: suggested reasons, the reason text, vias and pictures.
 */
public final class RyInternalActivityUseCarReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnConfirm;

  @NonNull
  public final EditText ryEdtReason;

  /**
   * ryRvPic and ryRvVia are separate lists; bind only looks them up and gives neither an adapter
   * nor a layout manager.
   */
  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final RecyclerView ryRvVia;

  @NonNull
  public final TextView ryTvAddVia;

  @NonNull
  public final TextView ryTvReasonFirst;

  @NonNull
  public final TextView ryTvReasonSecond;

  @NonNull
  public final TextView ryTvReasonThird;

  @NonNull
  public final TextView ryTvRefresh;

  @NonNull
  public final TextView ryTvRemarkCount;

  /**
   * Stores the arguments as given without null checks; bind is what guarantees they are non-null.
   */
  public RyInternalActivityUseCarReasonBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnConfirm, @NonNull EditText ryEdtReason, @NonNull RecyclerView ryRvPic, @NonNull RecyclerView ryRvVia, @NonNull TextView ryTvAddVia, @NonNull TextView ryTvReasonFirst, @NonNull TextView ryTvReasonSecond, @NonNull TextView ryTvReasonThird, @NonNull TextView ryTvRefresh, @NonNull TextView ryTvRemarkCount) {
    this.rootView = rootView;
    this.ryBtnConfirm = ryBtnConfirm;
    this.ryEdtReason = ryEdtReason;
    this.ryRvPic = ryRvPic;
    this.ryRvVia = ryRvVia;
    this.ryTvAddVia = ryTvAddVia;
    this.ryTvReasonFirst = ryTvReasonFirst;
    this.ryTvReasonSecond = ryTvReasonSecond;
    this.ryTvReasonThird = ryTvReasonThird;
    this.ryTvRefresh = ryTvRefresh;
    this.ryTvRemarkCount = ryTvRemarkCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the returned root has no parent and no
   * parent layout parameters.
   */
  @NonNull
  public static RyInternalActivityUseCarReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never attaches through the inflater. addView attaches afterwards
   * when asked, and throws NullPointerException if parent is null in that case.
   */
  @NonNull
  public static RyInternalActivityUseCarReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_activity_use_car_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, and its generic return takes the type
   * of the local it is assigned to. So a view of another class under a listed id fails with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static RyInternalActivityUseCarReasonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The three reason lookups run first, second, third, so if ry_tv_reason_second and
    // ry_tv_reason_third are both absent, the reported id is ry_tv_reason_second.
    missingId: {
      id = R.id.ry_btn_confirm;
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ry_edt_reason;
      EditText ryEdtReason = rootView.findViewById(id);
      if (ryEdtReason == null) {
        break missingId;
      }

      id = R.id.ry_rv_pic;
      RecyclerView ryRvPic = rootView.findViewById(id);
      if (ryRvPic == null) {
        break missingId;
      }

      id = R.id.ry_rv_via;
      RecyclerView ryRvVia = rootView.findViewById(id);
      if (ryRvVia == null) {
        break missingId;
      }

      id = R.id.ry_tv_add_via;
      TextView ryTvAddVia = rootView.findViewById(id);
      if (ryTvAddVia == null) {
        break missingId;
      }

      id = R.id.ry_tv_reason_first;
      TextView ryTvReasonFirst = rootView.findViewById(id);
      if (ryTvReasonFirst == null) {
        break missingId;
      }

      id = R.id.ry_tv_reason_second;
      TextView ryTvReasonSecond = rootView.findViewById(id);
      if (ryTvReasonSecond == null) {
        break missingId;
      }

      id = R.id.ry_tv_reason_third;
      TextView ryTvReasonThird = rootView.findViewById(id);
      if (ryTvReasonThird == null) {
        break missingId;
      }

      id = R.id.ry_tv_refresh;
      TextView ryTvRefresh = rootView.findViewById(id);
      if (ryTvRefresh == null) {
        break missingId;
      }

      id = R.id.ry_tv_remark_count;
      TextView ryTvRemarkCount = rootView.findViewById(id);
      if (ryTvRemarkCount == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RyInternalActivityUseCarReasonBinding((LinearLayout) rootView, ryBtnConfirm, ryEdtReason, ryRvPic, ryRvVia, ryTvAddVia, ryTvReasonFirst, ryTvReasonSecond, ryTvReasonThird, ryTvRefresh, ryTvRemarkCount);
    }
    // getResourceName maps the id that broke the block to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
