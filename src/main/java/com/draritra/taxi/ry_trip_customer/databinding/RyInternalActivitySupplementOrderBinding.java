/*
 * Binds the supplementary order layout: twelve child views under a LinearLayout root. Each inflate
 * overload inflates ry_internal_activity_supplement_order without letting the inflater attach,
 * then passes the root to bind. bind checks the twelve ids in a fixed order and throws, naming the
 * first one absent, or builds the object. ry_btn_submit is also looked up by the return car
 * binding, and ry_rv_via and ry_tv_plate_no by the task info binding, but each search stays inside
 * its own rootView, so the bindings do not share views.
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
 * The views of ry_internal_activity_supplement_order: the supplementary order form: plate, times, start, vias and end.
 */
public final class RyInternalActivitySupplementOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnSubmit;

  @NonNull
  public final ImageView ryIvAddVia;

  @NonNull
  public final LinearLayout ryLlEndAddress;

  @NonNull
  public final LinearLayout ryLlEndTime;

  @NonNull
  public final LinearLayout ryLlStartAddress;

  @NonNull
  public final LinearLayout ryLlStartTime;

  @NonNull
  public final RecyclerView ryRvVia;

  @NonNull
  public final TextView ryTvEndAddress;

  @NonNull
  public final TextView ryTvEndTime;

  @NonNull
  public final TextView ryTvPlateNo;

  @NonNull
  public final TextView ryTvStartAddress;

  @NonNull
  public final TextView ryTvStartTime;

  /**
   * The parameter order must match the call at the end of bind; four LinearLayouts and five
   * TextViews sit next to each other here, so swapped arguments compile silently.
   */
  public RyInternalActivitySupplementOrderBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnSubmit, @NonNull ImageView ryIvAddVia, @NonNull LinearLayout ryLlEndAddress, @NonNull LinearLayout ryLlEndTime, @NonNull LinearLayout ryLlStartAddress, @NonNull LinearLayout ryLlStartTime, @NonNull RecyclerView ryRvVia, @NonNull TextView ryTvEndAddress, @NonNull TextView ryTvEndTime, @NonNull TextView ryTvPlateNo, @NonNull TextView ryTvStartAddress, @NonNull TextView ryTvStartTime) {
    this.rootView = rootView;
    this.ryBtnSubmit = ryBtnSubmit;
    this.ryIvAddVia = ryIvAddVia;
    this.ryLlEndAddress = ryLlEndAddress;
    this.ryLlEndTime = ryLlEndTime;
    this.ryLlStartAddress = ryLlStartAddress;
    this.ryLlStartTime = ryLlStartTime;
    this.ryRvVia = ryRvVia;
    this.ryTvEndAddress = ryTvEndAddress;
    this.ryTvEndTime = ryTvEndTime;
    this.ryTvPlateNo = ryTvPlateNo;
    this.ryTvStartAddress = ryTvStartAddress;
    this.ryTvStartTime = ryTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root stays detached and its layout_ attributes have nothing to
   * be resolved against.
   */
  @NonNull
  public static RyInternalActivitySupplementOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivitySupplementOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root and not parent, which bind
    // needs; any attaching happens through addView below.
    View root = inflater.inflate(R.layout.ry_internal_activity_supplement_order, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivitySupplementOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // If ry_iv_add_via is missing, the first lookup succeeds, the second sets id to
    // R.id.ry_iv_add_via and breaks out, and the exception names that view whatever follows.
    missingId: {
      id = R.id.ry_btn_submit;
      Button ryBtnSubmit = rootView.findViewById(id);
      if (ryBtnSubmit == null) {
        break missingId;
      }

      id = R.id.ry_iv_add_via;
      // The result is cast on assignment, so a view with this id that is not an ImageView throws
      // ClassCastException instead of reaching the missing-view report.
      ImageView ryIvAddVia = rootView.findViewById(id);
      if (ryIvAddVia == null) {
        break missingId;
      }

      id = R.id.ry_ll_end_address;
      LinearLayout ryLlEndAddress = rootView.findViewById(id);
      if (ryLlEndAddress == null) {
        break missingId;
      }

      id = R.id.ry_ll_end_time;
      LinearLayout ryLlEndTime = rootView.findViewById(id);
      if (ryLlEndTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_start_address;
      LinearLayout ryLlStartAddress = rootView.findViewById(id);
      if (ryLlStartAddress == null) {
        break missingId;
      }

      id = R.id.ry_ll_start_time;
      LinearLayout ryLlStartTime = rootView.findViewById(id);
      if (ryLlStartTime == null) {
        break missingId;
      }

      id = R.id.ry_rv_via;
      RecyclerView ryRvVia = rootView.findViewById(id);
      if (ryRvVia == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_address;
      TextView ryTvEndAddress = rootView.findViewById(id);
      if (ryTvEndAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_end_time;
      TextView ryTvEndTime = rootView.findViewById(id);
      if (ryTvEndTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_plate_no;
      TextView ryTvPlateNo = rootView.findViewById(id);
      if (ryTvPlateNo == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_address;
      TextView ryTvStartAddress = rootView.findViewById(id);
      if (ryTvStartAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_start_time;
      TextView ryTvStartTime = rootView.findViewById(id);
      if (ryTvStartTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; a root that is not a LinearLayout
      // fails with ClassCastException here.
      return new RyInternalActivitySupplementOrderBinding((LinearLayout) rootView, ryBtnSubmit, ryIvAddVia, ryLlEndAddress, ryLlEndTime, ryLlStartAddress, ryLlStartTime, ryRvVia, ryTvEndAddress, ryTvEndTime, ryTvPlateNo, ryTvStartAddress, ryTvStartTime);
    }
    // getResourceName yields the package-qualified name of the failed id, ending in id/ and the
    // entry such as id/ry_tv_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
