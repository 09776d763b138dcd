/*
 * Keeps typed references to the seven child views of the ry_internal_fragment_car_data layout,
 * including an AAChartView from the imported aachartmodel chart package and two RecyclerViews.
 * inflate builds the tree and hands its root to bind. bind finds every child by id before it
 * constructs the binding. A missing child stops it with an exception naming that id.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_fragment_car_data: the car data page: totals, the chart, car usage and car status list.
 */
public final class RyInternalFragmentCarDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The chart widget is looked up like the others; bind does not configure or draw it.
   */
  @NonNull
  public final AAChartView ryChartView;

  @NonNull
  public final RecyclerView ryRvCarStatus;

  @NonNull
  public final RecyclerView ryRvCarUsage;

  @NonNull
  public final TextView ryTvCarCount;

  @NonNull
  public final TextView ryTvCarTotal;

  @NonNull
  public final TextView ryTvLoadMore;

  @NonNull
  public final TextView ryTvTerminalCount;

  /**
   * Copies the arguments into the final fields unchecked; only bind ensures none is null.
   */
  public RyInternalFragmentCarDataBinding(@NonNull LinearLayout rootView, @NonNull AAChartView ryChartView, @NonNull RecyclerView ryRvCarStatus, @NonNull RecyclerView ryRvCarUsage, @NonNull TextView ryTvCarCount, @NonNull TextView ryTvCarTotal, @NonNull TextView ryTvLoadMore, @NonNull TextView ryTvTerminalCount) {
    this.rootView = rootView;
    this.ryChartView = ryChartView;
    this.ryRvCarStatus = ryRvCarStatus;
    this.ryRvCarUsage = ryRvCarUsage;
    this.ryTvCarCount = ryTvCarCount;
    this.ryTvCarTotal = ryTvCarTotal;
    this.ryTvLoadMore = ryTvLoadMore;
    this.ryTvTerminalCount = ryTvTerminalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalFragmentCarDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation while attach stays false. The later
   * addView attaches only when attachToParent is true, and it needs a non-null parent then.
   */
  @NonNull
  public static RyInternalFragmentCarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_fragment_car_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. Lookups begin with ry_chart_view, so if
   * the chart is missing the search stops there and no later id is checked.
   */
  @NonNull
  public static RyInternalFragmentCarDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Example: with ry_rv_car_usage and ry_tv_load_more both absent, ry_rv_car_usage is found
    // missing first and its name goes into the message.
    missingId: {
      id = R.id.ry_chart_view;
      AAChartView ryChartView = rootView.findViewById(id);
      if (ryChartView == null) {
        break missingId;
      }

      id = R.id.ry_rv_car_status;
      RecyclerView ryRvCarStatus = rootView.findViewById(id);
      if (ryRvCarStatus == null) {
        break missingId;
      }

      id = R.id.ry_rv_car_usage;
      RecyclerView ryRvCarUsage = rootView.findViewById(id);
      if (ryRvCarUsage == null) {
        break missingId;
      }

      id = R.id.ry_tv_car_count;
      TextView ryTvCarCount = rootView.findViewById(id);
      if (ryTvCarCount == null) {
        break missingId;
      }

      id = R.id.ry_tv_car_total;
      TextView ryTvCarTotal = rootView.findViewById(id);
      if (ryTvCarTotal == null) {
        break missingId;
      }

      id = R.id.ry_tv_load_more;
      TextView ryTvLoadMore = rootView.findViewById(id);
      if (ryTvLoadMore == null) {
        break missingId;
      }

      id = R.id.ry_tv_terminal_count;
      TextView ryTvTerminalCount = rootView.findViewById(id);
      if (ryTvTerminalCount == null) {
        break missingId;
      }

      return new RyInternalFragmentCarDataBinding((LinearLayout) rootView, ryChartView, ryRvCarStatus, ryRvCarUsage, ryTvCarCount, ryTvCarTotal, ryTvLoadMore, ryTvTerminalCount);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
