/*
 * Gives typed access to the ID card certification layout: front and back images of the card, text
 * views for name, ID number and term, and a submit button. inflate turns the layout resource into
 * a view tree and passes it to bind. bind finds the six children by id, in declaration order,
 * before calling the constructor. A binding exists only when every child was found; otherwise bind
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the ID card certification screen: the two sides, recognised fields, submit.
 */
public final class RyUserActivityIdCardCertificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvIdCardFront;

  @NonNull
  public final ImageView ryIvIdCardBack;

  @NonNull
  public final TextView ryTvName;

  @NonNull
  public final TextView ryTvIdCard;

  @NonNull
  public final TextView ryTvIdCardTerm;

  @NonNull
  public final Button ryBtnSubmit;

  public RyUserActivityIdCardCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ryIvIdCardFront,
      @NonNull ImageView ryIvIdCardBack,
      @NonNull TextView ryTvName,
      @NonNull TextView ryTvIdCard,
      @NonNull TextView ryTvIdCardTerm,
      @NonNull Button ryBtnSubmit) {
    this.rootView = rootView;
    this.ryIvIdCardFront = ryIvIdCardFront;
    this.ryIvIdCardBack = ryIvIdCardBack;
    this.ryTvName = ryTvName;
    this.ryTvIdCard = ryTvIdCard;
    this.ryTvIdCardTerm = ryTvIdCardTerm;
    this.ryBtnSubmit = ryBtnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityIdCardCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityIdCardCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root itself; attachToParent true adds it afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ry_user_activity_id_card_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityIdCardCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read after the block, so it names the failing view
    // when the block is left by break.
    missingId: {
      id = R.id.ry_iv_id_card_front;
      ImageView ryIvIdCardFront = rootView.findViewById(id);
      if (ryIvIdCardFront == null) {
        break missingId;
      }

      id = R.id.ry_iv_id_card_back;
      ImageView ryIvIdCardBack = rootView.findViewById(id);
      if (ryIvIdCardBack == null) {
        break missingId;
      }

      // Shares the ry_tv_name and ry_tv_id_card ids with the certification info binding. Lookups
      // stay within this root, so the two screens do not collide.
      id = R.id.ry_tv_name;
      TextView ryTvName = rootView.findViewById(id);
      if (ryTvName == null) {
        break missingId;
      }

      id = R.id.ry_tv_id_card;
      TextView ryTvIdCard = rootView.findViewById(id);
      if (ryTvIdCard == null) {
        break missingId;
      }

      id = R.id.ry_tv_id_card_term;
      TextView ryTvIdCardTerm = rootView.findViewById(id);
      if (ryTvIdCardTerm == null) {
        break missingId;
      }

      id = R.id.ry_btn_submit;
      Button ryBtnSubmit = rootView.findViewById(id);
      if (ryBtnSubmit == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or the cast throws.
      return new RyUserActivityIdCardCertificationBinding((LinearLayout) rootView,
          ryIvIdCardFront,
          ryIvIdCardBack,
          ryTvName,
          ryTvIdCard,
          ryTvIdCardTerm,
          ryBtnSubmit);
    }
    // Only reachable via break; resolving the name throws Resources.NotFoundException instead if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
