/*
 * Keeps typed references to the seven child views of the ry_internal_fragment_driver_data layout:
 * a RecyclerView, a load-more TextView and five numbered time TextViews. inflate builds the tree
 * and passes its root to bind. bind looks up every child by id and only then constructs the
 * binding. The constructor stores its arguments as given.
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


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_fragment_driver_data: the driver data page: the five time ranges and the driver list.
 */
public final class RyInternalFragmentDriverDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryRvDriverList;

  @NonNull
  public final TextView ryTvLoadMore;

  @NonNull
  public final TextView ryTvTimeFifth;

  @NonNull
  public final TextView ryTvTimeFirst;

  @NonNull
  public final TextView ryTvTimeFourth;

  @NonNull
  public final TextView ryTvTimeSecond;

  @NonNull
  public final TextView ryTvTimeThird;

  /**
   * No null checks here; bind is the path that ensures every field is non-null.
   */
  public RyInternalFragmentDriverDataBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ryRvDriverList, @NonNull TextView ryTvLoadMore, @NonNull TextView ryTvTimeFifth, @NonNull TextView ryTvTimeFirst, @NonNull TextView ryTvTimeFourth, @NonNull TextView ryTvTimeSecond, @NonNull TextView ryTvTimeThird) {
    this.rootView = rootView;
    this.ryRvDriverList = ryRvDriverList;
    this.ryTvLoadMore = ryTvLoadMore;
    this.ryTvTimeFifth = ryTvTimeFifth;
    this.ryTvTimeFirst = ryTvTimeFirst;
    this.ryTvTimeFourth = ryTvTimeFourth;
    this.ryTvTimeSecond = ryTvTimeSecond;
    this.ryTvTimeThird = ryTvTimeThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no parent layout parameters.
   */
  @NonNull
  public static RyInternalFragmentDriverDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; with false the
   * root stays detached either way.
   */
  @NonNull
  public static RyInternalFragmentDriverDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_fragment_driver_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. A view of the wrong class under any id
   * fails with ClassCastException at its assignment rather than being reported missing.
   */
  @NonNull
  public static RyInternalFragmentDriverDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The time views are checked fifth, first, fourth, second, third, not in numeric order.
    // Example: if ry_tv_time_first and ry_tv_time_fifth are both absent, ry_tv_time_fifth is
    // checked first and is the one reported.
    missingId: {
      id = R.id.ry_rv_driver_list;
      RecyclerView ryRvDriverList = rootView.findViewById(id);
      if (ryRvDriverList == null) {
        break missingId;
      }

      id = R.id.ry_tv_load_more;
      TextView ryTvLoadMore = rootView.findViewById(id);
      if (ryTvLoadMore == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_fifth;
      TextView ryTvTimeFifth = rootView.findViewById(id);
      if (ryTvTimeFifth == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_first;
      TextView ryTvTimeFirst = rootView.findViewById(id);
      if (ryTvTimeFirst == null) {
        break missingId;
      }

      id = R.id.ry_tv_time_fourth;
      TextView ryTvTimeFourth = rootView.findViewById(id);
      if (ryTvTimeFourth == null) {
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

      return new RyInternalFragmentDriverDataBinding((LinearLayout) rootView, ryRvDriverList, ryTvLoadMore, ryTvTimeFifth, ryTvTimeFirst, ryTvTimeFourth, ryTvTimeSecond, ryTvTimeThird);
    }
    // getResourceName gives the name of the id that ended the search, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
