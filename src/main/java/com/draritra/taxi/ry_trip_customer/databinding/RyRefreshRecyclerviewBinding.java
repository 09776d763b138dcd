/*
 * Binds a view tree rooted at a RyRefreshLayout that holds one required RecyclerView. Only bind is
 * offered, so it works on a tree already inflated elsewhere, as RyOrderFragmentOrderListBinding
 * does with the view found under ry_layout_list.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritra.taxi.ry_trip_customer.show.common.refresh_layout.RyRefreshLayout;
import com.briroria.ruyueuser.R;

/**
 * The refresh layout and the list inside it, as included by list pages under ry_layout_refresh.
 */
public final class RyRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RyRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RyRefreshRecyclerviewBinding(@NonNull RyRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RyRefreshLayout getRoot() {
    return refreshLayout;
  }

  @NonNull
  public static RyRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id = R.id.ry_recycler_view;
    // Searched inside the root's subtree; if it is absent, the method throws with the id's
    // resource name before any cast.
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes last, so a root of another class throws ClassCastException only after
    // the list has been found.
    return new RyRefreshRecyclerviewBinding((RyRefreshLayout) rootView, recyclerView);
  }
}
