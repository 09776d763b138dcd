/*
 * Static map helpers. One formats a duration in seconds as hour, minute or second text. The other
 * copies a search-service LatLonPoint into a map LatLng.
 */
package app.geo;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class MapUtils2 {

    public static String formatDuration(int duration) {
        // The comparison is strict, so exactly 3600 gives "60分钟". 3725 gives "1小时2分钟", and the
        // leftover seconds are dropped.
        if (duration > 3600) {
            return duration / 3600 + "小时" + duration % 3600 / 60 + "分钟";
        } else {
            if (duration >= 60) {
                return duration / 60 + "分钟";
            } else {
                return duration + "秒";
            }
        }
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
