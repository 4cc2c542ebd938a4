/*
 * Creates the network executors. They are NamedThreadPoolExecutor instances with
 * NamedThreadFactory naming, so worker threads show their submitter.
 */
package com.dorbebex.updater.upsdk.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    private static final int INFINITE_THREAD = Integer.MAX_VALUE;

    public static NamedThreadPoolExecutor newCachedExecutor(String threadName) {
        // A blank name such as "  " throws NullPointerException here, and a null name throws one
        // from trim.
        if (threadName.trim().isEmpty()) {
            throw new NullPointerException("ThreadName is empty");
        }
        // Core size is 0 with a SynchronousQueue, so each task is handed straight to an idle
        // worker or a new thread, with no upper limit. Idle threads exit after 60 seconds.
        return new NamedThreadPoolExecutor(0, INFINITE_THREAD, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory(threadName));
    }

    public static ExecutorService newReportExecutor() {
        // One worker over an unbounded queue runs report tasks one at a time in submission order.
        return new ExecutorUtils.ExecutorWrapper(new NamedThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("report_ha")));
    }
}
