// Stand-in helper with no AMap counterpart: the POI table that the PoiSearchV2 and GeocodeSearch
// stand-ins answer from. It is read once from the classpath resource pois.csv beside this class
// (the build copies it from stubs/ as a resource).
package com.amap.api.services.poisearch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PoiData {
    private static List<Row> rows;

    public static final class Row {
        public final String id, name, type, city, district, address;
        public final double lat, lng;

        Row(String[] f) {
            id = f[0];
            name = f[1];
            type = f[2];
            city = f[3];
            district = f[4];
            address = f[5];
            lat = Double.parseDouble(f[6]);
            lng = Double.parseDouble(f[7]);
        }

        public double distanceTo(double latitude, double longitude) {
            return distance(lat, lng, latitude, longitude);
        }
    }

    public static synchronized List<Row> rows() {
        if (rows == null) {
            List<Row> list = new ArrayList<>();
            try (InputStream in = PoiData.class.getResourceAsStream("pois.csv")) {
                if (in == null) throw new IllegalStateException("pois.csv is not on the classpath");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) list.add(new Row(line.split(",", -1)));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            rows = list;
        }
        return rows;
    }

    /** The row nearest to the point, or null when the table is empty. */
    public static Row nearest(double latitude, double longitude) {
        Row best = null;
        for (Row row : rows()) {
            if (best == null || row.distanceTo(latitude, longitude) < best.distanceTo(latitude, longitude)) best = row;
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
