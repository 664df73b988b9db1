/*
 * Sends the app type and the installed version name to the version endpoint. When the served
 * version name is numerically greater, it shows a dialog whose confirm button opens the download
 * URL through an ACTION_VIEW intent. check is the only entry point, and its callback hands a newer
 * version to offer. isNewer does the comparison part by part, with parse reducing each dotted part
 * to an int. Nothing is stored between calls.
 */
package com.soltatro.framework.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.common.ResultBean;

import java.util.HashMap;
import java.util.Map;

import app.network.request.ApiRequest;
import core.base.app.config.AppTypeUtil;
import core.base.app.dialog.alert.AlertDialogBuilder;
import core.base.app.network.callback.result.ResultCallback;
import core.common.base.app.AppInfo;
import lombok.Data;

/**
 * Asks the backend for the newest version of this app. A newer one is offered for download;
 * otherwise a manual check (silent false) says the app is up to date.
 */
public class VersionChecker {

    /**
     * silent also suppresses the failure toast, so a silent check can only ever surface the update
     * dialog.
     */
    public static void check(Context context, boolean silent) {
        Map<String, Object> map = new HashMap<>();
        map.put("appType", AppTypeUtil.getAppType());
        map.put("versionName", AppInfo.getVersionName());
        new ApiRequest().request("/v1/app/version/getNewVersion", map, new ResultCallback<VersionBean>() {
            @Override
            public void onSuccess(ResultBean<VersionBean> resultBean) {
                VersionBean version = resultBean.getData();
                // A null data block counts as no update. Example: served 1.10.0 against installed
                // 1.9.3 compares 1 = 1, then 10 > 9, so offer runs.
                if (version != null && isNewer(version.getVersionName(), AppInfo.getVersionName())) {
                    offer(context, version);
                } else if (!silent) {
                    ToastUtil.show(context, "当前已是最新版本");
                }
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                if (!silent) {
                    // An empty server message falls back to the fixed failure text.
                    ToastUtil.show(context, TextUtils.isEmpty(msg) ? "检查更新失败" : msg);
                }
            }
        });
    }

    private static void offer(Context context, VersionBean version) {
        new AlertDialogBuilder(context)
                .setTitle("发现新版本 V" + version.getVersionName())
                .setMessage(version.getContent())
                .setConfirmText("立即更新")
                .setCancelText("以后再说")
                .setConfirmListener(v -> {
                    // With an empty URL the confirm tap starts no activity.
                    if (!TextUtils.isEmpty(version.getDownloadUrl())) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
                    }
                })
                .show();
    }

    /** Compares dotted version names part by part as numbers. */
    static boolean isNewer(String served, String current) {
        if (TextUtils.isEmpty(served)) {
            return false;
        }
        // split takes a regex, so the dot is escaped. A null installed name yields no parts, so
        // every served part is compared with 0.
        String[] a = served.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        // Missing parts count as 0. So 2.1 against 2.1.0 ends equal and returns false, while 2.1.1
        // against 2.1 returns true at the third part.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * Non-digits are removed before parsing, so 3-beta gives 3. An all-letter part becomes empty
     * and parseInt throws, giving 0; a number too large for int also gives 0.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Lombok generates the getters that onSuccess and offer read from the parsed answer.
     */
    @Data
    public static class VersionBean {
        private String versionName;
        private String content;
        private String downloadUrl;
    }
}
