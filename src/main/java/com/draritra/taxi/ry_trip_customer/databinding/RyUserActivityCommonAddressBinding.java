/*
 * Wraps the common address layout: a home row and a company row, each a text with an icon, a
 * RecyclerView of further addresses and an add button. inflate produces the view tree and passes
 * it to bind. bind finds each child by id, in the order the fields are declared, and builds the
 * binding only when all six exist. The binding holds references only; it sets no adapter, listener
 * or text, so all behaviour belongs to the caller.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the common address screen: home and company rows, the other addresses, add.
 */
public final class RyUserActivityCommonAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvHomeAddress;

  @NonNull
  public final ImageView ryIvHomeAddress;

  @NonNull
  public final TextView ryTvCompanyAddress;

  @NonNull
  public final ImageView ryIvCompanyAddress;

  @NonNull
  public final RecyclerView ryRvAddress;

  @NonNull
  public final Button ryBtnAddAddress;

  public RyUserActivityCommonAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvHomeAddress,
      @NonNull ImageView ryIvHomeAddress,
      @NonNull TextView ryTvCompanyAddress,
      @NonNull ImageView ryIvCompanyAddress,
      @NonNull RecyclerView ryRvAddress,
      @NonNull Button ryBtnAddAddress) {
    this.rootView = rootView;
    this.ryTvHomeAddress = ryTvHomeAddress;
    this.ryIvHomeAddress = ryIvHomeAddress;
    this.ryTvCompanyAddress = ryTvCompanyAddress;
    this.ryIvCompanyAddress = ryIvCompanyAddress;
    this.ryRvAddress = ryRvAddress;
    this.ryBtnAddAddress = ryBtnAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the root can be returned and bound before
    // it is added. The add happens only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ry_user_activity_common_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityCommonAddressBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with id naming that view, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.ry_tv_home_address;
      TextView ryTvHomeAddress = rootView.findViewById(id);
      if (ryTvHomeAddress == null) {
        break missingId;
      }

      id = R.id.ry_iv_home_address;
      ImageView ryIvHomeAddress = rootView.findViewById(id);
      if (ryIvHomeAddress == null) {
        break missingId;
      }

      id = R.id.ry_tv_company_address;
      TextView ryTvCompanyAddress = rootView.findViewById(id);
      if (ryTvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ry_iv_company_address;
      ImageView ryIvCompanyAddress = rootView.findViewById(id);
      if (ryIvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ry_rv_address;
      // The list is returned as a bare RecyclerView; bind sets neither its layout manager nor its
      // adapter.
      RecyclerView ryRvAddress = rootView.findViewById(id);
      if (ryRvAddress == null) {
        break missingId;
      }

      id = R.id.ry_btn_add_address;
      Button ryBtnAddAddress = rootView.findViewById(id);
      if (ryBtnAddAddress == null) {
        break missingId;
      }

      return new RyUserActivityCommonAddressBinding((LinearLayout) rootView,
          ryTvHomeAddress,
          ryIvHomeAddress,
          ryTvCompanyAddress,
          ryIvCompanyAddress,
          ryRvAddress,
          ryBtnAddAddress);
    }
    // A failed lookup ends here with a NullPointerException whose message names the missing id,
    // for example one ending in ry_rv_address if the list were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
