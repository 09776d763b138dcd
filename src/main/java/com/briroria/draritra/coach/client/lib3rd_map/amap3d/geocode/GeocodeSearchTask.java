/*
 * Turns addresses into coordinates and coordinates into addresses through the AMap GeocodeSearch
 * service, and reports each outcome to a callback given with the request. One GeocodeSearch is
 * built lazily by check() and shared by both kinds of request. Each request is stored in a map
 * from its query object to its callback. The inner listener looks that query up when the
 * asynchronous result arrives, converts the SDK result into the app's message beans and removes
 * the entry. destroy() empties both maps and drops the search object, so later results find no
 * entry and are ignored, while a new request builds a fresh search object.
 */
package com.briroria.draritra.coach.client.lib3rd_map.amap3d.geocode;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.briroria.draritra.coach.client.lib3rd_map.amap3d.AMap3DUtils;
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType;
import com.briroria.draritra.coach.client.lib3rd_map.bean.GeocodeAddressMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg;
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch;
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearchedCallback;
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IReGeocodeSearchedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeocodeSearchTask implements IGeocodeSearch {
    private final Context mContext;

    /**
     * Null until the first request, and again after destroy() or when construction threw; check()
     * retries creation on every request while it stays null.
     */
    private GeocodeSearch mGeocodeSearch = null;
    /**
     * Pending forward-geocoding requests, keyed by the query object that the result later hands
     * back; an entry lives until its result is delivered or destroy() runs.
     */
    private HashMap<GeocodeQuery, IGeocodeSearchedCallback> mGeocodeQuerys = new HashMap<>();
    private HashMap<RegeocodeQuery, IReGeocodeSearchedCallback> mRegeocodeQuerys = new HashMap<>();

    public GeocodeSearchTask(Context context) {
        mContext = context;
    }

    /**
     * On AMapException the field stays null, which each request method turns into failure code -1.
     */
    private void check() {
        if (mGeocodeSearch == null) {
            try {
                mGeocodeSearch = new GeocodeSearch(mContext);
                mGeocodeSearch.setOnGeocodeSearchListener(new OnGeocodeSearchListener());
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        mGeocodeQuerys.clear();
        mRegeocodeQuerys.clear();
        mGeocodeSearch = null;
    }

    @Override
    public void geocodeQuery(String city, String address, IGeocodeSearchedCallback callback) {
        check();
        if (null == mGeocodeSearch) {
            if (null != callback)
                callback.onFail(-1, "geocode search unavailable");
            return;
        }
        // The SDK constructor takes the address first and the city second, the reverse of this
        // method's parameter order.
        GeocodeQuery geocodeQuery = new GeocodeQuery(address, city);
        mGeocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        mGeocodeQuerys.put(geocodeQuery, callback);
    }

    @Override
    public void reGeocodeQuery(double latitude, double longitude, float range, EnumCoordType coordType, IReGeocodeSearchedCallback callback) {
        check();
        if (null == mGeocodeSearch) {
            if (null != callback)
                callback.onFail(-1, "geocode search unavailable");
            return;
        }
        // Converts the caller's coordinate from coordType into the AMap system; a null result
        // means the conversion failed and is reported as code -2 without sending a request.
        LatLngMsg translate = AMap3DUtils.INSTANCE.covert(new LatLngMsg(latitude, longitude), coordType);
        if (null == translate) {
            if (null != callback)
                callback.onFail(-2, "error translate from :" + coordType + " to Amap loc.");
            return;
        }

        // GeocodeSearch.AMAP declares the point to be in AMap coordinates, which holds because it
        // was converted above; range is passed as the search radius.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(translate.getLatitude(), translate.getLongitude()), range, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        mRegeocodeQuerys.put(regeocodeQuery, callback);
    }

    public final class OnGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
        private OnGeocodeSearchListener() {
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
            if (null == geocodeResult)
                return;

            // The query carried by the result is the lookup key, so a result whose query is no
            // longer pending, for example after destroy(), is dropped without any callback.
            GeocodeQuery key = geocodeResult.getGeocodeQuery();
            if (!mGeocodeQuerys.containsKey(key))
                return;

            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                List<GeocodeAddress> list = geocodeResult.getGeocodeAddressList();
                if (list != null && !list.isEmpty()) {
                    // Each returned address becomes one GeocodeAddressMsg, with the administrative
                    // code stored as the city code; three candidates give a list of three.
                    ArrayList<GeocodeAddressMsg> addrlist = new ArrayList<>();
                    for (GeocodeAddress address : list) {
                        GeocodeAddressMsg msg = new GeocodeAddressMsg();
                        msg.setAddress(address.getFormatAddress());
                        msg.setCity(address.getCity());
                        msg.setCityCode(address.getAdcode());
                        msg.setProvince(address.getProvince());
                        msg.setLatitude(address.getLatLonPoint().getLatitude());
                        msg.setLongitude(address.getLatLonPoint().getLongitude());

                        addrlist.add(msg);
                    }

                    // remove() both fetches the callback and ends the pending entry, so each query
                    // is answered once.
                    mGeocodeQuerys.remove(key).onSuccess(addrlist);
                } else {
                    mGeocodeQuerys.remove(key).onFail(-1, "没有搜索到相关数据");
                }
            } else {
                // Every SDK failure is reported as -1, with the SDK result code appended to the
                // message text.
                mGeocodeQuerys.remove(key).onFail(-1, "地理编码失败" + resultCode);
            }
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
            if (null == regeocodeResult)
                return;

            RegeocodeQuery key = regeocodeResult.getRegeocodeQuery();
            if (!mRegeocodeQuerys.containsKey(key))
                return;

            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                if (null != address) {
                    ReGeocodeAddressMsg msg = new ReGeocodeAddressMsg();
                    msg.setAddress(address.getFormatAddress());
                    msg.setCity(address.getCity());
                    msg.setCityCode(address.getCityCode());
                    msg.setProvince(address.getProvince());
                    // The coordinates come from the query point, the converted AMap coordinate
                    // that was searched, not from the returned address.
                    msg.setLatitude(key.getPoint().getLatitude());
                    msg.setLongitude(key.getPoint().getLongitude());

                    mRegeocodeQuerys.remove(key).onSuccess(msg);
                } else {
                    mRegeocodeQuerys.remove(key).onFail(-1, "没有搜索到相关数据");
                }
            } else {
                mRegeocodeQuerys.remove(key).onFail(-1, "逆地理编码失败" + resultCode);
            }
        }
    }
}
