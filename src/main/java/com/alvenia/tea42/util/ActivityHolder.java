package com.alvenia.tea42.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live activities: BaseActivity pushes itself on create and pops itself on destroy;
 * popAll finishes them (used on logout, forced update, token loss and exit).
 */
public class ActivityHolder {

    private static final ActivityHolder holder = new ActivityHolder();

    private final List<Activity> activityList = new ArrayList<>();

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return holder;
    }

    public synchronized void pushActivity(Activity activity) {
        activityList.add(activity);
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public synchronized void popAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * Finishes every activity except those of the given class, which stay on the stack.
     */
    public synchronized void popAllActivityButThis(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!cls.equals(activity.getClass())) {
                activity.finish();
                activityList.remove(activity);
            }
        }
    }
}
