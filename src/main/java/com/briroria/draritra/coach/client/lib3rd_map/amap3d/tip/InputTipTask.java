/*
 * Fetches keyword suggestions limited to one city from the AMap input-tips service and passes the
 * usable ones to a single callback fixed at construction. One Inputtips object is created on the
 * first search and reused, with later searches only swapping its query. destroy() nulls the
 * callback so that results arriving later are discarded.
 */
package com.briroria.draritra.coach.client.lib3rd_map.amap3d.tip;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.briroria.draritra.coach.client.lib3rd_map.bean.TipMsg;
import com.briroria.draritra.coach.client.lib3rd_map.tip.IInputTipCallback;
import com.briroria.draritra.coach.client.lib3rd_map.tip.IInputTipTask;

import java.util.ArrayList;
import java.util.List;

public class InputTipTask implements IInputTipTask {
    private final Context mContext;
    /**
     * Volatile because destroy() may clear it while an SDK result is being delivered; the listener
     * reads null as a signal to stop.
     */
    private volatile IInputTipCallback mCallback;
    private Inputtips mInputtips;

    public InputTipTask(Context context, IInputTipCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void destroy() {
        mCallback = null;
        mInputtips = null;
    }

    @Override
    public void search(String keyword, String city) {
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        // Keeps suggestions inside the given city.
        query.setCityLimit(true);

        // Created on the first search; after destroy() the field is null again, so the next search
        // builds a new instance.
        if (null == mInputtips) {
            mInputtips = new Inputtips(mContext, query);
            mInputtips.setInputtipsListener(new InputTipListener());
        } else {
            mInputtips.setQuery(query);
        }

        mInputtips.requestInputtipsAsyn();
    }

    public final class InputTipListener implements Inputtips.InputtipsListener {
        private InputTipListener() {
        }

        @Override
        public void onGetInputtips(List<Tip> list, int resultCode) {
            if (null == mCallback)
                return;

            if (resultCode == AMapException.CODE_AMAP_SUCCESS && list != null) {
                ArrayList<TipMsg> tipsList = new ArrayList<>();
                for (Tip tip : list) {
                    // 过滤掉缺少坐标、POI ID 或地址的提示
                    if (tip.getPoint() == null || TextUtils.isEmpty(tip.getPoiID()) || TextUtils.isEmpty(tip.getAddress()))
                        continue;

                    TipMsg msg = new TipMsg();
                    msg.setLatitude(tip.getPoint().getLatitude());
                    msg.setLongitude(tip.getPoint().getLongitude());
                    msg.setAddress(tip.getAddress());
                    msg.setDistrict(tip.getDistrict());
                    msg.setName(tip.getName());

                    tipsList.add(msg);
                }

                // Code 1 means the service answered but no tip survived the filter or the list was
                // empty, for example three tips that all lack a POI ID; -1 is used for an SDK
                // failure or a null list.
                if (!tipsList.isEmpty())
                    mCallback.onSuccess(tipsList);
                else
                    mCallback.onFail(1, "error get input tips none.");
            } else {
                mCallback.onFail(-1, "error get input tips:" + resultCode);
            }
        }
    }

}
