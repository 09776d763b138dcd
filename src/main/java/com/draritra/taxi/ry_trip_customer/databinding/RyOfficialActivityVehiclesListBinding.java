/*
 * Binds the official vehicle list screen: a container for instant vehicles, a radio group of three
 * choices and a ViewPager2. The inflate overloads inflate the layout and pass its root to bind,
 * which finds each of the six views by id in order and builds the binding. The first absent id
 * ends binding with a NullPointerException naming it, and getRoot returns the ConstraintLayout
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briroria.ruyueuser.R;

public final class RyOfficialActivityVehiclesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout instantVehiclesLayout;

  /**
   * Found by its own id, separately from the three buttons, though the buttons may sit inside it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioButton oneRadio;

  @NonNull
  public final RadioButton twoRadio;

  /**
   * Typed as androidx ViewPager2, so the layout element under ry_view_pager must be that class for
   * the cast in bind to pass.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public RyOfficialActivityVehiclesListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout instantVehiclesLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton allRadio, @NonNull RadioButton oneRadio, @NonNull RadioButton twoRadio,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.instantVehiclesLayout = instantVehiclesLayout;
    this.radioGroup = radioGroup;
    this.allRadio = allRadio;
    this.oneRadio = oneRadio;
    this.twoRadio = twoRadio;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RyOfficialActivityVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyOfficialActivityVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ry_official_activity_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyOfficialActivityVehiclesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in this order, and the first absent id is the one reported; with the group
      // and the second button both absent, the message names ry_radio_group.
      id = R.id.ry_instant_vehicles;
      LinearLayout instantVehiclesLayout = (LinearLayout) rootView.findViewById(id);
      if (instantVehiclesLayout == null) {
        break missingId;
      }

      id = R.id.ry_radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.ry_rb_all;
      RadioButton allRadio = (RadioButton) rootView.findViewById(id);
      if (allRadio == null) {
        break missingId;
      }

      id = R.id.ry_rb_one;
      RadioButton oneRadio = (RadioButton) rootView.findViewById(id);
      if (oneRadio == null) {
        break missingId;
      }

      id = R.id.ry_rb_two;
      RadioButton twoRadio = (RadioButton) rootView.findViewById(id);
      if (twoRadio == null) {
        break missingId;
      }

      id = R.id.ry_view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a ConstraintLayout or this cast
      // throws.
      return new RyOfficialActivityVehiclesListBinding((ConstraintLayout) rootView,
          instantVehiclesLayout, radioGroup, allRadio, oneRadio, twoRadio, viewPager);
    }
    // getResourceName gives the package:id/entry form of the failed id, such as one ending in
    // id/ry_rb_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
