/*
 * Base Application that stores itself as a static singleton, gives each non-main process its own
 * WebView data directory on Android 9 and later, installs a crash handler that targets the home
 * activity, and starts stats, core services and logging in that order. Subclasses supply the home
 * and web activity classes, WebView attachment, a login prompt and the onAppReady hook. The many
 * showMainAppTip and showPartnerAppTip methods are default entries that ignore their arguments and
 * only show a fixed toast telling the user to use the main or partner app. Because they are public
 * and non-final, a subclass can override each one with real behaviour.
 */
package com.soltatro.library.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.ruking.frame.library.base.RKCrashHandler;
import com.ruking.frame.library.view.ToastUtil;

import base.core.common.app.AppInitializer;
import base.core.common.stats.collect.StatsHelper;
import base.core.common.log.setup.LogHelper;
import base.core.common.service.ServiceManager;
import base.core.common.web.client.helper.WebHelper;

@SuppressLint({"UseSparseArrays", "StaticFieldLeak"})
public abstract class BaseApplication extends Application {
    // Assigned in onCreate; getInstance returns null before the Application is created.
    protected static BaseApplication instance;

    public static BaseApplication getInstance() {

        return instance;
    }

    // Activity that showMainAppTip23 uses for its toast; it stays null until setToastContext is
    // called.
    protected AppCompatActivity toastContext;

    public AppCompatActivity getToastContext() {

        return toastContext;
    }

    public void setToastContext(AppCompatActivity toastContext) {
        this.toastContext=toastContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the initializers below can already reach getInstance.
        instance = this;

        // Android 9 and later don't allow processes to share one WebView data directory, so each
        // non-main process gets a suffix instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前进程的名字
            String processName = null;
            android.app.ActivityManager manager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // The main process is the one whose name equals the package name; this loop finds the
            // name belonging to the current pid.
            for (android.app.ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == android.os.Process.myPid()) {
                    processName = process.processName;
                }
            }
            // 针对非主进程修改webview的路径目录。
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // 这里写了一个全局的异常捕获 当崩溃的时候根据这里写的跳转
        RKCrashHandler.getInstance(this, getHomeActivityClass());

        // Stats start before AppInitializer, and logging is set up last.
        StatsHelper.start();
        // 初始化应用基础服务
        AppInitializer.init(this);
        // 初始化
        LogHelper.init();
    }

    @Override
    public void onTerminate() {

        // Shared services are shut down before the base call; Android only calls onTerminate in
        // emulated environments, so this is not a teardown that devices can be relied on to run.
        ServiceManager.getInstance().shutdown();
        super.onTerminate();
    }

    // Activity that the crash handler installed in onCreate is given.
    public abstract Class getHomeActivityClass();

    public abstract Object attachWebView(WebHelper webHelper);

    // PublicWebActivity calls this from every onDestroy, so implementations run once per closed
    // web page.
    public abstract void onAppReady();

    // Hook for subclasses; nothing in this class calls it.
    public abstract void onRequireLogin(Activity activity);

    public abstract Class getWebActivityClass();

    // Partner-app default: all arguments are ignored and a fixed toast asks the user to go to the
    // partner app.
    public void showPartnerAppTip1(Activity activity, Long id, String text) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    // Main-app default: all arguments are ignored and the fixed main-app toast is shown.
    public void showMainAppTip1(Activity activity, String text, int number) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip2(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip2(Activity activity, String text, String secondText) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showPartnerAppTip3(Activity activity, String text, String secondText) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showPartnerAppTip4(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showPartnerAppTip5(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showPartnerAppTip6(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip3(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip7(Activity activity, String text, String secondText, String thirdText) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip4(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip5(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip6(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip8(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showPartnerAppTip9(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showPartnerAppTip10(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip7(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip11(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip8(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip12(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip9(Activity activity, String text, String secondText) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip13(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showPartnerAppTip14(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    // Like every tip here, it ignores its extra text and number arguments; only the activity is
    // used, to anchor the toast.
    public void showMainAppTip10(Activity activity, String text, String secondText, int number) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip15(Activity activity) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip11(Activity activity, String text, String secondText) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip16(Activity activity, String text, String secondText) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip12(Activity activity, String text, int number) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip13(Activity activity, String text, String secondText) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip14(Activity activity, String text, String secondText) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip15(Activity activity, String text, int number) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip16(Activity activity, String text, String secondText, String thirdText, int number) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip17(Activity activity, String text, String secondText, int number) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip18(Activity activity, String text, String secondText, int number, int secondNumber) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    // Takes a primitive long while showMainAppTip24 takes a boxed Long; the default reads neither.
    public void showMainAppTip19(Activity activity, long id) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip20(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip21(Activity activity, Long id, Long secondId) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip22(Activity activity, String text, String secondText, String thirdText) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    // Shows its toast on toastContext rather than the given activity, so setToastContext must have
    // been called before this default runs.
    public void showMainAppTip23(Activity activity, Long id, Long secondId, String text, String secondText, Long thirdId) {
        ToastUtil.show(toastContext, "此功能需前往示例APP体验");
    }

    public void showMainAppTip24(Activity activity, Long id) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip25(Activity activity, Long id, Long secondId, int number) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showPartnerAppTip17(Activity activity, String text, String secondText, String thirdText, String fourthText) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    // The BillConditionBean is accepted so that overriding subclasses receive it; the default
    // never reads it.
    public void showPartnerAppTip18(Activity activity, BillConditionBean condition, int number) {
        ToastUtil.show(activity, "此功能需前往示例伙伴APP体验");
    }

    public void showMainAppTip26(Activity activity, long id) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    public void showMainAppTip27(Activity activity, Long id, String text) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

    // As with all the defaults above, every argument after the activity is ignored.
    public void showMainAppTip28(Activity activity, int number, int secondNumber, String text, String secondText, String thirdText, String fourthText) {
        ToastUtil.show(activity, "此功能需前往示例APP体验");
    }

}
