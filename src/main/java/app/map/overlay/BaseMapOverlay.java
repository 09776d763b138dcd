/*
 * Draws one route's decorations on an AMap: start and end markers, an optional middle label
 * marker, and extra markers and polylines that are tracked so clear can remove them. Callers set
 * map and the coordinates first, then call addStartEndMarkers or showMidInfoWindow. Marker icons
 * come from inflated layouts when an address or title is present, and from drawables otherwise.
 * Taps on the start or end marker reach OverlayClickListener as 0 or 1, and clear also recycles
 * the bubble bitmaps.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一个路线方案.
 */
public class BaseMapOverlay {

    /**
     * Must be assigned before any add or show method runs, because none of them checks it for
     * null.
     */
    public AMap map;
    public LatLng startLatLng;
    public LatLng endLatLng;
    public Marker startMarker;
    public Marker endMarker;
    /**
     * Holds only markers added through addMarker, so clear can remove them. The start, end and
     * middle markers are tracked in their own fields.
     */
    public List<Marker> markers = new ArrayList<Marker>();
    public List<Polyline> polylines = new ArrayList<Polyline>();
    public LatLng midLatLng;
    public Marker midMarker;
    public String midTitle;
    public boolean directionMarkersVisible = false;
    public OverlayClickListener clickListener;
    public String startAddress;
    public String endAddress;
    /**
     * Layout overrides for the address bubbles. Only values above zero are used, so the default -1
     * keeps the built-in layouts.
     */
    public int startLayoutRes = -1;
    public int endLayoutRes = -1;
    public Bitmap startBubbleBitmap;
    public Bitmap endBubbleBitmap;
    public Bitmap midBubbleBitmap;
    public float bubbleOffset = 80f;
    public Context context;
    public BaseMapOverlay(Context context) {
        this.context = context;
    }

    public BitmapDescriptor getCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ry_map_car);
    }

    /**
     * An empty or null startAddress yields no view, so the plain start drawable is used instead of
     * a text bubble.
     */
    public BitmapDescriptor getStartMarkerIcon() {
        View addressView = createAddressView(0, startAddress);
        if (addressView == null) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ry_map_start_address);
        } else {
            return BitmapDescriptorFactory.fromView(createAddressView(0, startAddress));
        }
    }

    public BitmapDescriptor getEndMarkerIcon() {
        View addressView = createAddressView(1, endAddress);
        if (addressView == null) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ry_map_end_address);
        } else {
            return BitmapDescriptorFactory.fromView(createAddressView(1, endAddress));
        }
    }

    /**
     * Type 0 inflates the start layout and type 1 the end layout; any other type, or an empty
     * address, returns null. A custom layout must contain a TextView with id ry_tv_address_name.
     */
    public final View createAddressView(int type, String address) {
        if (NullPointUtils.isEmpty(address)) {
            return null;
        }
        View view = null;
        switch (type) {
            case 0: {
                view = LayoutInflater.from(context).inflate(startLayoutRes > 0 ? startLayoutRes : R.layout.ry_map_cover_start_address, null);
                break;
            }
            case 1: {
                view = LayoutInflater.from(context).inflate(endLayoutRes > 0 ? endLayoutRes : R.layout.ry_map_cover_end_address, null);
                break;
            }
        }
        if (view != null) {
            TextView tvAddressName = view.findViewById(R.id.ry_tv_address_name);
            tvAddressName.setText(address);
        }

        return view;
    }

    /**
     * showMidInfoWindow calls this only when midTitle is non-empty.
     */
    public final View createMidInfoView() {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_map_cover_except_info, null);
        TextView title = view.findViewById(R.id.ry_tv_title);

        title.setText(midTitle);
        return view;
    }

    /**
     * Sets this overlay's handler as the map's marker click listener, then adds both markers as
     * clickable. startLatLng and endLatLng must be set first.
     */
    public void addStartEndMarkers() {
        map.setOnMarkerClickListener(marker -> onMarkerClicked(marker));
        startMarker = map.addMarker(new MarkerOptions().position(startLatLng).icon(getStartMarkerIcon()));
        startMarker.setClickable(true);
        endMarker = map.addMarker(new MarkerOptions().position(endLatLng).icon(getEndMarkerIcon()));
        endMarker.setClickable(true);
    }

    /**
     * Compares by reference, so only the exact Marker objects held in startMarker and endMarker
     * report 0 or 1. Returning false leaves the click unconsumed.
     */
    private boolean onMarkerClicked(Marker marker) {
        if (clickListener != null) {
            if (marker == startMarker) {
                clickListener.onOverlayClick(0);
            } else if (marker == endMarker) {
                clickListener.onOverlayClick(1);
            }
        }
        return false;
    }

    /**
     * The label marker is made non-clickable. midLatLng must already be set whenever midTitle is
     * non-empty.
     */
    public void showMidInfoWindow() {
        if(!NullPointUtils.isEmpty(midTitle)){
            midMarker = map.addMarker(new MarkerOptions().position(midLatLng).icon(BitmapDescriptorFactory.fromView(createMidInfoView())));
            midMarker.setClickable(false);
        }
    }

    public void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * Returns null for null options. Otherwise it returns the map's polyline and tracks it in
     * polylines when it is non-null.
     */
    public Polyline addPolyline(PolylineOptions options) {
        if (options == null) {
            return null;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
        return polyline;
    }

    /**
     * Removes every tracked marker and polyline, empties both lists, then recycles the bitmaps.
     * startMarker, endMarker and midMarker keep their references after removal.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        if(midMarker != null){
            midMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        markers.clear();
        polylines.clear();
        recycleBitmaps();
    }

    public final void recycleBitmaps() {
        if (startBubbleBitmap != null) {
            startBubbleBitmap.recycle();
            startBubbleBitmap = null;
        }
        if (endBubbleBitmap != null) {
            endBubbleBitmap.recycle();
            endBubbleBitmap = null;
        }
        if (midBubbleBitmap != null) {
            midBubbleBitmap.recycle();
            midBubbleBitmap = null;
        }
    }

    public void setClickListener(OverlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setStartLayoutRes(int startLayoutRes) {
        this.startLayoutRes = startLayoutRes;
    }

    public void setEndLayoutRes(int endLayoutRes) {
        this.endLayoutRes = endLayoutRes;
    }

    public void setMidTitle(String midTitle) {
        this.midTitle = midTitle;
    }

    /**
     * Receives 0 for a start-marker tap and 1 for an end-marker tap.
     */
    public interface OverlayClickListener {
        void onOverlayClick(int type);
    }
}
