/*
 * Holds an Activity weakly and registers it with a ReferenceQueue, so the Activity is queued once
 * it is collected. It also stores a key, a name and its creation time in milliseconds.
 */
package com.ralnevan.sdk.perf.memory.leak;

import android.app.Activity;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ActivityRef extends WeakReference<Object> {

    public final String key;
    public final String name;
    public final long createdAt;
    // Weak reference to a throwaway object; it is cleared once a garbage collection has run.
    public final WeakReference dummyRef;

    public ActivityRef(Activity referent, String key,
                       String name, ReferenceQueue referenceQueue) {
        super(referent, referenceQueue);
        // Java requires the super call to come first, so these checks run after it. Any null
        // argument still ends construction with a NullPointerException whose message names the
        // parameter, for example "key must not be null".
        checkNotNull(referent, "referent");
        checkNotNull(referenceQueue, "referenceQueue");
        checkNotNull(key, "key");
        this.key = key;
        checkNotNull(name, "name");
        this.name = name;

        createdAt = System.currentTimeMillis();
        dummyRef = new WeakReference<>(new Object());
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name.concat(" must not be null"));
        }
    }
}
