/*
 * Typed references to the charter home layout: two tab groups, each with a label and an underline
 * view, the shared content section and one action button. bind resolves each id through find in
 * constructor order and wraps the content section in a nested binding; inflate only creates the
 * tree before calling bind. The first missing id ends binding with a NullPointerException naming
 * it.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The charter home: the personal and official tabs, the charter form and the action button.
 */
public final class RyCharterActivityCharterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryLlTab;

  @NonNull
  public final LinearLayout ryLlPersonal;

  @NonNull
  public final TextView ryTvPersonal;

  /**
   * Typed only as View, so find accepts any view class under this id; the same holds for
   * ryLineOfficial.
   */
  @NonNull
  public final View ryLinePersonal;

  @NonNull
  public final LinearLayout ryLlOfficial;

  @NonNull
  public final TextView ryTvOfficial;

  @NonNull
  public final View ryLineOfficial;

  /**
   * Bound after the seven tab views, so a missing tab view is reported before any lookup inside
   * the content section runs.
   */
  @NonNull
  public final RyCharterLayoutContentBinding ryLayoutContent;

  @NonNull
  public final Button ryBtnAction;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private RyCharterActivityCharterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryLlTab,
      @NonNull LinearLayout ryLlPersonal,
      @NonNull TextView ryTvPersonal,
      @NonNull View ryLinePersonal,
      @NonNull LinearLayout ryLlOfficial,
      @NonNull TextView ryTvOfficial,
      @NonNull View ryLineOfficial,
      @NonNull RyCharterLayoutContentBinding ryLayoutContent,
      @NonNull Button ryBtnAction) {
    this.rootView = rootView;
    this.ryLlTab = ryLlTab;
    this.ryLlPersonal = ryLlPersonal;
    this.ryTvPersonal = ryTvPersonal;
    this.ryLinePersonal = ryLinePersonal;
    this.ryLlOfficial = ryLlOfficial;
    this.ryTvOfficial = ryTvOfficial;
    this.ryLineOfficial = ryLineOfficial;
    this.ryLayoutContent = ryLayoutContent;
    this.ryBtnAction = ryBtnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyCharterActivityCharterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyCharterActivityCharterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ry_charter_activity_charter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyCharterActivityCharterBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this list is the one
    // reported. The cast requires a LinearLayout root.
    return new RyCharterActivityCharterBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_ll_tab),
        find(rootView, R.id.ry_ll_personal),
        find(rootView, R.id.ry_tv_personal),
        find(rootView, R.id.ry_line_personal),
        find(rootView, R.id.ry_ll_official),
        find(rootView, R.id.ry_tv_official),
        find(rootView, R.id.ry_line_official),
        RyCharterLayoutContentBinding.bind(find(rootView, R.id.ry_layout_content)),
        find(rootView, R.id.ry_btn_action));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred per call from the constructor parameter, so a view of the wrong class raises a
    // ClassCastException at the call in bind.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
