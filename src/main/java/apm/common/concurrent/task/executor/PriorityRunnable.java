/*
 * A Runnable that reports the TaskPriority ExecutorProvider uses to choose its pool.
 */
package apm.common.concurrent.task.executor;

public interface PriorityRunnable extends Runnable {
    TaskPriority getPriority();
}
