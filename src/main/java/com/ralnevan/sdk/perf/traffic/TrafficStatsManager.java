/*
 * Picks a collector when constructed and forwards every TrafficCollector call to it unchanged. In
 * the main process it builds a TrafficRecorder with a zero total, a 100 KiB threshold and a
 * ForwardingListener that points back at the recorder. Other processes get NoopTrafficCollector.
 * The shared instance is created when InstanceHolder is first used, so the process check runs once
 * for it.
 */
package com.ralnevan.sdk.perf.traffic;

import android.app.Application;

import sdk.apm.core.ApmGlobals;
import com.ralnevan.sdk.perf.traffic.collector.ForwardingListener;
import com.ralnevan.sdk.perf.traffic.collector.NoopTrafficCollector;
import com.ralnevan.sdk.perf.traffic.collector.TrafficCollector;
import com.ralnevan.sdk.perf.traffic.collector.TrafficRecorder;

import java.util.Map;

import org.json.JSONObject;

public class TrafficStatsManager implements TrafficCollector {
    public final TrafficCollector delegate;

    public TrafficStatsManager() {
        if (ApmGlobals.isMainProcess()) {
            TrafficRecorder recorder = new TrafficRecorder();
            recorder.usageTotal = 0L;
            // 100 * 1024 = 102400 bytes. The recorder compares incoming byte counts against this
            // value with a strict greater-than.
            recorder.threshold = 100 * 1024;
            // The listener and the recorder refer to each other. The listener is hooked into
            // network log dispatch only when enable() is called, not here.
            recorder.listener = new ForwardingListener(recorder);
            delegate = recorder;
        } else {
            delegate = new NoopTrafficCollector();
        }
    }

    @Override
    public final void onRequestLog(String url, JSONObject requestLog) {
        delegate.onRequestLog(url, requestLog);
    }

    @Override
    public final void onTraffic(long trafficBytes, String sourceId, String business, String scene, JSONObject extraStatus, JSONObject extraLog) {
        Application application = ApmGlobals.application;
        delegate.onTraffic(trafficBytes,sourceId,business,scene,extraStatus,extraLog);
    }

    @Override
    public final void setSampleRate(double rate) {
        delegate.setSampleRate(rate);
    }

    @Override
    public final void enable() {
        delegate.enable();
    }

    @Override
    public final void addCategory(String category) {
        delegate.addCategory(category);
    }

    @Override
    public final Map getCategory(String category) {
        // With the recorder as delegate, this returns null when no category was ever added or the
        // id is empty.
        return delegate.getCategory(category);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final void removeCategory(String category) {
        delegate.removeCategory(category);
    }

    /**
     * With the recorder as delegate, these getters return its own HashMaps rather than copies.
     * Those maps stay null until recordTraffic first runs.
     */
    @Override
    public final Map getForegroundWifi() {
        return delegate.getForegroundWifi();
    }

    @Override
    public final Map getTotal() {
        return delegate.getTotal();
    }

    @Override
    public final Map getGlobal() {
        return delegate.getGlobal();
    }

    @Override
    public final Map getBackgroundMobile() {
        return delegate.getBackgroundMobile();
    }

    @Override
    public final void setThreshold(double threshold) {
        delegate.setThreshold(threshold);
    }

    @Override
    public final long getTotalUsage() {
        // With the recorder, this total already includes bytes from onTraffic whose RecordTask has
        // not run yet.
        return delegate.getTotalUsage();
    }

    @Override
    public final Map getForegroundMobile() {
        return delegate.getForegroundMobile();
    }

    @Override
    public final Map getBackgroundWifi() {
        return delegate.getBackgroundWifi();
    }

    @Override
    public final void applyConfig(JSONObject config) {
        delegate.applyConfig(config);
    }

    public static final class InstanceHolder {
        public static final TrafficStatsManager INSTANCE = new TrafficStatsManager();
    }
}
