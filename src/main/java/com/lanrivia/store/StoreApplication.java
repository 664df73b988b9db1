/*
 * Supplies the merchant app's answers to BaseApplication: MainActivity as home, PublicWebActivity
 * for web pages, LoginActivity when a login is required, and no object from attachWebView. When
 * the app is ready, it shows the agreement dialog over whichever activity RKAppManager reports as
 * current. If no activity is in front, the dialog is skipped.
 */
package com.lanrivia.store;

import android.app.Activity;

import com.lanrivia.store.ui.main.MainActivity;
import com.ruking.frame.library.base.RKAppManager;
import com.soltatro.framework.component.AgreementComponent;
import com.soltatro.framework.web.ui.activity.PublicWebActivity;
import com.soltatro.library.app.BaseApplication;
import com.soltatro.library.ui.login.activity.LoginActivity;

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
        Activity current = RKAppManager.getAppManager().currentActivity();
        if (current != null) {
            AgreementComponent.showAgreementDialog(current);
        }
    }

    @Override
    public void onRequireLogin(Activity activity) {
        LoginActivity.start(activity);
    }

    @Override
    public Class getWebActivityClass() {
        return PublicWebActivity.class;
    }
}
