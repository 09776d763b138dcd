/*
 * Gives ViewBinding a LinearLayout root; getRoot reads the public rootView field, which callers
 * may reassign at any time.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RyActivityWebBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
