/*
 * Single callback that receives a PositionInfo through onPositionChanged.
 */
package app.map.callback;

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo;

public interface PositionListener {
    void onPositionChanged(PositionInfo info);
}
