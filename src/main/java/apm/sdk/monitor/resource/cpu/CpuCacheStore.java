/*
 * Keeps per-scene CPU accumulations in three maps, one per scene type, and turns them into
 * reports. The sample task folds each sample into an item through getCache, accumulate and
 * putCache. It then calls reportCache for each type to flush items whose first sample is older
 * than the configured monitor interval. Each flushed item becomes a CpuReport that is enqueued on
 * the event dispatcher, and its JSON is written to the report logger. The maps are plain HashMaps,
 * and the sample task holds the lock on the CpuCacheStore class while calling these methods.
 */
package apm.sdk.monitor.resource.cpu;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import cc.dd.dd.perf.JsonCache;
import apm.sdk.core.perf.log.ReportLogger;
import cc.dd.ii.cc.dd.DeviceStatusProvider;
import cc.dd.ii.cc.cc.DeviceStatusSource;
import apm.sdk.monitor.app.state.LifecycleCallback;
import cc.dd.ee.aa.EventDispatcher;
import cc.dd.ee.ee.dd.CpuConfig;
import cc.dd.ee.kk.AppContext;

public class CpuCacheStore extends LifecycleCallback {
    /**
     * Gates caching and flushing in the sample task; the tracker holder creates it false.
     */
    public AtomicBoolean enabled;
    /**
     * Its monitorInterval, in seconds, sets how long an item accumulates before reportCache
     * flushes it.
     */
    public CpuConfig cpuReader;
    /**
     * Each of the three maps is keyed by scene string and holds one CpuCacheItem per scene.
     */
    public HashMap backCache;
    public HashMap frontCache;
    public HashMap mixCache;
    public DeviceStatusProvider reporter;

    /**
     * Creates the item on first use, stamping the current time and tag, then folds in one sample.
     * A negative value marks that metric as unavailable: it is not summed, but times still rises
     * if the other value is valid. Example: on a new item, rate -1 and cpuStats 0.2 give times 1,
     * metricRate 0 and metricCpuStats 0.2, and the maximum rate stays 0.
     */
    public static CpuCacheItem accumulate(CpuCacheItem.SceneType sceneType, CpuCacheItem cpuCacheItem, double rate, double cpuStats) {
        if (cpuCacheItem == null) {
            cpuCacheItem = new CpuCacheItem(sceneType, System.currentTimeMillis());
            JsonCache.getInstance().getClass();
            // The item's scene label comes from the tag at creation time, not from the map key the
            // caller uses.
            cpuCacheItem.sceneString = JsonCache.getTag();
        }
        if (rate >= 0.0d || cpuStats >= 0.0d) {
            cpuCacheItem.times++;
        }
        if (!(cpuStats < 0.0d)) {
            cpuCacheItem.metricCpuStats += cpuStats;
        }
        if (!(rate < 0.0d)) {
            cpuCacheItem.metricRate += rate;
        }
        if (cpuCacheItem.metricMaxRate < rate) {
            cpuCacheItem.metricMaxRate = rate;
        }
        if (cpuCacheItem.metricMaxCpuStats < cpuStats) {
            cpuCacheItem.metricMaxCpuStats = cpuStats;
        }
        return cpuCacheItem;
    }

    /**
     * Selects the map by enum ordinal and returns null when the scene has no item yet, which makes
     * accumulate create one.
     */
    public final CpuCacheItem getCache(CpuCacheItem.SceneType sceneType, String scene) {
        int ordinal = sceneType.ordinal();
        if (ordinal == 0) {
            return (CpuCacheItem) this.mixCache.get(scene);
        }
        if (ordinal == 1) {
            return (CpuCacheItem) this.frontCache.get(scene);
        }
        if (ordinal != 2) {
            return null;
        }
        return (CpuCacheItem) this.backCache.get(scene);
    }

    /**
     * Stores the item under scene in the map that matches the type; an ordinal outside 0 to 2
     * stores nothing.
     */
    public final void putCache(CpuCacheItem.SceneType sceneType, String scene, CpuCacheItem cpuCacheItem) {
        int ordinal = sceneType.ordinal();
        if (ordinal == 0) {
            this.mixCache.put(scene, cpuCacheItem);
        } else if (ordinal == 1) {
            this.frontCache.put(scene, cpuCacheItem);
        } else if (ordinal != 2) {
        } else {
            this.backCache.put(scene, cpuCacheItem);
        }
    }

    /**
     * Walks one map and removes and reports each item whose first sample is more than
     * monitorInterval seconds old; younger items stay and keep accumulating. Removing through the
     * iterator lets the map shrink during the walk without a concurrent modification error.
     */
    public final void reportCache(CpuCacheItem.SceneType sceneType, DeviceStatusSource.Snapshot snapshot) {
        long currentTimeMillis = System.currentTimeMillis();
        int ordinal = sceneType.ordinal();
        Iterator it = null;
        if (ordinal == 0) {
            it = this.mixCache.entrySet().iterator();
        } else if (ordinal == 1) {
            it = this.frontCache.entrySet().iterator();
        } else if (ordinal == 2) {
            it = this.backCache.entrySet().iterator();
        }
        if (it == null) {
            return;
        }
        while (it.hasNext()) {
            CpuCacheItem cpuCacheItem = (CpuCacheItem) ((Map.Entry) it.next()).getValue();
            // only items older than the monitor interval are reported
            if (currentTimeMillis - cpuCacheItem.firstTs > this.cpuReader.monitorInterval * 1000L) {
                it.remove();
                double totalRate = cpuCacheItem.metricRate;
                double times = cpuCacheItem.times;
                // For example, summed rates of 0.6 over times 3 give an average of 0.2. If times
                // is 0, the expression is 0.0/0.0, which is NaN.
                double avgRate = totalRate / times;
                double maxRate = cpuCacheItem.metricMaxRate;
                double avgCpuStats = cpuCacheItem.metricCpuStats / times;
                double maxCpuStats = cpuCacheItem.metricMaxCpuStats;
                if (AppContext.initialized) {
                    cpuCacheItem.toString();
                    sceneType.toString();
                }
                String scene = cpuCacheItem.sceneString;
                CpuReport cpuReport = new CpuReport(sceneType, scene, avgRate, maxRate, avgCpuStats, maxCpuStats, snapshot);
                try {
                    // The limit flag is best effort: if the detector throws, the field keeps
                    // whatever value the constructor set.
                    cpuReport.cpuLimited = this.reporter.cpuLimitDetector.isCpuLimited();
                } catch (Throwable unused) {
                }
                if (ApmGlobals.debugEnabled) {
                    ApmLogger.log(new String[]{"Receive:ProcessCpuData"});
                }
                // The report is enqueued before the JSON is built, so a failure while logging does
                // not stop dispatch.
                EventDispatcher.enqueue(cpuReport);
                try {
                    JSONObject json = cpuReport.toJson();
                    if (json != null) {
                        ReportLogger.instance.log(json.toString());
                    }
                } catch (Throwable unused2) {
                }
            }
        }
    }
}
