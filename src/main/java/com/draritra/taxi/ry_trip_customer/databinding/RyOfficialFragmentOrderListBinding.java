/*
 * Binds the official order list fragment layout, whose only required child is the included refresh
 * layout wrapped in its own binding. inflate inflates the layout and passes the root to bind,
 * which looks up that one id, builds the nested binding and returns it with the ConstraintLayout
 * root. When the id is absent, bind throws a NullPointerException naming it.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

public final class RyOfficialFragmentOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the subtree under R.id.ry_layout_refresh; its inner views are reached
   * through this object.
   */
  @NonNull
  public final RyRefreshRecyclerviewBinding refresh;

  public RyOfficialFragmentOrderListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RyRefreshRecyclerviewBinding refresh) {
    this.rootLayout = rootLayout;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RyOfficialFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument overload exists here. The parent supplies LayoutParams, but
    // attachment is left to addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ry_official_fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialFragmentOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so any failure message names ry_layout_refresh.
      id = R.id.ry_layout_refresh;
      View refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }
      RyRefreshRecyclerviewBinding binding_refresh = RyRefreshRecyclerviewBinding.bind(refresh);

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new RyOfficialFragmentOrderListBinding((ConstraintLayout) rootView, binding_refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
