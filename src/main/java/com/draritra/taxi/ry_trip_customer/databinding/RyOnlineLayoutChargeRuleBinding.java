/*
 * Gives typed access to the ry_online_layout_charge_rule layout: an inner LinearLayout, a
 * RadioGroup and a cost RecyclerView. bind checks the three IDs in that order, and the first one
 * it cannot find is reported in a NullPointerException. When all three are present, it casts the
 * root and builds the binding.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Binds ry_online_layout_charge_rule: the personal/official account choice and the cost rules list.
 */
public final class RyOnlineLayoutChargeRuleBinding implements ViewBinding {
  /**
   * The root is public and also returned by getRoot, so both paths give the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a LinearLayout found by ID below the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout ryLlChargeRule;

  @NonNull
  public final RadioGroup payTypeGroup;

  @NonNull
  public final RecyclerView rulesCostList;

  /**
   * Accepts pre-resolved views without checking them; use bind to get the null checks.
   */
  public RyOnlineLayoutChargeRuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ryLlChargeRule, @NonNull RadioGroup payTypeGroup, @NonNull RecyclerView rulesCostList) {
    this.rootView = rootView;
    this.ryLlChargeRule = ryLlChargeRule;
    this.payTypeGroup = payTypeGroup;
    this.rulesCostList = rulesCostList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyOnlineLayoutChargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOnlineLayoutChargeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and the optional attach is done
    // on the next lines.
    View root = inflater.inflate(R.layout.ry_online_layout_charge_rule, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOnlineLayoutChargeRuleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Example: if rules_cost_list is missing, id equals
    // R.id.rules_cost_list when the code breaks out.
    int id;
    missingId: {
      id = R.id.ry_ll_charge_rule;
      LinearLayout ryLlChargeRule = rootView.findViewById(id);
      if (ryLlChargeRule == null) {
        break missingId;
      }

      id = R.id.pay_type_group;
      RadioGroup payTypeGroup = rootView.findViewById(id);
      if (payTypeGroup == null) {
        break missingId;
      }

      id = R.id.rules_cost_list;
      RecyclerView rulesCostList = rootView.findViewById(id);
      if (rulesCostList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new RyOnlineLayoutChargeRuleBinding((LinearLayout) rootView, ryLlChargeRule, payTypeGroup, rulesCostList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
