/*
 * Chooses and initializes the traffic statistics implementation once, when getInstance first loads
 * InstanceHolder, whose static block runs init. If statistics are off globally, the dummy is used.
 * Otherwise API 28 and up gets the modern implementation and older releases get the legacy one,
 * each with its byte counters at zero. init ends by calling the implementation's own init, and
 * setEnabled forwards to whichever implementation was chosen.
 */
package com.ralnevan.sdk.perf.traffic;

import android.os.Build;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import com.ralnevan.sdk.perf.traffic.stats.DummyTrafficStats;
import com.ralnevan.sdk.perf.traffic.stats.LegacyTrafficStats;
import com.ralnevan.sdk.perf.traffic.stats.ModernTrafficStats;
import com.ralnevan.sdk.perf.traffic.stats.TrafficStatsImpl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按API版本区分获取流量数据的实现
 */
public class TrafficStatsProvider {

    public TrafficStatsImpl impl;
    /**
     * Short tag for the chosen implementation: "dummy", "new" or "old".
     */
    public String implName;

    public static TrafficStatsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void setEnabled(boolean enabled) {
        impl.setEnabled(enabled);
    }

    /**
     * Calling init again replaces impl with a new instance, so any counts held by the previous one
     * are dropped.
     */
    public final void init() {
        if (!(ApmGlobals.enabled)) {
            impl = new DummyTrafficStats();
            implName = "dummy";
        } else if (Build.VERSION.SDK_INT >= 28) {
            ModernTrafficStats modern = new ModernTrafficStats();
            modern.enabled = false;
            modern.foregroundWifiBytes = 0L;
            modern.foregroundMobileBytes = 0L;
            modern.backgroundWifiBytes = 0L;
            modern.backgroundMobileBytes = 0L;
            // -1 marks that no sample has been taken yet, matching firstSample being true.
            modern.lastSampleTime = -1L;
            modern.firstSample = true;
            modern.lastNetworkType = -1;
            impl = modern;
            implName = "new";
        } else {
            LegacyTrafficStats legacy = new LegacyTrafficStats();
            legacy.listeners = new CopyOnWriteArrayList<>();
            legacy.lastSampleTime = -1L;
            legacy.foregroundWifiBytes = 0L;
            legacy.foregroundMobileBytes = 0L;
            legacy.backgroundWifiBytes = 0L;
            legacy.backgroundMobileBytes = 0L;
            impl = legacy;
            implName = "old";
        }
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log("TrafficStatsImpl: " + (impl.getClass().getName()));
        }
        impl.init();
    }

    public static class InstanceHolder {
        public static final TrafficStatsProvider INSTANCE = new TrafficStatsProvider();

        static {
            INSTANCE.init();
        }
    }


}
