// Stand-in for the AMap search SDK (com.amap.api:search) class
// com.amap.api.services.poisearch.PoiSearch: searches the POIs in PoiRegistry (the real SDK asks
// its maker's servers) by keyword (in name, address or type), type ("|"-separated, matched in the
// type description), city (the city's POIs first; only those with city limit) and bound (within
// the radius, nearest first when asked). The answer comes on the main thread (after PoiRegistry's
// answer delay) with code 1000, or 1901 when neither a keyword nor a type is given.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.category = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return pageSize == q.pageSize && pageNum == q.pageNum && cityLimit == q.cityLimit
                    && queryString.equals(q.queryString) && category.equals(q.category) && city.equals(q.city);
        }

        @Override
        public int hashCode() {
            return Objects.hash(queryString, category, city, pageSize, pageNum, cityLimit);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        handler.postDelayed(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(q.queryString) && TextUtils.isEmpty(q.category)) {
                listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            listener.onPoiSearched(new PoiResult(q, search(q, b)), AMapException.CODE_AMAP_SUCCESS);
        }, PoiRegistry.answerDelay());
    }

    private static ArrayList<PoiItem> search(Query q, SearchBound b) {
        List<PoiItem> inCity = new ArrayList<>();
        List<PoiItem> elsewhere = new ArrayList<>();
        for (PoiItem poi : PoiRegistry.all()) {
            if (!matchesKeyword(poi, q.queryString) || !matchesType(poi, q.category)) continue;
            PoiItem hit = copy(poi);
            if (b != null) {
                float[] metres = new float[1];
                Location.distanceBetween(b.center.getLatitude(), b.center.getLongitude(),
                        poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude(), metres);
                float d = metres[0];
                if (d > b.radius) continue;
                hit.setDistance(Math.round(d));
            }
            if (q.city.isEmpty() || sameCity(poi.getCityName(), q.city)) {
                inCity.add(hit);
            } else if (!q.cityLimit) {
                elsewhere.add(hit);
            }
        }
        if (b != null && b.distanceSort) {
            inCity.sort(Comparator.comparingInt(PoiItem::getDistance));
            elsewhere.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        inCity.addAll(elsewhere);
        int from = (Math.max(q.pageNum, 1) - 1) * q.pageSize;
        int to = Math.min(inCity.size(), from + q.pageSize);
        return from >= to ? new ArrayList<>() : new ArrayList<>(inCity.subList(from, to));
    }

    private static boolean matchesKeyword(PoiItem poi, String keyword) {
        return keyword.isEmpty() || contains(poi.getTitle(), keyword) || contains(poi.getSnippet(), keyword)
                || contains(poi.getTypeDes(), keyword);
    }

    private static boolean matchesType(PoiItem poi, String category) {
        if (category.isEmpty()) return true;
        for (String type : category.split("\\|")) {
            if (!type.isEmpty() && contains(poi.getTypeDes(), type)) return true;
        }
        return false;
    }

    /**
     * Matches by name prefix only, either way round, so a citycode or adcode, which the real Query
     * also accepts, finds no city match here.
     */
    private static boolean sameCity(String poiCity, String city) {
        return poiCity != null && (poiCity.startsWith(city) || city.startsWith(poiCity));
    }

    /**
     * A plain case-sensitive substring test, while the real service searches more loosely and
     * ranks its own results.
     */
    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private static PoiItem copy(PoiItem poi) {
        PoiItem c = new PoiItem(poi.getPoiId(), poi.getLatLonPoint(), poi.getTitle(), poi.getSnippet());
        c.setCityName(poi.getCityName());
        c.setAdName(poi.getAdName());
        c.setTypeDes(poi.getTypeDes());
        return c;
    }
}
