/*
 * Forwards report, option and flush calls to the chosen backend under the instance lock. Only the
 * first flush reaches the backend: it sets enabled to true and nothing here sets it back, so every
 * later flush returns at once, whatever its arguments. report, setOption and clearOption are
 * always forwarded.
 */
package com.ralnevan.sdk.perf.traffic;

import com.ralnevan.common.config.flags.FeatureFlags;
import com.ralnevan.sdk.perf.traffic.backend.DefaultTrafficStats;
import com.ralnevan.sdk.perf.traffic.backend.EnabledTrafficStats;
import com.ralnevan.sdk.perf.traffic.backend.TrafficStatsBackend;
import com.ralnevan.sdk.perf.traffic.report.TrafficReport;

/**
 * Wraps one backend, chosen by a feature flag when the holder class loads. Report, flush and option
 * calls are serialized on this instance.
 */
public class ThrottledTrafficStats implements TrafficStatsBackend {

    /**
     * Starts false in the holder and becomes true once the first flush has been forwarded.
     */
    public volatile boolean enabled;
    public TrafficStatsBackend delegate;

    @Override
    public final synchronized void report(TrafficReport report) {
        delegate.report(report);
    }

    @Override
    public final synchronized void flush(boolean cleanup, boolean shutdown) {
        if (enabled) {
            return;
        }
        enabled = true;
        delegate.flush(cleanup, shutdown);
    }

    @Override
    public final synchronized void setOption(String key, boolean value) {
        delegate.setOption(key, value);
    }

    @Override
    public final synchronized void clearOption(String key) {
        delegate.clearOption(key);
    }

    public static final class InstanceHolder {
        public static final ThrottledTrafficStats INSTANCE;

        static {
            ThrottledTrafficStats stats = new ThrottledTrafficStats();
            stats.enabled = false;
            // The flag is read only once, when InstanceHolder is first used, so later changes to
            // it never swap the backend.
            if (FeatureFlags.isStatsEnabled()) {
                stats.delegate = new EnabledTrafficStats();
            } else {
                stats.delegate = new DefaultTrafficStats();
            }
            INSTANCE = stats;
        }
    }
}
