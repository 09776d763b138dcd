/*
 * Binds the certification result layout: a result text, a detail text and a button whose id refers
 * to the driver card. inflate produces the tree, and bind resolves the three children. bind
 * returns a binding only when all are present and throws otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the certification result screen.
 */
public final class RyUserActivityIdCardCertificationResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvResult;

  @NonNull
  public final TextView ryTvDetail;

  @NonNull
  public final Button ryBtnDriverCard;

  public RyUserActivityIdCardCertificationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvResult,
      @NonNull TextView ryTvDetail,
      @NonNull Button ryBtnDriverCard) {
    this.rootView = rootView;
    this.ryTvResult = ryTvResult;
    this.ryTvDetail = ryTvDetail;
    this.ryBtnDriverCard = ryBtnDriverCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityIdCardCertificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityIdCardCertificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached unless attachToParent is true, in which case the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.ry_user_activity_id_card_certification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityIdCardCertificationResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run result, detail, then button. The first null one ends the block with id left on
    // it, so only that id is reported.
    missingId: {
      id = R.id.ry_tv_result;
      TextView ryTvResult = rootView.findViewById(id);
      if (ryTvResult == null) {
        break missingId;
      }

      id = R.id.ry_tv_detail;
      TextView ryTvDetail = rootView.findViewById(id);
      if (ryTvDetail == null) {
        break missingId;
      }

      id = R.id.ry_btn_driver_card;
      Button ryBtnDriverCard = rootView.findViewById(id);
      if (ryBtnDriverCard == null) {
        break missingId;
      }

      // Reached with all three views non-null; the root is cast to LinearLayout.
      return new RyUserActivityIdCardCertificationResultBinding((LinearLayout) rootView,
          ryTvResult,
          ryTvDetail,
          ryBtnDriverCard);
    }
    // The message joins the fixed prefix with the resolved resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
