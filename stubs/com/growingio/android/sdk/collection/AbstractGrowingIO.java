// Stand-in for the GrowingIO analytics entry point (com.growingio.android.sdk.collection.AbstractGrowingIO), not
// served by any registry: page names are accepted and not sent anywhere.
package com.growingio.android.sdk.collection;

import android.app.Activity;

public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO setPageName(Activity activity, String name) {
        return this;
    }
}
