/*
 * Binds the map selection layout: back and locate image views and a confirm button, plus search
 * views, namely a panel LinearLayout, an EditText, a cancel text and a RecyclerView of positions.
 * inflate builds the tree and calls bind, which resolves the seven children in declaration order.
 * bind either constructs the binding or throws, naming the first missing id. The binding only
 * holds the references; showing the panel and filling the list are left to its caller.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * Views of the map selection screen: the map with back, locate and confirm, and the search panel.
 */
public final class RyUserActivityMapSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ryIvBack;

  @NonNull
  public final ImageView ryIvLocation;

  @NonNull
  public final Button ryBtnConfirm;

  @NonNull
  public final LinearLayout ryLlSearchPanel;

  @NonNull
  public final EditText ryEdtSearch;

  @NonNull
  public final TextView ryTvCancel;

  @NonNull
  public final RecyclerView ryRvPosition;

  public RyUserActivityMapSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ryIvBack,
      @NonNull ImageView ryIvLocation,
      @NonNull Button ryBtnConfirm,
      @NonNull LinearLayout ryLlSearchPanel,
      @NonNull EditText ryEdtSearch,
      @NonNull TextView ryTvCancel,
      @NonNull RecyclerView ryRvPosition) {
    this.rootView = rootView;
    this.ryIvBack = ryIvBack;
    this.ryIvLocation = ryIvLocation;
    this.ryBtnConfirm = ryBtnConfirm;
    this.ryLlSearchPanel = ryLlSearchPanel;
    this.ryEdtSearch = ryEdtSearch;
    this.ryTvCancel = ryTvCancel;
    this.ryRvPosition = ryRvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyUserActivityMapSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyUserActivityMapSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToParent true then adds the root,
    // which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ry_user_activity_map_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyUserActivityMapSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message. For example, a
    // layout with no ry_edt_search stops at the fifth lookup, and ry_tv_cancel and ry_rv_position
    // are never searched.
    missingId: {
      id = R.id.ry_iv_back;
      ImageView ryIvBack = rootView.findViewById(id);
      if (ryIvBack == null) {
        break missingId;
      }

      id = R.id.ry_iv_location;
      ImageView ryIvLocation = rootView.findViewById(id);
      if (ryIvLocation == null) {
        break missingId;
      }

      id = R.id.ry_btn_confirm;
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ry_ll_search_panel;
      LinearLayout ryLlSearchPanel = rootView.findViewById(id);
      if (ryLlSearchPanel == null) {
        break missingId;
      }

      id = R.id.ry_edt_search;
      EditText ryEdtSearch = rootView.findViewById(id);
      if (ryEdtSearch == null) {
        break missingId;
      }

      id = R.id.ry_tv_cancel;
      TextView ryTvCancel = rootView.findViewById(id);
      if (ryTvCancel == null) {
        break missingId;
      }

      // The position list is returned as found; bind gives it no layout manager or adapter.
      id = R.id.ry_rv_position;
      RecyclerView ryRvPosition = rootView.findViewById(id);
      if (ryRvPosition == null) {
        break missingId;
      }

      // All seven lookups passed; the root cast throws ClassCastException unless it is a
      // LinearLayout.
      return new RyUserActivityMapSelectionBinding((LinearLayout) rootView,
          ryIvBack,
          ryIvLocation,
          ryBtnConfirm,
          ryLlSearchPanel,
          ryEdtSearch,
          ryTvCancel,
          ryRvPosition);
    }
    // Reached only by break; getResourceName throws Resources.NotFoundException instead if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
