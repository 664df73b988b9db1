package com.lanrivia.store;

import android.app.Activity;

import com.lanrivia.store.ui.main.MainActivity;
import com.soltatro.library.app.BaseApplication;

import base.core.common.web.client.helper.WebHelper;

/**
 * The merchant app.
 */
public class StoreApplication extends BaseApplication {

    @Override
    public Class getHomeActivityClass() {
        return MainActivity.class;
    }

    @Override
    public Object attachWebView(WebHelper webHelper) {
        return null;
    }

    @Override
    public void onAppReady() {
    }

    @Override
    public void onRequireLogin(Activity activity) {
    }

    @Override
    public Class getWebActivityClass() {
        return null;
    }
}
