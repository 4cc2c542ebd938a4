/*
 * Base for timed CPU detection stages, each keeping one CpuTask on the CPU scheduler timed by the
 * subclass's getDelay. A config update rebuilds that task for the new background mode. A
 * foreground change or logSnapshot cancels it. Subclasses choose the next stage in onDetect and
 * shouldRepeat.
 */
package cc.dd.ee.ee.ee.cc;

import cc.dd.ee.ee.dd.CpuExceptionConfig;
import cc.dd.ee.ee.ee.BaseMonitor;
import cc.dd.ee.ee.ee.MonitorState;
import cc.dd.ee.kk.ff.ExecutorKey;
import cc.dd.ee.kk.ff.TaskScheduler;

public abstract class DetectState extends BaseMonitor {
    public CpuTask cpuTask;
    public CpuExceptionConfig lastEvent;
    public boolean isBackground;

    public DetectState(MonitorState state) {
        super(state);
        // Periodic detection task, first run and period both use the state's delay
        this.cpuTask = new CpuTask(this, this.getDelay(), this.getDelay());
    }

    @Override
    public final void logSnapshot() {
        super.logSnapshot();
        TaskScheduler.getInstance(ExecutorKey.CPU).removeTask(this.cpuTask);
    }

    @Override
    public final void onConfigUpdated(CpuExceptionConfig config, boolean background) {
        super.onConfigUpdated(config, background);
        this.lastEvent = config;
        this.isBackground = background;
        // Removing the old task before building the new one keeps a single task queued. The
        // rebuilt task's delay uses the isBackground value just stored, for example 600000 rather
        // than 30000 for ProcessDetectState.
        TaskScheduler.getInstance(ExecutorKey.CPU).removeTask(this.cpuTask);
        this.cpuTask = new CpuTask(this, this.getDelay(), this.getDelay());
        TaskScheduler.getInstance(ExecutorKey.CPU).sendTask(this.cpuTask);
    }

    @Override
    public void onForegroundChanged(boolean background) {
        super.onForegroundChanged(background);
        TaskScheduler.getInstance(ExecutorKey.CPU).removeTask(this.cpuTask);
        // Any visibility change sends the monitor back to cpuChecker.
        MonitorState state = this.config;
        synchronized (state) {
            state.start(state.cpuChecker);
        }
    }

    public abstract boolean onDetect(boolean exceeded);

    public abstract boolean shouldRepeat();

    public abstract long getDelay();
}
