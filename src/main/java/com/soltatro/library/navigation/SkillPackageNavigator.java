/*
 * A stateless singleton that opens the certification screen for one skill package type, passing an
 * empty string as the launcher's third argument.
 */
package com.soltatro.library.navigation;

import android.app.Activity;

import com.soltatro.library.ui.user.activity.CertificationWorkerTypeActivity;

/**
 * Opens the skill package certification screen.
 */
public class SkillPackageNavigator {
    private static final SkillPackageNavigator INSTANCE = new SkillPackageNavigator();

    public static SkillPackageNavigator getInstance() {
        return INSTANCE;
    }

    public void toSkillPackage(Activity activity, String skillPackageTypeId) {
        CertificationWorkerTypeActivity.startWithSkill(activity, skillPackageTypeId, "");
    }
}
