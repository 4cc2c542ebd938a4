/*
 * Detection stage that needs two consecutive exceeded results before moving to processTracker. A
 * non-exceeded result or a shouldRepeat call clears the count and returns the monitor to
 * threadTracker. Delays are 300000 in background and 5000 in foreground.
 */
package cc.dd.ee.ee.ee.cc;

import cc.dd.ee.ee.ee.MonitorState;
import cc.dd.ee.ee.ee.StateType;

public class ProcessDoubleDetectState extends DetectState {
    /**
     * Counts consecutive exceeded results. It is reset on every transition this stage starts and
     * when the app goes to background.
     */
    public int overTimeCount;

    @Override
    public final void onForegroundChanged(boolean background) {
        // The count is cleared before the base handler moves the monitor to cpuChecker.
        if (background) {
            this.overTimeCount = 0;
        }

        super.onForegroundChanged(background);
    }

    @Override
    public final boolean shouldRepeat() {
        this.overTimeCount = 0;
        MonitorState state = this.config;
        synchronized (state) {
            state.start(state.threadTracker);
        }
        return true;
    }

    @Override
    public final boolean onDetect(boolean exceeded) {
        if (exceeded) {
            // For example, a first exceeded result gives count 1 and returns false, so the stage
            // stays. A second gives 2, which resets the count to 0, starts processTracker and
            // returns true.
            ++this.overTimeCount;
            this.logMessage("over time: " + this.overTimeCount + " max over time: " + 2);
            // Two consecutive over-time detections move on to process tracking
            if (this.overTimeCount >= 2) {
                this.overTimeCount = 0;
                MonitorState state = this.config;
                synchronized (state) {
                    state.start(state.processTracker);
                }
                return true;
            } else {
                return false;
            }
        } else {
            this.overTimeCount = 0;
            MonitorState state = this.config;
            synchronized (state) {
                state.start(state.threadTracker);
            }
            return true;
        }
    }

    @Override
    public final StateType getMonitor() {
        return StateType.PROCESS_DOUBLE_DETECT;
    }

    @Override
    public final long getDelay() {
        return isBackground ? 300000L : 5000L;
    }

    public ProcessDoubleDetectState(MonitorState state) {
        super(state);
    }
}
