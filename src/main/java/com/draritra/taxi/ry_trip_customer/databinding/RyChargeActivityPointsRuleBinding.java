/*
 * Wraps a LinearLayout root holding one TextView under ry_tv_rule_content: inflate builds the
 * layout and passes its root to bind, bind finds the TextView or throws with its resource name,
 * and the constructor stores both for the caller to fill.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_charge_activity_points_rule: the rule text of a points adjustment.
 */
public final class RyChargeActivityPointsRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvRuleContent;

  public RyChargeActivityPointsRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvRuleContent) {
    this.rootView = rootView;
    this.ryTvRuleContent = ryTvRuleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyChargeActivityPointsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyChargeActivityPointsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_charge_activity_points_rule, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyChargeActivityPointsRuleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_tv_rule_content;
      TextView ryTvRuleContent = rootView.findViewById(id);
      if (ryTvRuleContent == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout throw ClassCastException even though the
      // TextView was found.
      return new RyChargeActivityPointsRuleBinding((LinearLayout) rootView, ryTvRuleContent);
    }
    // Only one id is checked, so any failure here names ry_tv_rule_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
