// Stand-in for the AMap SDK's web services (not an SDK class): the small list of places in
// places.txt beside this class, from which the stand-in geocoding, POI search, input tips and
// location addresses answer.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static List<Place> places;

    private Places() {
    }

    public static final class Place {
        public final String id;
        public final String name;
        public final String typeCode;
        public final LatLonPoint point;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String township;
        public final String street;
        public final String number;

        Place(String[] f) {
            id = f[0];
            name = f[1];
            typeCode = f[2];
            point = new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
            province = f[5];
            city = f[6];
            cityCode = f[7];
            district = f[8];
            adCode = f[9];
            township = f[10];
            street = f[11];
            number = f[12];
        }

        /** Street and number, as the SDK's snippet and tip address. */
        public String address() {
            return street + number;
        }

        public String formatAddress() {
            return province + city + district + township + street + number + name;
        }

        /** Metres from the given point. */
        public float distanceTo(LatLonPoint other) {
            return AMapUtils.calculateLineDistance(new LatLng(point.getLatitude(), point.getLongitude()),
                    new LatLng(other.getLatitude(), other.getLongitude()));
        }

        /** In the city given by name, city code or ad code; any city when none is given. */
        public boolean inCity(String c) {
            return c == null || c.isEmpty() || c.equals(cityCode) || c.equals(adCode) || city.startsWith(c);
        }

        /** Name or address holds the keyword; any place for an empty keyword. */
        public boolean matches(String keyword) {
            return keyword == null || keyword.trim().isEmpty() || name.contains(keyword.trim())
                    || address().contains(keyword.trim());
        }

        /** Of one of the "|"-separated type codes; a code ending in 00 takes its whole group. */
        public boolean ofType(String typeCodes) {
            if (typeCodes == null || typeCodes.trim().isEmpty()) {
                return true;
            }
            for (String code : typeCodes.split("\\|")) {
                String group = code.trim();
                while (group.endsWith("00")) {
                    group = group.substring(0, group.length() - 2);
                }
                if (!group.isEmpty() && typeCode.startsWith(group)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> read = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        read.add(new Place(line.split("\t", -1)));
                    }
                }
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("stand-in place list places.txt not on the class path", e);
            }
            places = Collections.unmodifiableList(read);
        }
        return places;
    }

    public static Place nearest(double latitude, double longitude) {
        LatLonPoint at = new LatLonPoint(latitude, longitude);
        Place best = null;
        for (Place place : all()) {
            if (best == null || place.distanceTo(at) < best.distanceTo(at)) {
                best = place;
            }
        }
        return best;
    }

    /** Places whose name or address holds the keyword, those in the given city first. */
    public static List<Place> search(String keyword, String city, String typeCodes) {
        List<Place> inCity = new ArrayList<>();
        List<Place> elsewhere = new ArrayList<>();
        for (Place place : all()) {
            if (place.matches(keyword) && place.ofType(typeCodes)) {
                (place.inCity(city) ? inCity : elsewhere).add(place);
            }
        }
        inCity.addAll(elsewhere);
        return inCity;
    }
}
