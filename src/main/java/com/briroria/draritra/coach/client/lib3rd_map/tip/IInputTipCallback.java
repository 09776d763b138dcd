/*
 * Receives the result of one input-tip search: a list of TipMsg, or an error code and message.
 */
package com.briroria.draritra.coach.client.lib3rd_map.tip;

import com.briroria.draritra.coach.client.lib3rd_map.bean.TipMsg;

import java.util.ArrayList;

public interface IInputTipCallback {

    void onSuccess(ArrayList<TipMsg> list);

    void onFail(int code, String msg);
}
