/*
 * Wraps the consulting details layout in an object holding its root LinearLayout, a LinearLayout,
 * two RecyclerViews and four TextViews found by id. Both inflate overloads end in bind, which
 * resolves the seven children in alphabetical id order and builds the instance only when all
 * exist, otherwise throwing a NullPointerException naming the first absent id.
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
 * The views of ry_internal_activity_consulting_service_details: one consulting question with its pictures and the replies.
 */
public final class RyInternalActivityConsultingServiceDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryLlResponse;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final RecyclerView ryRvResponse;

  @NonNull
  public final TextView ryTvContent;

  @NonNull
  public final TextView ryTvTime;

  @NonNull
  public final TextView ryTvTitle;

  @NonNull
  public final TextView ryTvType;

  /**
   * Stores seven child references; ryRvPic and ryRvResponse share a type, as do the four
   * TextViews, so the call in bind must pass them in this exact order or fields would be swapped
   * without a compile error.
   */
  public RyInternalActivityConsultingServiceDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ryLlResponse, @NonNull RecyclerView ryRvPic, @NonNull RecyclerView ryRvResponse, @NonNull TextView ryTvContent, @NonNull TextView ryTvTime, @NonNull TextView ryTvTitle, @NonNull TextView ryTvType) {
    this.rootView = rootView;
    this.ryLlResponse = ryLlResponse;
    this.ryRvPic = ryRvPic;
    this.ryRvResponse = ryRvResponse;
    this.ryTvContent = ryTvContent;
    this.ryTvTime = ryTvTime;
    this.ryTvTitle = ryTvTitle;
    this.ryTvType = ryTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityConsultingServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's layout_ attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityConsultingServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.ry_internal_activity_consulting_service_details, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityConsultingServiceDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_ll_response;
      LinearLayout ryLlResponse = rootView.findViewById(id);
      if (ryLlResponse == null) {
        break missingId;
      }

      // R.id.ry_rv_pic is the same id the commit apply binding looks up; findViewById here
      // searches only below rootView, so each binding finds the view in its own tree.
      id = R.id.ry_rv_pic;
      RecyclerView ryRvPic = rootView.findViewById(id);
      if (ryRvPic == null) {
        break missingId;
      }

      id = R.id.ry_rv_response;
      RecyclerView ryRvResponse = rootView.findViewById(id);
      if (ryRvResponse == null) {
        break missingId;
      }

      id = R.id.ry_tv_content;
      TextView ryTvContent = rootView.findViewById(id);
      if (ryTvContent == null) {
        break missingId;
      }

      id = R.id.ry_tv_time;
      TextView ryTvTime = rootView.findViewById(id);
      if (ryTvTime == null) {
        break missingId;
      }

      id = R.id.ry_tv_title;
      TextView ryTvTitle = rootView.findViewById(id);
      if (ryTvTitle == null) {
        break missingId;
      }

      id = R.id.ry_tv_type;
      TextView ryTvType = rootView.findViewById(id);
      if (ryTvType == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a non-LinearLayout root throws
      // ClassCastException only once every child was found.
      return new RyInternalActivityConsultingServiceDetailsBinding((LinearLayout) rootView, ryLlResponse, ryRvPic, ryRvResponse, ryTvContent, ryTvTime, ryTvTitle, ryTvType);
    }
    // Example: if only ry_tv_title is missing, the five lookups before it pass, the break leaves
    // id at R.id.ry_tv_title, ry_tv_type is never checked, and the message ends with a name of the
    // form package:id/ry_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
