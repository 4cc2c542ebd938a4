/*
 * Connects scene start and stop to the shared FrameMonitor. start records the start times and
 * marks each tracker that is not yet triggered; stop records the end times and passes the
 * pending-frame flag to each triggered tracker. When the monitor is enabled and a frame callback
 * has run since it was last armed, stop first re-arms the choreographer callback. It then
 * schedules a report of the interval to all listeners.
 */
package perf.apm.core.tracking.frame;

import android.os.SystemClock;

import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import cc.dd.dd.tracking.EventTracker;
import perf.apm.core.tracking.scene.SceneListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class ChoreoFrameListener extends SceneListener {
    public final FrameMonitor monitor;

    public ChoreoFrameListener(FrameMonitor monitor) {
        this.monitor = monitor;
        this.running = false;
    }

    @Override
    public final void start(String str) {
        this.running = true;
        FrameMonitor monitor = this.monitor;
        // Slots 0 and 2 hold the start uptime and the start thread CPU time; stop fills slots 1
        // and 3 with the matching end values.
        monitor.frameTimes[0] = SystemClock.uptimeMillis();
        monitor.frameTimes[2] = SystemClock.currentThreadTimeMillis();
        CopyOnWriteArrayList copyOnWriteArrayList = monitor.listeners;
        int i = 0;
        while (true) {
            if (i >= copyOnWriteArrayList.size()) {
                return;
            }
            EventTracker tracker = (EventTracker) copyOnWriteArrayList.get(i);
            // Trackers that are already triggered are skipped, so a repeated start leaves them
            // untouched.
            if (!tracker.triggered) {
                tracker.markTriggered(str);
            }
            i++;
        }
    }

    @Override
    public final void stop() {
        this.running = false;
        FrameMonitor monitor = this.monitor;
        boolean pending = monitor.framePending;
        // If monitoring is off or no frame has landed since the callback was armed, nothing is
        // scheduled; only the end times are recorded, and trackers get the pending flag as it was
        // read.
        if (!monitor.enabled || !pending) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long[] times = monitor.frameTimes;
            times[1] = uptimeMillis;
            times[3] = SystemClock.currentThreadTimeMillis();
            CopyOnWriteArrayList copyOnWriteArrayList = monitor.listeners;
            for (int i = 0; i < copyOnWriteArrayList.size(); i++) {
                EventTracker tracker = (EventTracker) copyOnWriteArrayList.get(i);
                if (tracker.triggered) {
                    long startUptime = times[0];
                    long startThreadTime = times[2];
                    long endUptime = times[1];
                    long endThreadTime = times[3];
                    tracker.setActive(pending);
                }
            }
            return;
        }
        // Re-arms the one-shot frame callback and clears the flag, so the next stop reports only
        // if another frame lands in between.
        monitor.postCallback(monitor.callbackRunnable);
        monitor.framePending = false;
        long stopTime = SystemClock.uptimeMillis();
        // The stop time is captured before posting, so the report ends at this stop even if the
        // scheduler runs the task later.
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new SceneReportTask(monitor, stopTime));
        long uptimeMillis = SystemClock.uptimeMillis();
        long[] times = monitor.frameTimes;
        times[1] = uptimeMillis;
        times[3] = SystemClock.currentThreadTimeMillis();
        CopyOnWriteArrayList copyOnWriteArrayList = monitor.listeners;
        for (int i = 0; i < copyOnWriteArrayList.size(); i++) {
            EventTracker tracker = (EventTracker) copyOnWriteArrayList.get(i);
            if (tracker.triggered) {
                long startUptime = times[0];
                long startThreadTime = times[2];
                long endUptime = times[1];
                long endThreadTime = times[3];
                // In this branch pending was true when read, before the monitor's flag was
                // cleared, so every triggered tracker gets true.
                tracker.setActive(pending);
            }
        }
    }

    @Override
    public final boolean isRunning() {
        // Reports the monitor's started flag, not this listener's own running field.
        return this.monitor.started;
    }
}
