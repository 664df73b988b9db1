package com.app.base.router.agreement;

import android.app.Activity;

import core.base.app.config.AppTypeUtil;
import core.base.app.config.network.ApiConfig;
import lib.base.core.route.nav.NavigationUtil;

/**
 * Opens the agreement pages in the web page screen. The pages are served under the API base URL
 * (a setting), one per document and app type.
 */
public class AgreementNavigator {

    public static void openServiceAgreement(Activity activity) {
        open(activity, "service", "服务协议");
    }

    public static void openPrivacyPolicy(Activity activity) {
        open(activity, "privacy", "隐私政策");
    }

    public static void openIntellectualPropertyTerms(Activity activity) {
        open(activity, "intellectualProperty", "知识产权条款");
    }

    public static void openUserConduct(Activity activity) {
        open(activity, "userConduct", "用户行为规范");
    }

    public static void openMerchantServiceAgreement(Activity activity) {
        open(activity, "merchantService", "商家服务协议");
    }

    static String url(String document) {
        String base = ApiConfig.getBaseUrl();
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + "/agreement/" + document + ".html?appType=" + AppTypeUtil.getAppType();
    }

    private static void open(Activity activity, String document, String title) {
        NavigationUtil.openUrl(activity, url(document), title);
    }
}
