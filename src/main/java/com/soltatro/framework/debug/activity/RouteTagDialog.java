/*
 * Input dialog that saves the entered text as the debug route tag and reloads the API
 * configuration so requests use it. It then redraws the owning DebugActivity and closes.
 */
package com.soltatro.framework.debug.activity;

import android.content.Context;

import com.soltatro.framework.cache.DebugSettings;

import core.base.app.config.network.ApiConfig;
import core.base.app.dialog.InputDialog;

class RouteTagDialog extends InputDialog {
    final DebugActivity activity;

    RouteTagDialog(DebugActivity debugActivity, Context context) {
        super(context);
        activity = debugActivity;
    }

    @Override
    protected void onConfirm(String text) {
        DebugSettings.getInstance().setRouteTag(text);
        ApiConfig.reload();
        activity.refreshSwitches();
        dismissDialog();
    }
}
