/*
 * Base class for Robolectric tests. Before each test it starts a local backend server with no data
 * directory, points the environment at it and resets static click guards. After each test it stops
 * the server. idle and await drive the paused main looper, with await polling until a condition
 * holds.
 */
package com.lanrivia.store.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrivia.store.backend.BackendServer;
import com.soltatro.framework.cache.DebugSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import core.base.app.config.network.ApiConfig;
import core.base.app.util.ClickGuard;

/**
 * Base of the app's tests: the backend stand-in runs on this machine and the API setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(null);
        DebugSettings.getInstance().setEnvironment(backend.baseUrl());
        ApiConfig.reload();
        // Statics outlive a test while the clock starts again: let the first click of each test through.
        setStatic(ClickGuard.class, "lastClick", Long.MIN_VALUE / 2);
        // The debounce flag is static as well, so a value left by a click in an earlier test would
        // carry over.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField looks only at fields declared on the named class itself, private ones
        // included.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs what is queued on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (network answers arrive on it), 5 s at most. */
    protected static void await(BooleanSupplier condition) {
        // The deadline is 5 s of wall-clock time. Each round idles, checks the condition, then
        // sleeps 10 ms so answers from network threads can be posted.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // A timeout fails the test instead of looping forever.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
