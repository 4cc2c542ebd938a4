/*
 * Schedules DelayedTask objects on single-thread executors, one per ExecutorKey. sendTask wraps a
 * task in a TaskRunner, schedules it once or with a fixed delay, and records wrapper and future
 * keyed by the task; removeTask uses those two maps to pull and cancel it.
 */
package cc.dd.ee.kk.ff;

import cc.dd.ee.kk.dd.AppLog2;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 单线程池任务调度器，用 Map 按 executorKey 缓存实例，保证一个 key 只有一个线程池.
 */
public class TaskScheduler {
    /**
     * Read and written only inside the synchronized getInstance, which serialises access to it.
     */
    public static final HashMap instances = new HashMap();

    public ScheduledThreadPoolExecutor executor;

    /**
     * Both maps are keyed by the DelayedTask instance, so its equals and hashCode decide lookups.
     */
    public ConcurrentHashMap futures;

    public ConcurrentHashMap runnables;

    /**
     * 获取调度器实体，内部会以 executorKey 缓存实体
     */
    public static synchronized TaskScheduler getInstance(ExecutorKey _executorKey) {
        TaskScheduler taskScheduler = (TaskScheduler) instances.get(_executorKey);
        if (null == taskScheduler) {
            String threadName = _executorKey.name();
            taskScheduler = new TaskScheduler();
            taskScheduler.futures = new ConcurrentHashMap();
            taskScheduler.runnables = new ConcurrentHashMap();
            taskScheduler.executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(threadName));
            instances.put(_executorKey, taskScheduler);
        }

        return taskScheduler;
    }

    public final void removeTask(DelayedTask task) {
        try {
            Runnable runnable = (Runnable) runnables.remove(task);
            if (null != runnable) {
                executor.remove(runnable);
            }

            ScheduledFuture scheduledFuture = (ScheduledFuture) futures.remove(task);
            if (null != scheduledFuture) {
                // cancel(true) also interrupts the run if it is in progress.
                scheduledFuture.cancel(true);
            }
        } catch (Throwable throwable) {
            AppLog2.logError("APM-AsyncTask", "removeTask failed", throwable);
        }

    }

    /**
     * 发送任务
     *
     * @param task 待发送任务
     */
    public final void sendTask(DelayedTask task) {
        if (task != null) {
            try {
                TaskRunner runnable = new TaskRunner();
                runnable.task = task;

                // 如果需要循环执行，以设定的周期执行
                ScheduledFuture scheduledFuture;
                if (task.repeating) {
                    // Fixed delay: each period is counted from the end of one run to the start of
                    // the next.
                    scheduledFuture = executor.scheduleWithFixedDelay(runnable, task.delayMillis, task.periodMillis, TimeUnit.MILLISECONDS);
                } else {
                    // 如果不循环执行，则延迟执行一次
                    scheduledFuture = executor.schedule(runnable, task.delayMillis, TimeUnit.MILLISECONDS);
                }

                // Sending the same task again overwrites both entries, so removeTask then reaches
                // only the latest scheduling.
                runnables.put(task, runnable);
                futures.put(task, scheduledFuture);
            } catch (Throwable throwable) {
                AppLog2.logError("APM-AsyncTask", "sendTask failed.", throwable);
            }
        }

    }
    /**
     * 任务执行器，实现了 Runnable
     */
    public class TaskRunner implements Runnable {
        public DelayedTask task;

        @Override
        public final void run() {
            try {
                // Catching here keeps a repeating task scheduled; a throw escaping a fixed-delay
                // run would stop its later runs.
                task.run();
            } catch (Throwable throwable) {
                AppLog2.logError("APM-AsyncTask", "thread " + Thread.currentThread().getName() + " exception", throwable);
            }
        }
    }
}
