/*
 * Exposes a CardView list-item root through the ViewBinding interface; getRoot returns whatever
 * the public mutable rootView field holds.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class RyOfficialAdapterVehiclesApplyListItemBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
