/*
 * Bridges app lifecycle events into the shared MonitorState. onStartup runs one-time setup under
 * the state's lock and then starts the thread tracker. The foreground and background callbacks
 * pass the new visibility on to the state.
 */
package cc.dd.ee.ee.ee.cc;

import android.text.TextUtils;
import monitor.core.common.util.report.ReportUtils;
import apm.sdk.monitor.resource.ListenerRegistry;
import cc.dd.ee.ee.dd.CpuExceptionConfig;
import cc.dd.ee.ee.ee.MonitorState;
import cc.dd.ee.ii.ff.AppInfoProvider;
import cc.dd.ee.ii.ff.LifecycleCallback;

public class AppStateListener extends LifecycleCallback {
    public volatile MonitorState monitorState;
    public AppInfoProvider appInfoProvider;

    /**
     * The whole check-and-set runs under the state's monitor lock, so two concurrent startups
     * cannot both see initialized as false.
     */
    public final void onStartup(CpuExceptionConfig config) {
        MonitorState state = this.monitorState;
        synchronized (state) {
            // Only the first startup of an enabled monitor initializes it
            if (!state.initialized && state.enabled) {
                state.cpuConfig = config;
                state.initialized = true;
                String listeners = ReportUtils.arrayToString(ListenerRegistry.getInstance().listeners.toArray());
                // TextUtils.isEmpty is also true for null, so listenerInfo is never left null.
                if (TextUtils.isEmpty(listeners)) {
                    listeners = "";
                }
                ReportUtils.listenerInfo = listeners;
                // The starting background flag comes from the current app state rather than from a
                // lifecycle callback.
                state.isBackground = !state.appState.isForeground();
                synchronized (state) {
                    state.start(state.threadTracker);
                }
            }
        }
    }

    @Override
    public final void onForeground() {
        this.monitorState.setForeground(true);
    }

    @Override
    public final void onBackground() {
        this.monitorState.setForeground(false);
    }
}
