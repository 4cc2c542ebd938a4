/*
 * Provides shared executors for SDK background work: a growable pool whose core size is retuned on
 * each submit, a fixed pool sized to the CPU count, and a lazily built single-thread executor.
 * Pool threads come from a factory that numbers their names and drops them to background priority
 * when they start.
 */
package com.dorbebex.updater.upsdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类
 */
public class ThreadPoolManager {

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final int busyCorePoolSize = cpuCount * 2;

    /**
     * 任务队列
     */
    public static final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(2);

    /**
     * On rejection, this raises the maximum pool size by ten and resubmits the task, so a
     * saturated pool grows instead of dropping work.
     */
    private static final RejectedExecutionHandler rejectedExecutionHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            ThreadPoolExecutor threadPool = ThreadPoolManager.threadPool;
            threadPool.setMaximumPoolSize(threadPool.getMaximumPoolSize() + 10);
            executor.execute(r);
            String msg = "MultipleExecutor" + ":";
        }
    };

    public static final ExecutorService fixedExecutor = Executors.newFixedThreadPool(cpuCount);

    public static volatile ExecutorService serialExecutor;

    /**
     * The pool starts with a core size of cpuCount and a maximum of 40. Because workQueue holds
     * only two tasks, a burst soon spills into extra threads and then into the rejection handler.
     */
    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(cpuCount, 40, 15, TimeUnit.SECONDS,
            workQueue, new NamedThreadFactory(), rejectedExecutionHandler);

    static {
        // Lets even core threads exit after 15 idle seconds, so an idle pool can shrink to no
        // threads.
        threadPool.allowCoreThreadTimeOut(true);
    }

    /**
     * After submitting, this adjusts the core size. With four CPUs, a non-empty queue and at least
     * four active threads raise it to eight. Fewer than four active threads bring it back to four.
     */
    public static void execute(Runnable command) {
        threadPool.execute(command);
        int corePoolSize1 = threadPool.getCorePoolSize();
        int activeCount = threadPool.getActiveCount();
        if (workQueue.size() > 0 && activeCount >= cpuCount) {
            if (busyCorePoolSize == corePoolSize1) {
                return;
            }
            threadPool.setCorePoolSize(busyCorePoolSize);
        } else if (cpuCount != corePoolSize1 && activeCount < cpuCount) {
            threadPool.setCorePoolSize(cpuCount);
        } else {
            return;
        }
        String msg = "MultipleExecutor" + ":";
    }

    public static ExecutorService getSerialExecutor() {
        if (serialExecutor != null) {
            return serialExecutor;
        } else {
            // Double-checked locking on the volatile field means only one executor is created,
            // even when several first calls run at once.
            synchronized (ThreadPoolManager.class) {
                if (serialExecutor == null) {
                    serialExecutor = Executors.newSingleThreadExecutor();
                }
                return serialExecutor;
            }
        }
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        public static final class PriorityRunnable implements Runnable {

            public final Runnable task;

            public final int priority;

            public PriorityRunnable(Runnable r, int priority) {
                this.task = r;
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority acts on the calling thread, so it has to run here inside the
                // worker rather than in newThread.
                android.os.Process.setThreadPriority(priority);
                task.run();
            }
        }

        public final AtomicInteger threadCounter = new AtomicInteger(1);

        public final int priority;

        public NamedThreadFactory() {
            this.priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
        }

        @Override
        public final Thread newThread(final Runnable runnable) {
            Thread thread = new Thread(new PriorityRunnable(runnable, priority), "update_sdk_" + threadCounter.getAndIncrement());
            String msg = "MultipleExecutor" + ":" + thread.getName() + thread.getPriority() + thread.getId();
            return thread;
        }
    }

}
