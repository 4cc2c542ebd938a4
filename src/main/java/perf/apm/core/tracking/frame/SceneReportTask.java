/*
 * Reports a finished frame interval to every registered tracker. The scene is the top activity's
 * class name, the start is the monitor's last frame time, and the end is the stop uptime captured
 * in ChoreoFrameListener.stop.
 */
package perf.apm.core.tracking.frame;

import com.bytedance.apm.core.ActivityLifeObserver;

import cc.dd.dd.tracking.EventTracker;

import java.util.concurrent.CopyOnWriteArrayList;

public class SceneReportTask implements Runnable {
    public final FrameMonitor monitor;
    public final long uptimeMillis;

    public SceneReportTask(FrameMonitor monitor, long uptimeMillis) {
        this.monitor = monitor;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final void run() {
        FrameMonitor monitor = this.monitor;
        for (EventTracker tracker : (CopyOnWriteArrayList<EventTracker>) monitor.listeners) {
            tracker.onEvent(ActivityLifeObserver.getInstance().getTopActivityClassName(), monitor.lastFrameTimeMillis, this.uptimeMillis);
        }
    }
}
