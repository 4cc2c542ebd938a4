// Stand-in for the ByteDance APM activity observer (com.bytedance.apm.core.ActivityLifeObserver), not served by any
// registry. The APM SDK is not started here, so nothing observes activities: the app is never reported in the
// foreground, there is no top activity, and registered listeners are not called.
package com.bytedance.apm.core;

public class ActivityLifeObserver {
    private static final ActivityLifeObserver INSTANCE = new ActivityLifeObserver();

    private ActivityLifeObserver() {
    }

    public static ActivityLifeObserver getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return false;
    }

    public String getTopActivityClassName() {
        return null;
    }

    public void register(Object listener) {
    }
}
