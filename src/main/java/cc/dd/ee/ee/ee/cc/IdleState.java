/*
 * Idle stage of the CPU monitor. After the base handling, both a config update and a lifecycle
 * change move the shared MonitorState straight to threadTracker under its lock; the lifecycle
 * change also writes a log line.
 */
package cc.dd.ee.ee.ee.cc;

import cc.dd.ee.ee.dd.CpuExceptionConfig;
import cc.dd.ee.ee.ee.BaseMonitor;
import cc.dd.ee.ee.ee.MonitorState;
import cc.dd.ee.ee.ee.StateType;

public class IdleState extends BaseMonitor {
    @Override
    public final void onConfigUpdated(CpuExceptionConfig config, boolean background) {
        super.onConfigUpdated(config, background);
        // This is the same transition as in onForegroundChanged, so an idle monitor resumes
        // tracking whichever event arrives.
        MonitorState state = this.config;
        synchronized (state) {
            state.start(state.threadTracker);
        }
    }

    @Override
    public final void onForegroundChanged(boolean background) {
        super.onForegroundChanged(background);
        logMessage("life cycle change when state is idle, lifecycle change to back?: " + background);
        MonitorState state = this.config;
        synchronized (state) {
            state.start(state.threadTracker);
        }
    }

    @Override
    public final StateType getMonitor() {
        return StateType.IDLE;
    }

    public IdleState(MonitorState state) {
        super(state);
    }
}
