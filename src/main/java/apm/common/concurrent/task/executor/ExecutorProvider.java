/*
 * Hands out one of three single-thread scheduled pools by task priority. IO tasks go to the io
 * pool, TIME_SENSITIVE tasks to their own pool, and every other priority falls to the light-weight
 * pool. The holder's static block builds the shared instance and creates all three pools eagerly,
 * yet getExecutor still creates a missing pool on demand. Each pool's thread factory gets a
 * recorder that writes a newly started worker thread's id into metrics under that pool's priority.
 */
package apm.common.concurrent.task.executor;

import apm.common.concurrent.task.executor.thread.NamedThreadFactory;
import apm.common.concurrent.task.executor.thread.PriorityThreadPool;

import java.util.concurrent.ConcurrentHashMap;

public class ExecutorProvider implements ExecutorSource {
    /**
     * One lock guards all three init methods, so two threads racing to create the same pool build
     * it only once; the null recheck inside the lock turns the second caller into a no-op.
     */
    public static final Object LOCK = new Object();

    public PriorityThreadPool ioExecutor;

    public PriorityThreadPool lightWeightExecutor;

    public PriorityThreadPool timeSensitiveExecutor;

    // worker thread id of each executor, keyed by TaskPriority
    public ConcurrentHashMap metrics;

    /**
     * The JVM runs this holder's static block once, on first access, so reading instance builds
     * the provider and its pools exactly once.
     */
    public static final class SingletonHolder {
        public static final ExecutorProvider instance;

        static {
            ExecutorProvider provider = new ExecutorProvider();
            // metrics must exist before any pool is built, because a recorder writes to it as soon
            // as a worker thread starts.
            provider.metrics = new ConcurrentHashMap(3);
            provider.initLightWeightExecutor();
            provider.initIoExecutor();
            provider.initTimeSensitiveExecutor();
            instance = provider;
        }
    }

    /**
     * The null checks here skip the lock on the usual path; when a field is null the init method
     * rechecks it under LOCK.
     */
    public final PriorityThreadPool getExecutor(PriorityRunnable task) {
        TaskPriority priority = task.getPriority();
        if (priority == TaskPriority.IO) {
            if (ioExecutor == null) {
                initIoExecutor();
            }
            return ioExecutor;
        }
        if (priority == TaskPriority.TIME_SENSITIVE) {
            if (timeSensitiveExecutor == null) {
                initTimeSensitiveExecutor();
            }
            return timeSensitiveExecutor;
        }
        // Any priority other than IO and TIME_SENSITIVE, including LIGHT_WEIGHT, lands here.
        if (lightWeightExecutor == null) {
            initLightWeightExecutor();
        }
        return lightWeightExecutor;
    }

    public final void initIoExecutor() {
        synchronized (LOCK) {
            if (ioExecutor == null) {
                NamedThreadFactory factory = new NamedThreadFactory("io-task");
                factory.timeListener = new IoTimeRecorder(this);
                ioExecutor = new PriorityThreadPool(factory);
            }
        }
    }

    public final void initLightWeightExecutor() {
        synchronized (LOCK) {
            if (lightWeightExecutor == null) {
                NamedThreadFactory factory = new NamedThreadFactory("light-weight-task");
                factory.timeListener = new LightWeightTimeRecorder(this);
                lightWeightExecutor = new PriorityThreadPool(factory);
            }
        }
    }

    public final void initTimeSensitiveExecutor() {
        synchronized (LOCK) {
            if (timeSensitiveExecutor == null) {
                NamedThreadFactory factory = new NamedThreadFactory("time-sensitive-task");
                factory.timeListener = new TimeSensitiveTimeRecorder(this);
                timeSensitiveExecutor = new PriorityThreadPool(factory);
            }
        }
    }
}
