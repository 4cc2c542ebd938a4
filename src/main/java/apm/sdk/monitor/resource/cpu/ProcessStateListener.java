/*
 * Records this process's foreground state whenever it changes, storing "pid,true" or "pid,false"
 * under the process name in the tracker's preferences. ProcessTracker.isAppInForeground then reads
 * these entries.
 */
package apm.sdk.monitor.resource.cpu;

import android.os.Process;

import apm.sdk.monitor.app.state.ForegroundListener;
import apm.sdk.monitor.process.info.FeatureFlags;

public class ProcessStateListener implements ForegroundListener {
    public final ProcessTracker tracker;

    public ProcessStateListener(ProcessTracker processTracker) {
        this.tracker = processTracker;
    }

    @Override
    public final void onForeground() {
        this.tracker.prefs.edit().putString(FeatureFlags.getProcessName(), Process.myPid() + "," + true).apply();
    }

    @Override
    public final void onBackground() {
        this.tracker.prefs.edit().putString(FeatureFlags.getProcessName(), Process.myPid() + "," + false).apply();
    }
}
