/*
 * Keeps direct references to the views of the personal center layout so callers skip repeated
 * lookups. Callers either inflate the layout, which hands its root to bind, or call bind on a tree
 * that is already inflated. bind finds each of the eleven child views by ID and builds the
 * instance only when every one is found. The fields never change after construction, and getRoot
 * returns the LinearLayout the views sit under.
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
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the personal center: avatar, name, gender, WeChat and certification rows.
 */
public final class RyUserActivityPersonalCenterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose top element is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvAvatar;

  @NonNull
  public final LinearLayout ryLlName;

  @NonNull
  public final TextView ryTvName;

  @NonNull
  public final ImageView ryIvNameArrow;

  @NonNull
  public final LinearLayout ryLlGender;

  @NonNull
  public final TextView ryTvGender;

  @NonNull
  public final LinearLayout ryLlWechat;

  @NonNull
  public final TextView ryTvWechat;

  @NonNull
  public final LinearLayout ryLlCertification;

  @NonNull
  public final TextView ryTvCertificationStatus;

  @NonNull
  public final ImageView ryIvCertificationArrow;

  /**
   * Only stores the references and checks nothing, so callers other than bind must pass views from
   * this layout.
   */
  public RyUserActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ryIvAvatar,
      @NonNull LinearLayout ryLlName,
      @NonNull TextView ryTvName,
      @NonNull ImageView ryIvNameArrow,
      @NonNull LinearLayout ryLlGender,
      @NonNull TextView ryTvGender,
      @NonNull LinearLayout ryLlWechat,
      @NonNull TextView ryTvWechat,
      @NonNull LinearLayout ryLlCertification,
      @NonNull TextView ryTvCertificationStatus,
      @NonNull ImageView ryIvCertificationArrow) {
    this.rootView = rootView;
    this.ryIvAvatar = ryIvAvatar;
    this.ryLlName = ryLlName;
    this.ryTvName = ryTvName;
    this.ryIvNameArrow = ryIvNameArrow;
    this.ryLlGender = ryLlGender;
    this.ryTvGender = ryTvGender;
    this.ryLlWechat = ryLlWechat;
    this.ryTvWechat = ryTvWechat;
    this.ryLlCertification = ryLlCertification;
    this.ryTvCertificationStatus = ryTvCertificationStatus;
    this.ryIvCertificationArrow = ryIvCertificationArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and nothing is attached; the
   * caller adds getRoot itself.
   */
  @NonNull
  public static RyUserActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false. The inflater can then build the
    // root's layout params from the parent's type, and it returns the layout's own root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.ry_user_activity_personal_center, parent, false);
    // Attaching happens before bind, so the views are already in the parent if bind then throws
    // for a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all eleven IDs; findViewById also checks the root itself
   * and returns the first match it finds when an ID repeats.
   */
  @NonNull
  public static RyUserActivityPersonalCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, so the code after the block runs only
    // on failure.
    missingId: {
      // The ID is set before each lookup so that a break reports the first absent view in this
      // order. For example, a layout lacking both ry_tv_gender and ry_tv_wechat reports
      // ry_tv_gender.
      id = R.id.ry_iv_avatar;
      ImageView ryIvAvatar = rootView.findViewById(id);
      if (ryIvAvatar == null) {
        break missingId;
      }

      id = R.id.ry_ll_name;
      LinearLayout ryLlName = rootView.findViewById(id);
      if (ryLlName == null) {
        break missingId;
      }

      id = R.id.ry_tv_name;
      TextView ryTvName = rootView.findViewById(id);
      if (ryTvName == null) {
        break missingId;
      }

      id = R.id.ry_iv_name_arrow;
      ImageView ryIvNameArrow = rootView.findViewById(id);
      if (ryIvNameArrow == null) {
        break missingId;
      }

      id = R.id.ry_ll_gender;
      LinearLayout ryLlGender = rootView.findViewById(id);
      if (ryLlGender == null) {
        break missingId;
      }

      id = R.id.ry_tv_gender;
      TextView ryTvGender = rootView.findViewById(id);
      if (ryTvGender == null) {
        break missingId;
      }

      id = R.id.ry_ll_wechat;
      LinearLayout ryLlWechat = rootView.findViewById(id);
      if (ryLlWechat == null) {
        break missingId;
      }

      id = R.id.ry_tv_wechat;
      TextView ryTvWechat = rootView.findViewById(id);
      if (ryTvWechat == null) {
        break missingId;
      }

      id = R.id.ry_ll_certification;
      LinearLayout ryLlCertification = rootView.findViewById(id);
      if (ryLlCertification == null) {
        break missingId;
      }

      id = R.id.ry_tv_certification_status;
      TextView ryTvCertificationStatus = rootView.findViewById(id);
      if (ryTvCertificationStatus == null) {
        break missingId;
      }

      id = R.id.ry_iv_certification_arrow;
      ImageView ryIvCertificationArrow = rootView.findViewById(id);
      if (ryIvCertificationArrow == null) {
        break missingId;
      }

      return new RyUserActivityPersonalCenterBinding((LinearLayout) rootView,
          ryIvAvatar,
          ryLlName,
          ryTvName,
          ryIvNameArrow,
          ryLlGender,
          ryTvGender,
          ryLlWechat,
          ryTvWechat,
          ryLlCertification,
          ryTvCertificationStatus,
          ryIvCertificationArrow);
    }
    // getResourceName turns the integer ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
