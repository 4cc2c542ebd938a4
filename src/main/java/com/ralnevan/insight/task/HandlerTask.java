/*
 * Base runnable that keeps the handler it is posted on and a delay that subclasses may use.
 */
package com.ralnevan.insight.task;

import android.os.Handler;

public abstract class HandlerTask implements Runnable {

    public final long delayMillis;
    public final Handler handler;

    public HandlerTask(long delayMillis, Handler handler) {
        this.handler = handler;
        this.delayMillis = delayMillis;
    }
}
