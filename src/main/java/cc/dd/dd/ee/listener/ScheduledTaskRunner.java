/*
 * Runs one sample of its task on the scheduler and skips tasks that are disabled.
 */
package cc.dd.dd.ee.listener;

/**
 * 执行一次采样
 */
public class ScheduledTaskRunner implements Runnable {
    public final ScheduledTask task;

    public ScheduledTaskRunner(ScheduledTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The cast sits outside the try, so only ProcessTimeSampler tasks can run here.
        ProcessTimeSampler sampler = (ProcessTimeSampler) task;
        if (!sampler.enabled) {
            return;
        }
        try {
            sampler.sample();
        } catch (Exception ignored) {
            // 采样失败时忽略
        }
    }
}
