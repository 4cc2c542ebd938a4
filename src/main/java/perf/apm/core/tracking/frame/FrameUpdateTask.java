/*
 * Runnable placed in the choreographer queue; each run refreshes the monitor's last frame time and
 * swallows any throwable.
 */
package perf.apm.core.tracking.frame;

public class FrameUpdateTask implements Runnable {
    public final MonitorInitTask initTask;

    public FrameUpdateTask(MonitorInitTask task) {
        initTask = task;
    }

    @Override
    public final void run() {
        try {
            FrameMonitor.updateFrameTime(initTask.monitor);
        } catch (Throwable th) {
        }
    }
}
