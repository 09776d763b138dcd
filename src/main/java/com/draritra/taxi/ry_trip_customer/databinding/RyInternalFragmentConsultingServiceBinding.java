/*
 * Keeps typed references to the ry_internal_fragment_consulting_service layout: a button, an input
 * field, a filter TextView and an included list that gets its own RyRefreshRecyclerviewBinding.
 * bind finds each view by id. For the include, it binds the found view with that nested class
 * before continuing, so the returned binding holds the nested binding instead of a raw view.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_fragment_consulting_service: a consulting list page: class filter, question search, the refreshable list and the ask button.
 */
public final class RyInternalFragmentConsultingServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnToConsultingService;

  @NonNull
  public final EditText ryEdtInputQuestion;

  /**
   * A nested binding rather than a View, built from the view found under ry_include_list; the
   * included views are reached through it.
   */
  @NonNull
  public final RyRefreshRecyclerviewBinding ryIncludeList;

  @NonNull
  public final TextView ryTvClassFilter;

  public RyInternalFragmentConsultingServiceBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnToConsultingService, @NonNull EditText ryEdtInputQuestion, @NonNull RyRefreshRecyclerviewBinding ryIncludeList, @NonNull TextView ryTvClassFilter) {
    this.rootView = rootView;
    this.ryBtnToConsultingService = ryBtnToConsultingService;
    this.ryEdtInputQuestion = ryEdtInputQuestion;
    this.ryIncludeList = ryIncludeList;
    this.ryTvClassFilter = ryTvClassFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalFragmentConsultingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout parameters; addView attaches when requested and throws
   * NullPointerException if parent is null then.
   */
  @NonNull
  public static RyInternalFragmentConsultingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_fragment_consulting_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast; the four ids are checked in the order
   * shown.
   */
  @NonNull
  public static RyInternalFragmentConsultingServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_btn_to_consulting_service;
      Button ryBtnToConsultingService = rootView.findViewById(id);
      if (ryBtnToConsultingService == null) {
        break missingId;
      }

      id = R.id.ry_edt_input_question;
      EditText ryEdtInputQuestion = rootView.findViewById(id);
      if (ryEdtInputQuestion == null) {
        break missingId;
      }

      id = R.id.ry_include_list;
      View ryIncludeList = rootView.findViewById(id);
      if (ryIncludeList == null) {
        break missingId;
      }
      // The nested bind runs before ry_tv_class_filter is looked up, and nothing here catches what
      // it throws. So a failure inside the included layout propagates before a missing class
      // filter could be reported.
      RyRefreshRecyclerviewBinding binding_ryIncludeList = RyRefreshRecyclerviewBinding.bind(ryIncludeList);

      id = R.id.ry_tv_class_filter;
      TextView ryTvClassFilter = rootView.findViewById(id);
      if (ryTvClassFilter == null) {
        break missingId;
      }

      return new RyInternalFragmentConsultingServiceBinding((LinearLayout) rootView, ryBtnToConsultingService, ryEdtInputQuestion, binding_ryIncludeList, ryTvClassFilter);
    }
    // id still holds the last id tried, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
