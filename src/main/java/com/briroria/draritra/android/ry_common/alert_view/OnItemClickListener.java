package com.briroria.draritra.android.ry_common.alert_view;

/**
 * A button of an AlertView was clicked: o is the AlertView, position the index of the button in
 * setOthers, or -1 for the cancel button.
 */
public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
