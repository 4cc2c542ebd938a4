/*
 * Delayed step that, when the CPU scheduler runs it, logs the owner's background flag and moves
 * the shared MonitorState to its cpuChecker stage.
 */
package cc.dd.ee.ee.ee.cc;

import cc.dd.ee.ee.ee.MonitorState;
import cc.dd.ee.kk.ff.DelayedTask;

public class CoolDownTask extends DelayedTask {
    public final CoolDownState owner;
    public final MonitorState machine;

    public CoolDownTask(CoolDownState owner, long delay, MonitorState machine) {
        // The cool-down delay is passed on to DelayedTask.
        super(delay, 0L);
        this.owner = owner;
        this.machine = machine;
    }

    @Override
    public final void run() {
        this.owner.logMessage("cool down task run, is back?: " + this.owner.isBackground);
        MonitorState state = this.machine;
        // The stage change holds the state's lock, as the other transitions here do.
        synchronized (state) {
            state.start(state.cpuChecker);
        }
    }
}
