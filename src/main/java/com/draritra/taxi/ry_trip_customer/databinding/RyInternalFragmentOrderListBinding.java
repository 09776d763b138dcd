/*
 * Binds the order list page: seven views under a LinearLayout root, plus one nested binding for an
 * included list layout. inflate creates the root and passes it to bind, which resolves the eight
 * ids in turn. bind stops with a NullPointerException naming the first id it does not find, and
 * otherwise builds the object in one constructor call. The included part is found by its include
 * id and then handed whole to RyRefreshRecyclerviewBinding.bind, so its inner views are resolved
 * by that class, not here.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_fragment_order_list: an order list page: the filters, the current-day switch and the refreshable list.
 */
public final class RyInternalFragmentOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox ryCbCurrentDay;

  /**
   * A nested binding object rather than a View; the included list's own views are reached through
   * it.
   */
  @NonNull
  public final RyRefreshRecyclerviewBinding ryIncludeList;

  @NonNull
  public final LinearLayout ryLlCurrentDay;

  @NonNull
  public final LinearLayout ryLlTopSelect;

  @NonNull
  public final TextView ryTvBusinessType;

  @NonNull
  public final TextView ryTvDateFilter;

  @NonNull
  public final TextView ryTvOrderStatus;

  @NonNull
  public final TextView ryTvTimeType;

  /**
   * Public and unchecked. Five of the arguments are TextViews and three are LinearLayouts, so
   * swapping two of the same type still compiles; only bind fixes the order from the ids.
   */
  public RyInternalFragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ryCbCurrentDay, @NonNull RyRefreshRecyclerviewBinding ryIncludeList, @NonNull LinearLayout ryLlCurrentDay, @NonNull LinearLayout ryLlTopSelect, @NonNull TextView ryTvBusinessType, @NonNull TextView ryTvDateFilter, @NonNull TextView ryTvOrderStatus, @NonNull TextView ryTvTimeType) {
    this.rootView = rootView;
    this.ryCbCurrentDay = ryCbCurrentDay;
    this.ryIncludeList = ryIncludeList;
    this.ryLlCurrentDay = ryLlCurrentDay;
    this.ryLlTopSelect = ryLlTopSelect;
    this.ryTvBusinessType = ryTvBusinessType;
    this.ryTvDateFilter = ryTvDateFilter;
    this.ryTvOrderStatus = ryTvOrderStatus;
    this.ryTvTimeType = ryTvTimeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching through it would make it return the parent,
    // and bind would then search and cast the wrong view. addView is done by hand instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ry_internal_fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalFragmentOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Before each lookup, id is set to the id being tried, so a break leaves the failing id in it
    // for the error message below.
    missingId: {
      id = R.id.ry_cb_current_day;
      CheckBox ryCbCurrentDay = rootView.findViewById(id);
      if (ryCbCurrentDay == null) {
        break missingId;
      }

      id = R.id.ry_include_list;
      // An include's id is applied to the root of the included layout, so this lookup finds that
      // root.
      View ryIncludeList = rootView.findViewById(id);
      if (ryIncludeList == null) {
        break missingId;
      }
      // Runs before the later checks, so any exception from the nested bind propagates from here
      // ahead of a missing ry_ll_current_day or any id after it.
      RyRefreshRecyclerviewBinding binding_ryIncludeList = RyRefreshRecyclerviewBinding.bind(ryIncludeList);

      id = R.id.ry_ll_current_day;
      LinearLayout ryLlCurrentDay = rootView.findViewById(id);
      if (ryLlCurrentDay == null) {
        break missingId;
      }

      id = R.id.ry_ll_top_select;
      LinearLayout ryLlTopSelect = rootView.findViewById(id);
      if (ryLlTopSelect == null) {
        break missingId;
      }

      id = R.id.ry_tv_business_type;
      TextView ryTvBusinessType = rootView.findViewById(id);
      if (ryTvBusinessType == null) {
        break missingId;
      }

      id = R.id.ry_tv_date_filter;
      TextView ryTvDateFilter = rootView.findViewById(id);
      if (ryTvDateFilter == null) {
        break missingId;
      }

      id = R.id.ry_tv_order_status;
      TextView ryTvOrderStatus = rootView.findViewById(id);
      if (ryTvOrderStatus == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_type;
      TextView ryTvTimeType = rootView.findViewById(id);
      if (ryTvTimeType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RyInternalFragmentOrderListBinding((LinearLayout) rootView, ryCbCurrentDay, binding_ryIncludeList, ryLlCurrentDay, ryLlTopSelect, ryTvBusinessType, ryTvDateFilter, ryTvOrderStatus, ryTvTimeType);
    }
    // For example, if ry_tv_date_filter is absent, the first six lookups succeed and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
