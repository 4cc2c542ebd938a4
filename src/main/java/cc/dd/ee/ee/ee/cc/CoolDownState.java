/*
 * Cool-down stage of the CPU monitor. A config update queues coolDownTask on the CPU scheduler,
 * and logSnapshot removes it again. When the task runs it reads isBackground for its log line.
 */
package cc.dd.ee.ee.ee.cc;

import cc.dd.ee.ee.dd.CpuExceptionConfig;
import cc.dd.ee.ee.ee.BaseMonitor;
import cc.dd.ee.ee.ee.MonitorState;
import cc.dd.ee.ee.ee.StateType;
import cc.dd.ee.kk.ff.ExecutorKey;
import cc.dd.ee.kk.ff.TaskScheduler;

public class CoolDownState extends BaseMonitor {
    /**
     * Volatile because lifecycle callbacks write it while CoolDownTask reads it from the CPU
     * executor.
     */
    public volatile boolean isBackground;
    public CoolDownTask coolDownTask;

    @Override
    public final void logSnapshot() {
        super.logSnapshot();
        TaskScheduler.getInstance(ExecutorKey.CPU).removeTask(this.coolDownTask);
    }

    @Override
    public final void onConfigUpdated(CpuExceptionConfig config, boolean background) {
        super.onConfigUpdated(config, background);
        TaskScheduler.getInstance(ExecutorKey.CPU).sendTask(this.coolDownTask);
    }

    @Override
    public final void onForegroundChanged(boolean background) {
        super.onForegroundChanged(background);
        this.isBackground = background;
    }

    @Override
    public final StateType getMonitor() {
        return StateType.COOL_DOWN;
    }

    public CoolDownState(MonitorState state) {
        super(state);
    }
}
