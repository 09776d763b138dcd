/*
 * Wraps the chat screen's LinearLayout root and three child views: a call-driver text view and two
 * RecyclerViews. inflate builds the root and passes it to bind, which calls the private
 * constructor with the raw lookup results.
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
 * The views of the chat screen: the call-driver button, the message list and the common phrases.
 */
public final class RyMainActivityChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ryTvCallDriver;

  @NonNull
  public final RecyclerView ryRvChat;

  @NonNull
  public final RecyclerView ryRvCommonPhrases;

  /**
   * Private, so bind is the only way to build one.
   */
  private RyMainActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TextView ryTvCallDriver,
      @NonNull RecyclerView ryRvChat, @NonNull RecyclerView ryRvCommonPhrases) {
    this.rootView = rootView;
    this.ryTvCallDriver = ryTvCallDriver;
    this.ryRvChat = ryRvChat;
    this.ryRvCommonPhrases = ryRvCommonPhrases;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyMainActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyMainActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; addView is done by hand and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ry_main_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyMainActivityChatBinding bind(@NonNull View rootView) {
    // The three lookups are passed on without a check, so a layout lacking one of these ids yields
    // a binding with that field null rather than an exception here. The root must be a
    // LinearLayout, or the cast throws ClassCastException.
    return new RyMainActivityChatBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ry_tv_call_driver), rootView.findViewById(R.id.ry_rv_chat),
        rootView.findViewById(R.id.ry_rv_common_phrases));
  }
}
