// Part of the stand-in for the AMap search SDK (com.amap.api:search); not in the real SDK. The
// real PoiSearch asks its maker's servers; the stand-in searches the POIs held here, which the
// run (a test or the app's start) supplies.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PoiRegistry {
    private static final List<PoiItem> POIS = new ArrayList<>();
    private static long answerDelay;

    private PoiRegistry() {
    }

    public static synchronized void add(PoiItem... pois) {
        POIS.addAll(Arrays.asList(pois));
    }

    public static synchronized void clear() {
        POIS.clear();
        answerDelay = 0;
    }

    /** How many milliseconds the searches started from now take to answer (0 after clear). */
    public static synchronized void setAnswerDelay(long millis) {
        answerDelay = millis;
    }

    static synchronized long answerDelay() {
        return answerDelay;
    }

    static synchronized List<PoiItem> all() {
        return new ArrayList<>(POIS);
    }
}
