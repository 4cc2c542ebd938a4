/*
 * Abstract base for a monitor that shares one MonitorState; every hook, when
 * AppContext.initialized is set, builds the string form of getMonitor() and discards it.
 */
package cc.dd.ee.ee.ee;

import cc.dd.ee.ee.dd.CpuExceptionConfig;
import cc.dd.ee.kk.AppContext;

public abstract class BaseMonitor {
    public final MonitorState config;

    public BaseMonitor(MonitorState monitorState) {
        this.config = monitorState;
    }

    public abstract StateType getMonitor();

    public void logSnapshot() {
        if (AppContext.initialized) {
            getMonitor().toString();
        }
    }

    /**
     * MonitorState.attachMonitor passes true as the flag when the app is treated as background.
     */
    public void onConfigUpdated(CpuExceptionConfig cpuExceptionConfig, boolean z) {
        if (AppContext.initialized) {
            getMonitor().toString();
        }
    }

    public final void logMessage(String str) {
        if (AppContext.initialized) {
            getMonitor().toString();
        }
    }

    public void onForegroundChanged(boolean z) {
        if (AppContext.initialized) {
            getMonitor().toString();
        }
    }
}
