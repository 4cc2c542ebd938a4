/*
 * Runs tasks one at a time, in the order they were submitted, on a single thread named
 * "ResponseTask". One shared executor is created on first use through the nested holder class.
 */
package com.meizu.cloud.pushsdk.j;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class b_2 implements Executor {
    private final ThreadPoolExecutor a;

    public static b_2 a() {
        return b_3.a();
    }

    private b_2() {
        ThreadFactory threadFactory = new OooO0O0();
        OooO00o_2 rejectedTaskHandler = new OooO00o_2(1);
        // No bound is set on the LinkedBlockingQueue, so tasks wait in the queue instead of being
        // rejected while the pool runs; any rejection goes through OooO00o_2(1) to the handler
        // below.
        this.a = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, rejectedTaskHandler);
    }

    public static Thread OooO00o(Runnable r) {
        return a(r);
    }

    private static Thread a(Runnable r) {
        return new Thread(r, "ResponseTask");
    }

    public static void OooO0O0(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        a(runnable, threadPoolExecutor);
    }

    // Rejected tasks are dropped.
    private static void a(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
    }

    @Override
    public void execute(Runnable runnable) {
        this.a.execute(runnable);
    }

    public static class b_3 {
        private static b_2 a = new b_2();

        public static b_2 a() {
            return a;
        }
    }
}
