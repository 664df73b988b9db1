/*
 * Receives the result of the logout request sent from PersonalFragment's logout dialog, and does
 * nothing on either success or failure.
 */
package com.lanrivia.store.ui.user.fragment;

import com.soltatro.framework.network.bean.common.ResultBean;

import core.base.app.network.callback.result.ResultCallback;

class LogoutCallback extends ResultCallback<Object> {

    /**
     * Kept from the constructor but not read by either handler.
     */
    final PersonalFragment fragment;

    LogoutCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResultBean<Object> data) {
    }

    @Override
    public void onFailed(String code, String msg, Object data) {
    }

}
