/*
 * Gives the marketing activities screen its refresh container and its list as typed fields.
 * inflate creates the layout and passes its root to bind, and bind resolves both ids once. A
 * missing view throws with the resource name and no binding is created.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;
import com.draritra.taxi.ry_trip_customer.show.common.refresh_layout.RyRefreshLayout;

/**
 * The marketing activities page: a refreshable list.
 */
public final class RyTaxiActivityMarketingActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ry_refresh_layout; the field names here do not match their ids, so search the
   * layout by the id when changing it.
   */
  @NonNull
  public final RyRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RyTaxiActivityMarketingActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RyRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityMarketingActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityMarketingActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent when one is given, but the root is never attached at this
    // step.
    View root = inflater.inflate(R.layout.ry_taxi_activity_marketing_activities, parent, false);
    // A parent is required when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityMarketingActivitiesBinding bind(@NonNull View rootView) {
    // The root cast runs first, then the two lookups in argument order.
    return new RyTaxiActivityMarketingActivitiesBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_refresh_layout),
        find(rootView, R.id.ry_recycler_view));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A view of an unexpected class under the id fails later, at the cast in bind.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
