/*
 * Wraps the consulting layout in an object holding its root LinearLayout, one RadioButton, a
 * RadioGroup and a ViewPager2 found by id. The inflate overloads end in bind, which builds the
 * instance only when all three are present and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_consulting_service: the consulting tabs (common questions, waiting, replied) over their pages.
 */
public final class RyInternalActivityConsultingServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only this one button gets a field; any other buttons inside ryRgTab are reachable only through
   * the group.
   */
  @NonNull
  public final RadioButton ryRbReplied;

  @NonNull
  public final RadioGroup ryRgTab;

  @NonNull
  public final ViewPager2 ryVpConsult;

  public RyInternalActivityConsultingServiceBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ryRbReplied, @NonNull RadioGroup ryRgTab, @NonNull ViewPager2 ryVpConsult) {
    this.rootView = rootView;
    this.ryRbReplied = ryRbReplied;
    this.ryRgTab = ryRgTab;
    this.ryVpConsult = ryVpConsult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyInternalActivityConsultingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and builds no LayoutParams for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyInternalActivityConsultingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ry_internal_activity_consulting_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyInternalActivityConsultingServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ry_rb_replied;
      RadioButton ryRbReplied = rootView.findViewById(id);
      if (ryRbReplied == null) {
        break missingId;
      }

      id = R.id.ry_rg_tab;
      RadioGroup ryRgTab = rootView.findViewById(id);
      if (ryRgTab == null) {
        break missingId;
      }

      id = R.id.ry_vp_consult;
      // The generic lookup casts to ViewPager2 here; a view of another class under ry_vp_consult
      // throws ClassCastException rather than breaking out.
      ViewPager2 ryVpConsult = rootView.findViewById(id);
      if (ryVpConsult == null) {
        break missingId;
      }

      return new RyInternalActivityConsultingServiceBinding((LinearLayout) rootView, ryRbReplied, ryRgTab, ryVpConsult);
    }
    // Example: with ry_rb_replied present and ry_rg_tab absent, id is R.id.ry_rg_tab here and
    // ry_vp_consult was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
