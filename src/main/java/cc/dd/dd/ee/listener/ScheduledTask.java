/*
 * Base for sampling listeners: each finished report cycle posts a ScheduledTaskRunner for this
 * task to the periodic scheduler, while start and stop events do nothing.
 */
package cc.dd.dd.ee.listener;

import apm.sdk.runtime.thread.PeriodicTaskScheduler;

/**
 * 定时采样任务
 */
public abstract class ScheduledTask implements ReportListener {

    public boolean enabled;
    /**
     * 任务采样名称
     */
    public String name;

    /**
     * 提交一次采样
     */
    @Override
    public final void onFinish() {
        PeriodicTaskScheduler.INSTANCE.post(new ScheduledTaskRunner(this));
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
