/*
 * Collects the views of a LinearLayout-rooted screen: thirteen required children plus one included
 * bar bound through RyPersonalLayoutBottomBinding. inflate builds the tree and passes it to bind.
 * bind walks the ids in field order inside a labeled block and breaks to a shared
 * NullPointerException at the first missing view. Otherwise it binds the nested bar, casts the
 * root and builds the result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Binds ry_personal_activity_call_car: the address and call panels, type, passenger, time and setting rows, the cost rules and the confirm bar.
 */
public final class RyPersonalActivityCallCarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvClose;

  @NonNull
  public final LinearLayout ryLlAddress;

  @NonNull
  public final TextView ryTvDeparture;

  @NonNull
  public final LinearLayout ryLlRoute;

  @NonNull
  public final LinearLayout ryLlCall;

  @NonNull
  public final TextView ryTvTypeTime;

  @NonNull
  public final TextView ryTvTypeOther;

  @NonNull
  public final TextView ryTvPassenger;

  @NonNull
  public final LinearLayout ryLlTime;

  @NonNull
  public final TextView ryTvTime;

  @NonNull
  public final LinearLayout ryLlSetting;

  @NonNull
  public final LinearLayout ryLlChargeRule;

  @NonNull
  public final RecyclerView ryRvRulesCost;

  /**
   * A nested binding rather than a view. Its root is the view bind found under ry_layout_bottom,
   * and the confirm button is reached through it.
   */
  @NonNull
  public final RyPersonalLayoutBottomBinding ryLayoutBottom;

  /**
   * Stores its fifteen arguments as given, with no lookups or checks; bind passes them in field
   * order.
   */
  public RyPersonalActivityCallCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ryIvClose, @NonNull LinearLayout ryLlAddress, @NonNull TextView ryTvDeparture, @NonNull LinearLayout ryLlRoute, @NonNull LinearLayout ryLlCall, @NonNull TextView ryTvTypeTime, @NonNull TextView ryTvTypeOther, @NonNull TextView ryTvPassenger, @NonNull LinearLayout ryLlTime, @NonNull TextView ryTvTime, @NonNull LinearLayout ryLlSetting, @NonNull LinearLayout ryLlChargeRule, @NonNull RecyclerView ryRvRulesCost, @NonNull RyPersonalLayoutBottomBinding ryLayoutBottom) {
    this.rootView = rootView;
    this.ryIvClose = ryIvClose;
    this.ryLlAddress = ryLlAddress;
    this.ryTvDeparture = ryTvDeparture;
    this.ryLlRoute = ryLlRoute;
    this.ryLlCall = ryLlCall;
    this.ryTvTypeTime = ryTvTypeTime;
    this.ryTvTypeOther = ryTvTypeOther;
    this.ryTvPassenger = ryTvPassenger;
    this.ryLlTime = ryLlTime;
    this.ryTvTime = ryTvTime;
    this.ryLlSetting = ryLlSetting;
    this.ryLlChargeRule = ryLlChargeRule;
    this.ryRvRulesCost = ryRvRulesCost;
    this.ryLayoutBottom = ryLayoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyPersonalActivityCallCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyPersonalActivityCallCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ry_personal_activity_call_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyPersonalActivityCallCarBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the first view that was absent, for
    // example ry_ll_route when that is the earliest gap.
    int id;
    missingId: {
      id = R.id.ry_iv_close;
      ImageView ryIvClose = rootView.findViewById(id);
      if (ryIvClose == null) {
        break missingId;
      }

      id = R.id.ry_ll_address;
      LinearLayout ryLlAddress = rootView.findViewById(id);
      if (ryLlAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_departure;
      TextView ryTvDeparture = rootView.findViewById(id);
      if (ryTvDeparture == null) {
        break missingId;
      }

      id = R.id.ry_ll_route;
      LinearLayout ryLlRoute = rootView.findViewById(id);
      if (ryLlRoute == null) {
        break missingId;
      }

      id = R.id.ry_ll_call;
      LinearLayout ryLlCall = rootView.findViewById(id);
      if (ryLlCall == null) {
        break missingId;
      }

      id = R.id.ry_tv_type_time;
      TextView ryTvTypeTime = rootView.findViewById(id);
      if (ryTvTypeTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_type_other;
      TextView ryTvTypeOther = rootView.findViewById(id);
      if (ryTvTypeOther == null) {
        break missingId;
      }

      id = R.id.ry_tv_passenger;
      TextView ryTvPassenger = rootView.findViewById(id);
      if (ryTvPassenger == null) {
        break missingId;
      }

      id = R.id.ry_ll_time;
      LinearLayout ryLlTime = rootView.findViewById(id);
      if (ryLlTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_time;
      TextView ryTvTime = rootView.findViewById(id);
      if (ryTvTime == null) {
        break missingId;
      }

      id = R.id.ry_ll_setting;
      LinearLayout ryLlSetting = rootView.findViewById(id);
      if (ryLlSetting == null) {
        break missingId;
      }

      id = R.id.ry_ll_charge_rule;
      LinearLayout ryLlChargeRule = rootView.findViewById(id);
      if (ryLlChargeRule == null) {
        break missingId;
      }

      // Bound as found: no adapter or layout manager is set here, so the list shows nothing until
      // a caller supplies them.
      id = R.id.ry_rv_rules_cost;
      RecyclerView ryRvRulesCost = rootView.findViewById(id);
      if (ryRvRulesCost == null) {
        break missingId;
      }

      // Only presence is checked here, as a plain View. The nested bind below then requires that
      // view to be a LinearLayout containing ry_btn_confirm.
      id = R.id.ry_layout_bottom;
      View ryLayoutBottomView = rootView.findViewById(id);
      if (ryLayoutBottomView == null) {
        break missingId;
      }
      // A missing confirm button throws from this nested call and names ry_btn_confirm. That
      // exception leaves directly and never reaches this method's labeled-block throw.
      RyPersonalLayoutBottomBinding ryLayoutBottom = RyPersonalLayoutBottomBinding.bind(ryLayoutBottomView);

      // Reached only when all lookups and the nested bind succeed; the root cast throws
      // ClassCastException unless the layout's root is a LinearLayout.
      return new RyPersonalActivityCallCarBinding((LinearLayout) rootView, ryIvClose, ryLlAddress, ryTvDeparture, ryLlRoute, ryLlCall, ryTvTypeTime, ryTvTypeOther, ryTvPassenger, ryLlTime, ryTvTime, ryLlSetting, ryLlChargeRule, ryRvRulesCost, ryLayoutBottom);
    }
    // getResourceName yields the full package:type/entry name, so a missing ry_tv_time ends the
    // message in id/ry_tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
