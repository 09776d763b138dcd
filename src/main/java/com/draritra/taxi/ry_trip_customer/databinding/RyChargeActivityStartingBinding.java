/*
 * Keeps typed references to the back image, the starting image and the two text views of a
 * LinearLayout-rooted layout. inflate builds the tree and hands it to bind, which checks each of
 * the four ids in turn and calls the constructor only after all are found. A binding that is
 * returned therefore has every field set.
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
 * The views of ry_charge_activity_starting: the starting animation, its progress and message.
 */
public final class RyChargeActivityStartingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvBack;

  @NonNull
  public final ImageView ryIvStarting;

  @NonNull
  public final TextView ryTvProgress;

  @NonNull
  public final TextView ryTvTips;

  public RyChargeActivityStartingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ryIvBack, @NonNull ImageView ryIvStarting, @NonNull TextView ryTvProgress,
      @NonNull TextView ryTvTips) {
    this.rootView = rootView;
    this.ryIvBack = ryIvBack;
    this.ryIvStarting = ryIvStarting;
    this.ryTvProgress = ryTvProgress;
    this.ryTvTips = ryTvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityStartingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ry_charge_activity_starting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityStartingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // ry_iv_back is searched only within this root and its descendants, so another layout that
      // uses the same id does not clash with it.
      id = R.id.ry_iv_back;
      ImageView ryIvBack = rootView.findViewById(id);
      if (ryIvBack == null) {
        break missingId;
      }

      // findViewById is generic, so a view of another class at ry_iv_starting makes this
      // assignment throw ClassCastException rather than break out of the block.
      id = R.id.ry_iv_starting;
      ImageView ryIvStarting = rootView.findViewById(id);
      if (ryIvStarting == null) {
        break missingId;
      }

      id = R.id.ry_tv_progress;
      TextView ryTvProgress = rootView.findViewById(id);
      if (ryTvProgress == null) {
        break missingId;
      }

      id = R.id.ry_tv_tips;
      TextView ryTvTips = rootView.findViewById(id);
      if (ryTvTips == null) {
        break missingId;
      }

      // The null checks above do not cover the root itself; the cast works only if the layout's
      // top view is a LinearLayout.
      return new RyChargeActivityStartingBinding((LinearLayout) rootView, ryIvBack, ryIvStarting,
          ryTvProgress, ryTvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
