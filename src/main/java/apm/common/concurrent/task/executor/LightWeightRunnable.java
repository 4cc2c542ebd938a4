/*
 * Wraps a leak-cleanup task so it reports LIGHT_WEIGHT priority, which sends it to the
 * light-weight pool through ExecutorProvider.getExecutor, and runs it while catching every
 * Throwable it throws.
 */
package apm.common.concurrent.task.executor;

import taltalor.agent.monitor.perf.leak.LeakCleanupTask;

public class LightWeightRunnable implements PriorityRunnable {
    public final LeakCleanupTask delegate;

    public LightWeightRunnable(LeakCleanupTask task) {
        this.delegate = task;
    }

    @Override
    public final TaskPriority getPriority() {
        return TaskPriority.LIGHT_WEIGHT;
    }

    @Override
    public final void run() {
        // Because every Throwable is caught here, the task always ends normally as far as the pool
        // can see.
        try {
            delegate.run();
            ExecutorProvider provider = ExecutorProvider.SingletonHolder.instance;
        } catch (Throwable throwable) {
            // failures of the task are swallowed
            ExecutorProvider.SingletonHolder.instance.getClass();
        }
    }
}
