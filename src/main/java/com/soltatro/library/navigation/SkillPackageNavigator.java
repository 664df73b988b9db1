package com.soltatro.library.navigation;

import android.app.Activity;
import android.content.Context;

import com.soltatro.library.app.BaseApplication;
import com.soltatro.library.ui.user.activity.CertificationWorkerTypeActivity;

/**
 * Opens the skill package certification screen.
 */
public class SkillPackageNavigator {
    private static final SkillPackageNavigator INSTANCE = new SkillPackageNavigator();

    public static SkillPackageNavigator getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }

    public void toSkillPackage(Activity activity, String skillPackageTypeId) {
        CertificationWorkerTypeActivity.startWithSkill(activity, skillPackageTypeId, "");
    }
}
