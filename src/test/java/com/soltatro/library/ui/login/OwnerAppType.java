/*
 * Robolectric shadow that swaps AppTypeUtil.getAppType for a constant 1. Every caller in the
 * instrumented package then takes the type-1 login branches for the whole test class.
 */
package com.soltatro.library.ui.login;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import core.base.app.config.AppTypeUtil;

/**
 * Shadow for tests of the branches this merchant app (type 4) does not run: the app reports type 1,
 * the owner app, whose login has the SMS-code and WeChat ways. Use with
 * {@code @Config(shadows = OwnerAppType.class, instrumentedPackages = "core.base.app.config")}.
 */
@Implements(value = AppTypeUtil.class, isInAndroidSdk = false)
public class OwnerAppType {

    @Implementation
    protected static int getAppType() {
        return 1;
    }
}
