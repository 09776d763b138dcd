// Stand-in for the AMap SDK (com.amap.api.maps.TextureSupportMapFragment): an AndroidX fragment
// whose view is a TextureMapView; its AMap exists from the start, as in the SDK.
package com.amap.api.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class TextureSupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    public static TextureSupportMapFragment newInstance() {
        return new TextureSupportMapFragment();
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextureMapView(inflater.getContext(), null, map);
    }
}
