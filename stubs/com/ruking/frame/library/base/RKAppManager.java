// Stand-in for the RukingFrame frame library: RKAppManager, the stack of open activities.
// Activities add themselves when created and remove themselves when destroyed (the base activity does both).
package com.ruking.frame.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class RKAppManager {

    private static final RKAppManager INSTANCE = new RKAppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static RKAppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity added last, or null when none is open. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }

    /** Finishes every open activity except those of the given class. */
    public synchronized void finishAllActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (keep == null || !keep.equals(activity.getClass())) {
                finishActivity(activity);
            }
        }
    }
}
