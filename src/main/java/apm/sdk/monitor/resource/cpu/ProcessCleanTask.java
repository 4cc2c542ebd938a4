/*
 * Periodic task, constructed with 300000 ms for both timing arguments, that has the tracker drop
 * stored entries for processes that are no longer alive.
 */
package apm.sdk.monitor.resource.cpu;

import cc.dd.ee.kk.ff.DelayedTask;

public class ProcessCleanTask extends DelayedTask {
    public final ProcessTracker tracker;

    public ProcessCleanTask(ProcessTracker processTracker) {
        super(300000L, 300000L);
        this.tracker = processTracker;
    }

    @Override
    public final void run() {
        this.tracker.removeDeadProcesses();
    }
}
