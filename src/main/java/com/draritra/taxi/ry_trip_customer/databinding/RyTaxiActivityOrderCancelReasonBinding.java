/*
 * Gives the order cancel-reason screen typed access to its sixteen views: the scroll container,
 * the title and reminder, the reason list, the collapsible other-reason section with its check,
 * input and counter, a keyboard spacer view and two buttons. inflate creates the layout and passes
 * it to bind, which resolves each id once in declaration order. The first id that is absent throws
 * and no binding is created, so every field of a built instance is non-null.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briroria.ruyueuser.R;

/**
 * The cancel-reason page: the reasons by group, an other-reason input and the two buttons.
 */
public final class RyTaxiActivityOrderCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView ryScrollView;

  @NonNull
  public final TextView ryTvTitle;

  @NonNull
  public final TextView ryTvReminder;

  @NonNull
  public final RecyclerView ryRvCancelReason;

  @NonNull
  public final LinearLayout ryLlOtherTitle;

  @NonNull
  public final TextView ryTvExpand;

  @NonNull
  public final ImageView ryIvOtherArrow;

  @NonNull
  public final LinearLayout ryLlOtherReason;

  @NonNull
  public final LinearLayout ryLlOtherInput;

  @NonNull
  public final ImageView ryIvOtherCheck;

  @NonNull
  public final EditText ryEtOtherReason;

  @NonNull
  public final TextView ryTvInputCount;

  /**
   * Declared as a plain View, so any view class may sit under this id.
   */
  @NonNull
  public final View ryViewKeyboard;

  @NonNull
  public final Button ryBtnNotCancel;

  @NonNull
  public final Button ryBtnConfirm;

  /**
   * Only stores the references, in the same order bind supplies them, and does no checks of its
   * own; all validation happens in bind.
   */
  private RyTaxiActivityOrderCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView ryScrollView, @NonNull TextView ryTvTitle, @NonNull TextView ryTvReminder,
      @NonNull RecyclerView ryRvCancelReason, @NonNull LinearLayout ryLlOtherTitle,
      @NonNull TextView ryTvExpand, @NonNull ImageView ryIvOtherArrow,
      @NonNull LinearLayout ryLlOtherReason, @NonNull LinearLayout ryLlOtherInput,
      @NonNull ImageView ryIvOtherCheck, @NonNull EditText ryEtOtherReason,
      @NonNull TextView ryTvInputCount, @NonNull View ryViewKeyboard,
      @NonNull Button ryBtnNotCancel, @NonNull Button ryBtnConfirm) {
    this.rootView = rootView;
    this.ryScrollView = ryScrollView;
    this.ryTvTitle = ryTvTitle;
    this.ryTvReminder = ryTvReminder;
    this.ryRvCancelReason = ryRvCancelReason;
    this.ryLlOtherTitle = ryLlOtherTitle;
    this.ryTvExpand = ryTvExpand;
    this.ryIvOtherArrow = ryIvOtherArrow;
    this.ryLlOtherReason = ryLlOtherReason;
    this.ryLlOtherInput = ryLlOtherInput;
    this.ryIvOtherCheck = ryIvOtherCheck;
    this.ryEtOtherReason = ryEtOtherReason;
    this.ryTvInputCount = ryTvInputCount;
    this.ryViewKeyboard = ryViewKeyboard;
    this.ryBtnNotCancel = ryBtnNotCancel;
    this.ryBtnConfirm = ryBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyTaxiActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyTaxiActivityOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.ry_taxi_activity_order_cancel_reason, parent, false);
    // When this flag is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyTaxiActivityOrderCancelReasonBinding bind(@NonNull View rootView) {
    // The root cast to LinearLayout runs before any lookup, then fifteen finds in order. The first
    // missing id aborts the whole binding.
    return new RyTaxiActivityOrderCancelReasonBinding((LinearLayout) rootView,
        find(rootView, R.id.ry_scroll_view),
        find(rootView, R.id.ry_tv_title),
        find(rootView, R.id.ry_tv_reminder),
        find(rootView, R.id.ry_rv_cancel_reason),
        find(rootView, R.id.ry_ll_other_title),
        find(rootView, R.id.ry_tv_expand),
        find(rootView, R.id.ry_iv_other_arrow),
        find(rootView, R.id.ry_ll_other_reason),
        find(rootView, R.id.ry_ll_other_input),
        find(rootView, R.id.ry_iv_other_check),
        find(rootView, R.id.ry_et_other_reason),
        find(rootView, R.id.ry_tv_input_count),
        find(rootView, R.id.ry_view_keyboard),
        find(rootView, R.id.ry_btn_not_cancel),
        find(rootView, R.id.ry_btn_confirm));
  }

  /** The view with this id, or a NullPointerException naming the id, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The type T follows the constructor parameter, so a view of the wrong class fails with
    // ClassCastException in bind rather than here.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
