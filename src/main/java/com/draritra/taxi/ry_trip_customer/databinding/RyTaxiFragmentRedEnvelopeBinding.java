/*
 * Gives a red-envelope list tab typed access to its top tip text and its list. inflate creates the
 * layout and passes the root to bind, which resolves both ids once. The first absent id throws, so
 * no partly built binding is returned.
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
 * A red-envelope list tab: its top tip and the list.
 */
public final class RyTaxiFragmentRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ryTvTopTips;

  @NonNull
  public final RecyclerView ryRecyclerRedEnvelope;

  private RyTaxiFragmentRedEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ryTvTopTips, @NonNull RecyclerView ryRecyclerRedEnvelope) {
    this.rootView = rootView;
    this.ryTvTopTips = ryTvTopTips;
    this.ryRecyclerRedEnvelope = ryRecyclerRedEnvelope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiFragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiFragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is left to the flag.
    View root = inflater.inflate(R.layout.ry_taxi_fragment_red_envelope, parent, false);
    // The parent must be non-null whenever this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiFragmentRedEnvelopeBinding bind(@NonNull View rootView) {
    // The root cast comes first, then the tip lookup and then the list lookup.
    return new RyTaxiFragmentRedEnvelopeBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_tv_top_tips),
        find(rootView, R.id.ry_recycler_red_envelope));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Looks through the whole subtree under rootView; a wrong view class fails later, at the cast
    // in bind.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
