/*
 * Decides whether any process of the app is in the foreground from preference entries that each
 * map a process name to "pid,state". The holder builds the single instance with a cache store and
 * a monitor state that share one device status provider; caching starts disabled and the monitor
 * starts marked running. isAppInForeground rewrites the calling process's entry and then scans all
 * entries. removeDeadProcesses, run by ProcessCleanTask, drops entries whose pid has no readable
 * /proc stat file or whose stat names a different process.
 */
package apm.sdk.monitor.resource.cpu;

import android.content.SharedPreferences;
import android.os.Process;

import sdk.apm.core.ApmGlobals;
import cc.dd.ii.cc.dd.DeviceStatusProvider;
import apm.sdk.monitor.app.state.AppInfoProvider;
import apm.sdk.monitor.process.info.FeatureFlags;
import monitor.core.common.util.report.ReportUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessTracker {
    public AtomicBoolean enabled;
    public CpuCacheStore cacheStore;
    public AppInfoProvider foregroundChecker;
    public SharedPreferences prefs;
    public DeviceStatusProvider processInfo;
    public CpuMonitorState state;

    /**
     * The static initializer runs on first access to instance, so Java class initialization makes
     * creation lazy and happen exactly once.
     */
    public static final class ProcessTrackerHolder {
        public static final ProcessTracker instance;

        static {
            ProcessTracker processTracker = new ProcessTracker();
            processTracker.enabled = new AtomicBoolean(false);
            try {
                // If getting the provider fails, it stays null, and the store and state below are
                // wired with that null provider.
                processTracker.processInfo = ReportUtils.getInstance(ApmGlobals.application);
            } catch (Throwable unused) {
            }
            DeviceStatusProvider deviceStatusProvider = processTracker.processInfo;
            CpuCacheStore cpuCacheStore = new CpuCacheStore();
            cpuCacheStore.enabled = new AtomicBoolean(false);
            cpuCacheStore.reporter = deviceStatusProvider;
            processTracker.cacheStore = cpuCacheStore;
            DeviceStatusProvider stateProvider = processTracker.processInfo;
            CpuMonitorState cpuMonitorState = new CpuMonitorState();
            cpuMonitorState.running = true;
            cpuMonitorState.paused = new AtomicBoolean(false);
            cpuMonitorState.cpuCache = cpuCacheStore;
            cpuMonitorState.reporter = stateProvider;
            processTracker.state = cpuMonitorState;
            instance = processTracker;
        }
    }

    /**
     * Each entry is checked on its own, and an error while checking one entry skips only that
     * entry.
     */
    public final void removeDeadProcesses() {
        Map<String, ?> all = this.prefs.getAll();
        if (all == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            try {
                String key = entry.getKey();
                // A value such as "1234,true" gives the pid "1234".
                String pid = ((String) entry.getValue()).split(",")[0];
                File file = new File("/proc/" + pid + "/stat");
                BufferedReader bufferedReader = null;
                String line;
                read:
                {
                    try {
                        bufferedReader = new BufferedReader(new FileReader(file.getPath()), 100);
                        line = bufferedReader.readLine();
                    } catch (Throwable unused) {
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                        line = "";
                        break read;
                    }
                    bufferedReader.close();
                }
                // an unreadable stat file means the process is gone
                if (line.isEmpty()) {
                    this.prefs.edit().remove(key).apply();
                    continue;
                }
                // the second stat field is the process name in parentheses
                String name = line.split(" ")[1];
                // Strips the parentheses and requires the stored process name to end with the stat
                // name, which drops an entry whose pid now belongs to another process. For
                // example, the key "app:push" matches the field "(app:push)".
                if (!key.endsWith(name.substring(1, name.length() - 1))) {
                    this.prefs.edit().remove(key).apply();
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Returns true when this process is in the foreground or when any stored entry's state is
     * "true"; malformed entries are skipped.
     */
    public final boolean isAppInForeground() {
        // The current process refreshes its own entry with its present state.
        if (this.foregroundChecker.isForeground()) {
            this.prefs.edit().putString(FeatureFlags.getProcessName(), Process.myPid() + "," + this.foregroundChecker.isForeground()).apply();
            return true;
        }
        // A background process stores false before the scan, so its own stale true entry cannot
        // count.
        this.prefs.edit().putString(FeatureFlags.getProcessName(), Process.myPid() + ",false").apply();
        Map<String, ?> all = this.prefs.getAll();
        if (all != null) {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                try {
                    if (((String) entry.getValue()).split(",")[1].equals("true")) {
                        return true;
                    }
                } catch (Throwable unused) {
                }
            }
        }
        // Reached when no entry says true; it rechecks the local state, which may have changed
        // since the first check.
        return this.foregroundChecker.isForeground();
    }
}
