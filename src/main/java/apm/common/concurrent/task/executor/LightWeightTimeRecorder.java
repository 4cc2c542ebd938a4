/*
 * Listener for the light-weight pool's thread factory: when a worker thread starts, it stores that
 * thread's id in the provider's metrics under LIGHT_WEIGHT, replacing any earlier id.
 */
package apm.common.concurrent.task.executor;

import apm.common.concurrent.task.executor.thread.NamedThreadFactory;

public class LightWeightTimeRecorder implements NamedThreadFactory.TimeRecordListener {
    public final ExecutorProvider provider;

    public LightWeightTimeRecorder(ExecutorProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onThreadStart(long id) {
        provider.metrics.put(TaskPriority.LIGHT_WEIGHT, id);
    }
}
