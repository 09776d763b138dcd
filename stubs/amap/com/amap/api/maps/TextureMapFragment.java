// Stand-in for the AMap SDK (com.amap.api.maps.TextureMapFragment): a platform fragment whose
// view is a TextureMapView; its AMap exists from the start, as in the SDK.
package com.amap.api.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextureMapFragment extends Fragment {
    private final AMap map = new AMap();

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextureMapView(inflater.getContext(), null, map);
    }
}
