/*
 * Stand-in for AppUpdate 3.x's OnButtonClickListener (com.azhon.appupdate.listener); Maven
 * Central serves only AppUpdate 4.x, whose API differs: which button of the update dialog was
 * clicked.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
