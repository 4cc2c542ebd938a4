/*
 * Reports whether the main looper has spent more than THRESHOLD (5000 ms) in one dispatch, based
 * on the start time MainLooperState records. A dispatchStart of -1 always counts as not blocked.
 */
package com.ralnevan.insight.watchdog;

import android.os.SystemClock;

import com.ralnevan.insight.runtime.MainLooperState;

public class BlockChecker {
    static final int THRESHOLD = 5000;

    public static boolean isMainThreadBlocked() {
        MainLooperState state = MainLooperState.getInstance();
        long time = state.dispatchStart;
        return time != -1 && (SystemClock.uptimeMillis() - time > THRESHOLD);
    }
}
