package com.lanrivia.store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lanrivia.store.backend.BackendServer;
import com.soltatro.framework.cache.DebugSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import core.base.app.config.network.ApiConfig;

/**
 * The app's start: runs the manifest's launcher with the backend stand-in serving its seed data
 * (stubs/backend-data), goes through the guide and saves a screenshot of each screen it reaches
 * to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(new File("stubs/backend-data"));
        try {
            DebugSettings.getInstance().setEnvironment(backend.baseUrl());
            ApiConfig.reload();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            assertNotNull("the manifest names a launcher", launcher);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type,
                    new Intent(launch).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
            Activity welcome = controller.setup().get();
            idle();
            screenshot(welcome, "1-welcome");

            // the guide's last page and its button
            ViewPager pager = welcome.findViewById(R.id.viewpage);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            idle();
            screenshot(welcome, "2-welcome-last");
            Activity login = next(welcome, R.id.login_but);
            screenshot(login, "3-login");

            // a password login with the seed account
            tap(login, R.id.agree_layout);
            ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
            ((EditText) login.findViewById(R.id.pwd)).setText("123456");
            Activity home = next(login, R.id.login);
            for (int i = 0; i < 100 && backend.requests("/v1/app/user/getUserInfo").isEmpty(); i++) {
                idle();
                Thread.sleep(20);
            }
            Thread.sleep(300);
            idle();
            screenshot(home, "4-home-me");
        } finally {
            backend.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the view and starts the screen it opens (network answers arrive in the meantime). */
    private static Activity next(Activity activity, int id) throws Exception {
        tap(activity, id);
        Intent intent = null;
        for (int i = 0; i < 250 && intent == null; i++) {
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertNotNull("a screen was opened", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screen " + name + " -> " + out.getAbsolutePath());
    }
}
