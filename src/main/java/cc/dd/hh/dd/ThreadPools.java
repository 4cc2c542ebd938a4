/*
 * Creates the library's two shared executors once at class load: a one-thread scheduler for dump
 * checks and a general pool.
 */
package cc.dd.hh.dd;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 库内使用的线程池
 */
public class ThreadPools {

    public static final ScheduledExecutorService dumpScheduler;
    public static final ThreadPoolExecutor normalExecutor;


    static {
        dumpScheduler = Executors.newScheduledThreadPool(
                1, new NamedThreadFactory("CheckToDump"));
        // With an unbounded queue, tasks wait for the single core thread; the pool does not grow
        // toward five.
        normalExecutor = new ThreadPoolExecutor(
                1, 5, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("Normal"));

        // The idle core thread also ends after 30 seconds.
        normalExecutor.allowCoreThreadTimeOut(true);
    }
}
