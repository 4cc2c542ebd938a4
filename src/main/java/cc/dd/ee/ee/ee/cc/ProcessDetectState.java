/*
 * Detection stage that moves the monitor to the sampler stage on an exceeded result and never asks
 * to repeat. It waits 600000 in background and 30000 in foreground.
 */
package cc.dd.ee.ee.ee.cc;

import cc.dd.ee.ee.ee.MonitorState;
import cc.dd.ee.ee.ee.StateType;

public class ProcessDetectState extends DetectState {
    @Override
    public final boolean onDetect(boolean exceeded) {
        if (exceeded) {
            MonitorState state = this.config;
            synchronized (state) {
                state.start(state.sampler);
            }
        }

        // Returns true exactly when a transition was started.
        return exceeded;
    }

    @Override
    public final boolean shouldRepeat() {
        return false;
    }

    @Override
    public final StateType getMonitor() {
        return StateType.PROCESS_DETECT;
    }

    @Override
    public final long getDelay() {
        return isBackground ? 600000L : 30000L;
    }

    public ProcessDetectState(MonitorState state) {
        super(state);
    }
}
