/*
 * Decides whether the crash configuration must be refreshed, and loads a cached crash
 * configuration from disk. shouldUpdateConfig fills the shared static configMap from the
 * configInvalid file when it is still null, then checks it against the keys in EntityBuilder.queue
 * and the per-module timeouts in ModuleLimit. scheduleConfigCheck runs loadCrashConfig and then
 * shouldUpdateConfig on the BackgroundExecutor. When an update is needed it sets
 * ConfigUpdater.retryCount and queues ConfigUpdater.updateTask. The flags are volatile, but
 * configMap and invalidFile are plain statics with no locking.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.AuthUtils;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.ModuleLimit;
import com.ralnevan.insight.runtime.ProcessTypeChecker;
import com.ralnevan.insight.runtime.RuntimeConfig;
import com.ralnevan.insight.util.DirUtils;
import com.ralnevan.insight.util.FallbackReporter;
import com.ralnevan.insight.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;

public class ConfigCache {

    /**
     * Starts at class-load time and is overwritten by ConfigCheckTask each time that task runs.
     */
    public static volatile long lastCheckTime = System.currentTimeMillis();
    public static volatile boolean configRequested = false;
    public static volatile boolean configLoaded = false;

    /**
     * Maps keys to timestamp strings that Long.decode parses. It stays null until the first
     * shouldUpdateConfig call, which replaces an unreadable result with an empty map.
     */
    public static Map configMap = null;
    public static File invalidFile = null;

    /**
     * Returns true when the map is missing or has fewer entries than the queue. It also returns
     * true when a queued key is absent, when a module entry is older than its timeout, or when any
     * throwable escapes.
     */
    public static boolean shouldUpdateConfig() {
        File file = getInvalidFile();
        try {
            if (configMap == null) {
                configMap = FileUtils.readMap(file);
            }

            if (configMap == null) {
                // Once the empty map is stored, later calls stop rereading the file and usually
                // return true at the size check instead.
                configMap = new HashMap();
                return true;
            }

            // A map with fewer entries than the queue cannot hold every queued key, so the per-key
            // scan is skipped.
            if (configMap.size() < EntityBuilder.queue.size()) {
                return true;
            }

            ArrayList<String> keys = new ArrayList<>();
            for (AuthUtils authUtils : (ConcurrentLinkedQueue<AuthUtils>) EntityBuilder.queue) {
                // The loop stops at the first null element, so keys after it are never collected
                // or checked.
                if (authUtils == null) {
                    break;
                }
                keys.add(authUtils.getKey());
            }

            int count = 0;

            for (String key : keys) {
                if (!configMap.containsKey(key)) {
                    return true;
                }
            }

            long crashTimestamp = System.currentTimeMillis();
            for (Object item : configMap.entrySet()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) item;
                try {
                    // Long.decode accepts decimal, 0x or # hex, and leading-zero octal. A value it
                    // cannot parse is reported and skipped, and does not by itself force an
                    // update.
                    long isLast = Long.decode(entry.getValue());
                    
                    if (ModuleLimit.containsModule(entry.getKey())) {
                        long limitTimeout = ModuleLimit.getTimeout(entry.getKey());
                        // Example: stored "1000", now 5000, timeout 3000. The gap of 4000 is over
                        // 3000, so count becomes 1 and the method returns true.
                        if (crashTimestamp - isLast > limitTimeout) {
                            count++;
                        }
                    }
                } catch (Throwable t) {
                    FallbackReporter.reportError();
                }
            }

            FallbackReporter.log(count > 0 ? "config should be updated" : "config should not be updated");
            return count > 0;
        } catch (Throwable t) {
            return true;
        }
    }

    public static void loadCrashConfig() {
        try {
            // configRequested is set before the existence check, so it records an attempt even
            // when no file exists. configLoaded is set only after a successful parse and apply, so
            // a later call can retry.
            if (!configLoaded && RuntimeConfig.enabled) {
                configRequested = true;
                
                File crash = new File(DirUtils.getAppDir(ApmInsightContext.appContext), "apminsight/configCrash/configFile");
                if (!crash.exists()) {
                    return;
                }

                JSONArray jsonArray = new JSONArray(FileUtils.readString(crash));
                ProcessTypeChecker.applyConfig(jsonArray, false);
                configLoaded = true;
            }
        } catch (Throwable t) {
            
        }
    }

    public static void scheduleConfigCheck() {
        
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                loadCrashConfig();
                if (shouldUpdateConfig()) {
                    // The retry budget is reset before the update task is queued, so the task
                    // starts from 40.
                    ConfigUpdater.retryCount = 40;
                    
                    BackgroundExecutor.getInstance().execute(ConfigUpdater.updateTask);
                }
            }
        });
    }

    /**
     * Built on first use and reused after that.
     */
    public static File getInvalidFile() {
        if (invalidFile == null) {
            invalidFile = new File(DirUtils.getAppDir(ApmInsightContext.appContext), "apminsight/configCrash/configInvalid");
        }
        return invalidFile;
    }
}
