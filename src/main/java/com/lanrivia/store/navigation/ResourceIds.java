package com.lanrivia.store.navigation;

import com.lanrivia.store.R;

/**
 * Resources chosen per app.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /** The welcome guide's images, one page each. */
    public static final class Ids {
        public static int[] ids = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    }
}
