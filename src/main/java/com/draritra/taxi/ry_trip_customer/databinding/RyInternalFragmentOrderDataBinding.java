/*
 * Holds typed references to the five child views of the order data page under its LinearLayout
 * root. Both inflate overloads inflate the layout and pass the new root to bind. bind looks up
 * each id in a fixed order and throws on the first one it cannot find, so bind only returns an
 * object when every field was found. Callers keep the returned object and use getRoot as the view
 * to show.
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
 * The views of ry_internal_fragment_order_data: the order data page: the three time ranges, the chart and the usage list.
 */
public final class RyInternalFragmentOrderDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under ry_chart_view and typed as the chart library's AAChartView, so the view the layout
   * declares under that id must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AAChartView ryChartView;

  @NonNull
  public final RecyclerView ryRvCarUsage;

  @NonNull
  public final TextView ryTvTimeFirst;

  @NonNull
  public final TextView ryTvTimeSecond;

  @NonNull
  public final TextView ryTvTimeThird;

  /**
   * Stores the views as given without checking them; only bind guarantees they are non-null, so
   * code that calls this constructor directly takes on that duty.
   */
  public RyInternalFragmentOrderDataBinding(@NonNull LinearLayout rootView, @NonNull AAChartView ryChartView, @NonNull RecyclerView ryRvCarUsage, @NonNull TextView ryTvTimeFirst, @NonNull TextView ryTvTimeSecond, @NonNull TextView ryTvTimeThird) {
    this.rootView = rootView;
    this.ryChartView = ryChartView;
    this.ryRvCarUsage = ryRvCarUsage;
    this.ryTvTimeFirst = ryTvTimeFirst;
    this.ryTvTimeSecond = ryTvTimeSecond;
    this.ryTvTimeThird = ryTvTimeThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalFragmentOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutInflater creates no layout params for the root from a container
    // until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalFragmentOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the inflater returns the new root itself rather
    // than the parent, and bind searches the layout's own root. Passing attachToParent as true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.ry_internal_fragment_order_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalFragmentOrderDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The only normal exit from this block is the return at its end, so the two lines after the
    // block run only after a break.
    missingId: {
      id = R.id.ry_chart_view;
      AAChartView ryChartView = rootView.findViewById(id);
      if (ryChartView == null) {
        break missingId;
      }

      id = R.id.ry_rv_car_usage;
      RecyclerView ryRvCarUsage = rootView.findViewById(id);
      if (ryRvCarUsage == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_first;
      TextView ryTvTimeFirst = rootView.findViewById(id);
      if (ryTvTimeFirst == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_second;
      TextView ryTvTimeSecond = rootView.findViewById(id);
      if (ryTvTimeSecond == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_third;
      TextView ryTvTimeThird = rootView.findViewById(id);
      if (ryTvTimeThird == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new RyInternalFragmentOrderDataBinding((LinearLayout) rootView, ryChartView, ryRvCarUsage, ryTvTimeFirst, ryTvTimeSecond, ryTvTimeThird);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // the car usage list is absent, the first lookup passes, id still holds R.id.ry_rv_car_usage,
    // and the message ends in id/ry_rv_car_usage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
