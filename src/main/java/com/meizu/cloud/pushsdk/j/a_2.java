/*
 * Wraps one shared, lazily created ThreadPoolExecutor for IO work and exposes it as an Executor.
 * It has no core threads and uses a SynchronousQueue, so each submitted task either takes an idle
 * thread or starts a new one, up to the computed maximum. Past that limit the pool rejects the
 * task, and OooO00o_2(0) passes it to the handler below.
 */
package com.meizu.cloud.pushsdk.j;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 implements Executor {
    private final ThreadPoolExecutor a;

    public static a_2 a() {
        return b_2.a();
    }

    private a_2() {
        double workRate = 0.8D;
        // Example: 4 processors / (1 - 0.8) gives 20 threads after the int cast.
        int idealThreadNum = (int)((double)Runtime.getRuntime().availableProcessors() / (1.0D - workRate));
        if(idealThreadNum < 0) {
            idealThreadNum = 10;
        }

        ThreadFactory threadFactory = new ThreadFactory() {
            private AtomicInteger a = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                if(this.a.get() == Integer.MAX_VALUE) {
                    this.a.set(0);
                }

                return new Thread(r, "IOTask#" + this.a.getAndIncrement());
            }
        };
        OooO00o_2 rejectedTaskHandler = new OooO00o_2(0);
        this.a = new ThreadPoolExecutor(0, idealThreadNum, 30L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory, rejectedTaskHandler);
    }

    public static void OooO00o(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        a(runnable, threadPoolExecutor);
    }

    // Rejected tasks are dropped.
    private static void a(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
    }

    @Override
    public void execute(Runnable runnable) {
        this.a.execute(runnable);
    }

    public static class b_2 {
        /**
         * Built on the first call to a(), because the JVM initializes this nested class only then
         * and only once.
         */
        private static a_2 a = new a_2();

        public static a_2 a() {
            return a;
        }
    }
}
