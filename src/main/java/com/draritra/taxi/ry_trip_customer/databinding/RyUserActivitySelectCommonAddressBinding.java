/*
 * Keeps the address picker's two address texts and its list view, all found under the layout's
 * root. inflate builds the tree and calls bind. bind resolves the three IDs in order and returns
 * the binding only if all of them exist.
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
 * Views of the common address picker: home, company and the other saved addresses.
 */
public final class RyUserActivitySelectCommonAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvHomeAddress;

  @NonNull
  public final TextView ryTvCompanyAddress;

  @NonNull
  public final RecyclerView ryRvAddress;

  /**
   * Plain assignment; the RecyclerView arrives as inflated, with whatever the layout XML set on
   * it.
   */
  public RyUserActivitySelectCommonAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvHomeAddress,
      @NonNull TextView ryTvCompanyAddress,
      @NonNull RecyclerView ryRvAddress) {
    this.rootView = rootView;
    this.ryTvHomeAddress = ryTvHomeAddress;
    this.ryTvCompanyAddress = ryTvCompanyAddress;
    this.ryRvAddress = ryRvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivitySelectCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller attaches getRoot
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivitySelectCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's root, which it casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.ry_user_activity_select_common_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivitySelectCommonAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first of three lookups, so a missing home address text is reported even if
      // later IDs are also absent.
      id = R.id.ry_tv_home_address;
      TextView ryTvHomeAddress = rootView.findViewById(id);
      if (ryTvHomeAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_company_address;
      TextView ryTvCompanyAddress = rootView.findViewById(id);
      if (ryTvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ry_rv_address;
      RecyclerView ryRvAddress = rootView.findViewById(id);
      if (ryRvAddress == null) {
        break missingId;
      }

      return new RyUserActivitySelectCommonAddressBinding((LinearLayout) rootView,
          ryTvHomeAddress,
          ryTvCompanyAddress,
          ryRvAddress);
    }
    // getResourceName gives the full resource name that the message below includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
