/*
 * Reuses SeeAcceptanceActivity's screen as it is and only adds a launcher, which passes the JSON
 * string under the extra key "extra".
 */
package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * The construction standards of a goods: the acceptance grid fed with its technology list.
 */
public class SeeWorkStandardActivity extends SeeAcceptanceActivity {

    /**
     * @param json JSON array of TechnologyInfo
     */
    public static void startActivity(Activity activity, String json) {
        Intent intent = new Intent(activity, SeeWorkStandardActivity.class);
        intent.putExtra("extra", json);
        activity.startActivity(intent);
    }
}
