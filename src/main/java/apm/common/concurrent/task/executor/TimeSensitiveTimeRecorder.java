/*
 * Listener for the time-sensitive pool's thread factory: when a worker thread starts, it stores
 * that thread's id in metrics under TIME_SENSITIVE, replacing any earlier id.
 */
package apm.common.concurrent.task.executor;

import apm.common.concurrent.task.executor.thread.NamedThreadFactory;

public class TimeSensitiveTimeRecorder implements NamedThreadFactory.TimeRecordListener {
    public final ExecutorProvider provider;

    public TimeSensitiveTimeRecorder(ExecutorProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onThreadStart(long id) {
        provider.metrics.put(TaskPriority.TIME_SENSITIVE, id);
    }
}
