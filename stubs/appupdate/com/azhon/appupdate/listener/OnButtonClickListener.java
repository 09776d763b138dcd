/*
 * Stand-in for AppUpdate (com.azhon.appupdate 2.x, azhon/AppUpdate), which Maven Central does not
 * serve: the update dialog's button listener.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {

    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
