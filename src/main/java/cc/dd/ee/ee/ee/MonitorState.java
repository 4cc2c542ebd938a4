/*
 * Shared state hub for CPU monitoring, holding the app info provider, exception config, CPU reader
 * and each state object, plus the currently attached monitor and the last foreground value
 * delivered to it.
 */
package cc.dd.ee.ee.ee;

import cc.dd.ee.ee.dd.CpuExceptionConfig;
import cc.dd.ee.ee.ee.cc.CoolDownState;
import cc.dd.ee.ee.ee.cc.IdleState;
import cc.dd.ee.ee.ee.cc.ProcessDetectState;
import cc.dd.ee.ee.ee.cc.ProcessDoubleDetectState;
import cc.dd.ee.ee.ee.cc.ProcessTracker;
import cc.dd.ee.kk.AppContext;
import cc.dd.ii.cc.dd.DeviceStatusProvider;
import cc.dd.ee.ii.ff.AppInfoProvider;

import java.util.Objects;

public class MonitorState {
    public AppInfoProvider appState;
    public CpuExceptionConfig exceptionConfig;
    public DeviceStatusProvider cpuReader;
    public CoolDownState collectTimer;
    public IdleState cpuChecker;
    public ProcessTracker processTracker;
    public BaseMonitor monitor;
    public boolean enabled;
    public boolean foreground;
    public ProcessDetectState threadTracker;
    public ProcessDoubleDetectState sampler;
    public boolean initialized;

    /**
     * Does nothing unless both enabled and initialized are true; otherwise the previous monitor
     * stays attached and the new one receives no config.
     */
    public final void attachMonitor(BaseMonitor baseMonitor) {
        if (enabled && initialized) {
            monitor = baseMonitor;
            CpuExceptionConfig config = exceptionConfig;
            AppInfoProvider provider = appState;
            // Treated as background when no provider is available
            baseMonitor.onConfigUpdated(config, provider == null || !provider.isForeground());
            if (AppContext.initialized) {
                Objects.toString(monitor);
            }
        }
    }

    /**
     * Synchronized so that the compare-and-set of foreground cannot interleave between threads.
     */
    public final synchronized void updateForeground(boolean isForeground) {
        BaseMonitor current = monitor;
        if (current != null && enabled) {
            // Repeated values are dropped, so the monitor only hears real changes; because
            // foreground starts false, an initial call with false is ignored.
            if (foreground == isForeground) {
                return;
            }
            foreground = isForeground;
            current.onForegroundChanged(isForeground);
            return;
        }
    }
}
