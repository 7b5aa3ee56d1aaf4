// Stand-in for the AMap search SDK's PoiSearchV2. It answers from the stand-in POI table
// (PoiData, pois.csv): a row matches when its name, type or address contains the keyword (or one
// of its '|'-separated words), its type contains the type asked for, its city names the query's
// city (when one is given) and, with a SearchBound, it lies within the radius; hits in a bound are
// sorted by distance from the centre, then cut to the page asked for (pageNum from 1). The result
// reaches the listener on the main looper with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearchV2 {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int errorCode);

        void onPoiItemSearched(PoiItemV2 item, int errorCode);
    }

    public static class Query {
        private final String keyword, type, city;
        private int pageSize = 10;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.type = type == null ? "" : type;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        PoiResultV2 result = new PoiResultV2(query, search());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    private ArrayList<PoiItemV2> search() {
        List<PoiData.Row> hits = new ArrayList<>();
        for (PoiData.Row row : PoiData.rows()) {
            if (!contains(row.name + ";" + row.type + ";" + row.address, query.keyword)) continue;
            if (!contains(row.type, query.type)) continue;
            if (!query.city.isEmpty() && !row.city.contains(query.city) && !query.city.contains(row.city)) continue;
            if (bound != null && distance(row) > bound.radius) continue;
            hits.add(row);
        }
        if (bound != null) hits.sort(Comparator.comparingDouble(this::distance));
        ArrayList<PoiItemV2> page = new ArrayList<>();
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        for (int i = from; i < hits.size() && i < from + query.pageSize; i++) {
            PoiData.Row row = hits.get(i);
            page.add(new PoiItemV2(row.id, new LatLonPoint(row.lat, row.lng), row.name, row.address));
        }
        return page;
    }

    private double distance(PoiData.Row row) {
        return row.distanceTo(bound.center.getLatitude(), bound.center.getLongitude());
    }

    private static boolean contains(String text, String words) {
        if (words.isEmpty()) return true;
        for (String word : words.split("\\|")) {
            if (!word.isEmpty() && text.contains(word)) return true;
        }
        return false;
    }
}
