/*
 * Runs a task on the Android main thread from any calling thread.
 */
package com.dorbebex.updater.upsdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程运行
 */
public class MainThreadUtils {

    //主线程判断
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the task runs at once, synchronously; from any other thread it is
        // queued on the main looper.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
