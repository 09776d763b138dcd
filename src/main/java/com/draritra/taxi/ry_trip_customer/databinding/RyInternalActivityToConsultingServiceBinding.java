/*
 * Keeps typed references to the seven child views of the
 * ry_internal_activity_to_consulting_service layout and to its LinearLayout root. inflate builds
 * the tree from the layout and passes its root to bind, which looks up each child by id and only
 * then calls the constructor. The constructor itself stores its arguments unchecked. The fields
 * are final, so a binding belongs to exactly one view tree.
 */
package com.draritra.taxi.ry_trip_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.briroria.ruyueuser.R;

/**
 * The views of ry_internal_activity_to_consulting_service: the consulting question form: type, question, remark, pictures and file.
 */
public final class RyInternalActivityToConsultingServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ryBtnConfirm;

  @NonNull
  public final EditText ryEdtInput;

  @NonNull
  public final EditText ryEdtRemark;

  @NonNull
  public final LinearLayout ryLlEntry;

  @NonNull
  public final RecyclerView ryRvPic;

  @NonNull
  public final TextView ryTvFileName;

  @NonNull
  public final TextView ryTvRemarkCount;

  /**
   * Assigns each argument to its field with no null test; the non-null guarantee comes from bind,
   * not from here.
   */
  public RyInternalActivityToConsultingServiceBinding(@NonNull LinearLayout rootView, @NonNull Button ryBtnConfirm, @NonNull EditText ryEdtInput, @NonNull EditText ryEdtRemark, @NonNull LinearLayout ryLlEntry, @NonNull RecyclerView ryRvPic, @NonNull TextView ryTvFileName, @NonNull TextView ryTvRemarkCount) {
    this.rootView = rootView;
    this.ryBtnConfirm = ryBtnConfirm;
    this.ryEdtInput = ryEdtInput;
    this.ryEdtRemark = ryEdtRemark;
    this.ryLlEntry = ryLlEntry;
    this.ryRvPic = ryRvPic;
    this.ryTvFileName = ryTvFileName;
    this.ryTvRemarkCount = ryTvRemarkCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root is created without
   * parent layout parameters and left unattached.
   */
  @NonNull
  public static RyInternalActivityToConsultingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters; attaching happens through
   * addView, which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static RyInternalActivityToConsultingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ry_internal_activity_to_consulting_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout for the final cast. Lookups run in the order shown, and
   * the first id that findViewById cannot find in the tree ends the search.
   */
  @NonNull
  public static RyInternalActivityToConsultingServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Example: if ry_edt_input and ry_tv_file_name are both absent, id still holds ry_edt_input
    // when the block is left, so that is the name reported.
    missingId: {
      id = R.id.ry_btn_confirm;
      Button ryBtnConfirm = rootView.findViewById(id);
      if (ryBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ry_edt_input;
      EditText ryEdtInput = rootView.findViewById(id);
      if (ryEdtInput == null) {
        break missingId;
      }

      id = R.id.ry_edt_remark;
      EditText ryEdtRemark = rootView.findViewById(id);
      if (ryEdtRemark == null) {
        break missingId;
      }

      id = R.id.ry_ll_entry;
      LinearLayout ryLlEntry = rootView.findViewById(id);
      if (ryLlEntry == null) {
        break missingId;
      }

      id = R.id.ry_rv_pic;
      RecyclerView ryRvPic = rootView.findViewById(id);
      if (ryRvPic == null) {
        break missingId;
      }

      id = R.id.ry_tv_file_name;
      TextView ryTvFileName = rootView.findViewById(id);
      if (ryTvFileName == null) {
        break missingId;
      }

      id = R.id.ry_tv_remark_count;
      TextView ryTvRemarkCount = rootView.findViewById(id);
      if (ryTvRemarkCount == null) {
        break missingId;
      }

      return new RyInternalActivityToConsultingServiceBinding((LinearLayout) rootView, ryBtnConfirm, ryEdtInput, ryEdtRemark, ryLlEntry, ryRvPic, ryTvFileName, ryTvRemarkCount);
    }
    // The id is turned into its resource name so the NullPointerException message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
