/*
 * Sorts network traffic bytes into per-business buckets. Request logs arrive through onRequestLog,
 * normally from the ForwardingListener that enable() registers, and are parsed, added to
 * usageTotal and recorded at once. onTraffic adds to usageTotal at once but posts a RecordTask, so
 * the buckets catch up later on the scheduler. Both inputs are ignored until enable() has run.
 * recordTraffic creates the bucket maps on first use, and the getters return those same maps.
 */
package com.ralnevan.sdk.perf.traffic.collector;

import android.net.Uri;
import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import cc.dd.dd.bb.dispatch.NetworkLogFilter;
import com.ralnevan.sdk.perf.traffic.SourceUsageCache;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import cc.dd.dd.util.ProcessUtils;

import com.bytedance.apm.core.ActivityLifeObserver;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrafficRecorder implements TrafficCollector {

    /**
     * Running byte count from both inputs. Only clear resets it, and it counts bytes even when
     * recordTraffic later drops the sample for an empty business.
     */
    public volatile long usageTotal;
    /**
     * Set by enable() and never cleared here. onRequestLog, onTraffic and the listener all check
     * it.
     */
    public boolean enabled;
    /**
     * Also set by enable(). It only gates building a local message for samples above threshold.
     */
    public boolean debug;

    /**
     * Maps each business to its BizTrafficUsage for every recorded sample. getTotal serves it and
     * clear empties it.
     */
    public HashMap<String, BizTrafficUsage> allStats;
    /**
     * Each sample lands in exactly one of these four maps, chosen by network type and foreground
     * state at record time.
     */
    public HashMap<String, BizTrafficUsage> backgroundWifi;
    public HashMap<String, BizTrafficUsage> backgroundMobile;
    public HashMap<String, BizTrafficUsage> foregroundWifi;
    public HashMap<String, BizTrafficUsage> foregroundMobile;
    /**
     * Receives the same additions as allStats but is not emptied by clear, so it keeps counting
     * across clears.
     */
    public HashMap<String, BizTrafficUsage> globalStats;

    /**
     * Maps each category id to a business-to-BizTrafficUsage map. Every sample is added to every
     * registered category, so a category only sees traffic recorded after its addCategory.
     */
    public HashMap<String, Map> categories;
    /**
     * Byte count above which the debug message is built. TrafficStatsManager sets it to 102400.
     */
    public double threshold;
    /**
     * enable() registers this with NetworkLogFilter, and a null listener is never registered.
     */
    public ForwardingListener listener;

    /**
     * 按业务类型把流量计入历史总流量、前后台及网络类型分桶和自定义分桶
     */
    public final void recordTraffic(String business, long trafficBytes, String sourceId) {
        // Samples with no business are dropped here, though their bytes may already be in
        // usageTotal.
        if (TextUtils.isEmpty(business)) {
            return;
        }
        // Network type and foreground state are read when this runs. For onTraffic that is when
        // the posted task executes, not when the traffic happened.
        boolean isWifi = ProcessUtils.isWifi(ApmGlobals.application);
        boolean isFore = ActivityLifeObserver.getInstance().isForeground();
        if (debug && trafficBytes > threshold) {
            String log = String.format("trafficBytes: %d, sourceId: %s, business: %s, isWifi: %b, isFront: %b", trafficBytes, sourceId, business, isWifi, isFore);
        }
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log(String.format("trafficBytes: %d, sourceId: %s, business: %s, isWifi: %b, isFront: %b", trafficBytes, sourceId, business, isWifi, isFore));
        }
        if (allStats == null) {
            allStats = new HashMap<>();
        }
        if (backgroundWifi == null) {
            backgroundWifi = new HashMap<>();
        }
        if (foregroundWifi == null) {
            foregroundWifi = new HashMap<>();
        }
        if (backgroundMobile == null) {
            backgroundMobile = new HashMap<>();
        }
        if (foregroundMobile == null) {
            foregroundMobile = new HashMap<>();
        }

        //1.历史总流量
        if (allStats.containsKey(business)) {
            BizTrafficUsage biz = allStats.get(business);
            biz.add(sourceId, trafficBytes);
        } else {
            BizTrafficUsage biz = new BizTrafficUsage(business);
            biz.add(sourceId, trafficBytes);
            allStats.put(business, biz);
        }

        //2.后台Wifi下流量
        if (isWifi && !isFore) {
            if (backgroundWifi.containsKey(business)) {
                BizTrafficUsage biz = backgroundWifi.get(business);
                biz.add(sourceId, trafficBytes);
            } else {
                BizTrafficUsage biz = new BizTrafficUsage(business);
                biz.add(sourceId, trafficBytes);
                backgroundWifi.put(business, biz);
            }
        }

        //3.前台Wifi下流量
        if (isWifi && isFore) {
            if (foregroundWifi.containsKey(business)) {
                BizTrafficUsage biz = foregroundWifi.get(business);
                biz.add(sourceId, trafficBytes);
            } else {
                BizTrafficUsage biz = new BizTrafficUsage(business);
                biz.add(sourceId, trafficBytes);
                foregroundWifi.put(business, biz);
            }
        }

        //4.后台蜂窝下流量
        if (!isWifi && !isFore) {
            if (backgroundMobile.containsKey(business)) {
                BizTrafficUsage biz = backgroundMobile.get(business);
                biz.add(sourceId, trafficBytes);
            } else {
                BizTrafficUsage biz = new BizTrafficUsage(business);
                biz.add(sourceId, trafficBytes);
                backgroundMobile.put(business, biz);
            }
        }

        //5.前台蜂窝网络流量
        if (!isWifi && isFore) {
            if (foregroundMobile.containsKey(business)) {
                BizTrafficUsage biz = foregroundMobile.get(business);
                biz.add(sourceId, trafficBytes);
            } else {
                BizTrafficUsage biz = new BizTrafficUsage(business);
                biz.add(sourceId, trafficBytes);
                foregroundMobile.put(business, biz);
            }
        }

        //6.基于业务类型分桶统计的流量
        if (globalStats == null) {
            globalStats = new HashMap<>();
        }
        if (globalStats.containsKey(business)) {
            BizTrafficUsage biz = globalStats.get(business);
            biz.add(sourceId, trafficBytes);
        } else {
            BizTrafficUsage biz = new BizTrafficUsage(business);
            biz.add(sourceId, trafficBytes);
            globalStats.put(business, biz);
        }

        //7.基于自定义分桶的流量统计，相当于按照分桶标识分类的历史总流量
        if (categories != null) {
            // The raw Map values are used as business-to-BizTrafficUsage maps. That holds because
            // addCategory is the only method shown that puts values into categories.
            for (Map.Entry<String, Map> item : categories.entrySet()) {
                Map<String, BizTrafficUsage> category = item.getValue();
                if (category.containsKey(business)) {
                    BizTrafficUsage biz = category.get(business);
                    biz.add(sourceId, trafficBytes);
                } else {
                    BizTrafficUsage biz = new BizTrafficUsage(business);
                    biz.add(sourceId, trafficBytes);
                    category.put(business, biz);
                }

            }
        }
    }

    /**
     * Turns one request log into a traffic sample. The URL path becomes the cache key, sent plus
     * received bytes become the amount, and the libcore field becomes the business. Any exception,
     * including a malformed URL, drops the sample silently, though usageTotal keeps whatever was
     * already added.
     */
    @Override
    public final void onRequestLog(String url, JSONObject logJson) {
        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(url) || logJson == null || logJson.length() == 0) {
            return;
        }

        String sourceId;
        long trafficBytes = 0;
        String business = "";
        //解析请求日志，取出流量统计相关的字段
        try {
            sourceId = new URL(url).getPath();
            if (TextUtils.isEmpty(sourceId)) {
                return;
            }

            // request_log may be a nested object or a JSON string, and the string form is parsed.
            // If neither is present, request_log stays null, the next line throws, and the
            // Throwable catch drops the sample.
            JSONObject request_log = logJson.optJSONObject("request_log");
            if (request_log == null) {
                String str = logJson.optString("request_log");
                if (!TextUtils.isEmpty(str)) {
                    request_log = new JSONObject(str);
                }
            }
            JSONObject response = request_log.optJSONObject("response");
            if (response != null) {
                // optLong gives 0 for a missing field. For example, received 1200 and sent 300
                // make 1500, and a log without a response counts 0.
                trafficBytes = response.optLong("received_bytes") + response.optLong("sent_bytes");
            }

            // This is added before the business is parsed, so the total includes bytes that
            // recordTraffic may later drop.
            usageTotal += trafficBytes;

            JSONObject other = request_log.optJSONObject("other");
            if (other != null) {
                // optString returns an empty string when libcore is absent, which makes
                // recordTraffic ignore the sample. Only a missing "other" object falls back to
                // "okhttp".
                business = other.optString("libcore");
            } else {
                business = "okhttp";
            }

            //去掉URL中的查询参数
            if (!TextUtils.isEmpty(url)) {
                try {
                    Uri uri = Uri.parse(url);
                    url = uri.buildUpon().clearQuery().build().toString();
                } catch (Exception e) {
                }
            }
            //按业务统计流量
            recordTraffic(business, trafficBytes, url);
            //用于统计URL的访问频率
            SourceUsageCache.InstanceHolder.INSTANCE.recordHit(trafficBytes, sourceId);
        } catch (MalformedURLException e2) {
        } catch (Throwable e) {
        }
    }


    /**
     * Only the usageTotal update is immediate. The buckets change when the posted RecordTask runs,
     * so getTotalUsage can be ahead of the maps. scene, extraStatus and extraLog only reach the
     * debug log.
     */
    @Override
    public final void onTraffic(long trafficBytes, String sourceId, String business, String scene, JSONObject extraStatus, JSONObject extraLog) {
        if (!enabled) {
            return;
        }
        //流量记录先投递到任务队列中处理
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new RecordTask(this, business, trafficBytes, sourceId));
        boolean isWifi = ProcessUtils.isWifi(ApmGlobals.application);
        boolean isFore = ActivityLifeObserver.getInstance().isForeground();
        if (debug && trafficBytes > threshold) {
            String log = String.format("trafficBytes: %d, sourceId: %s, business: %s, scene: %s, " +
                            "extraStatus: %s, extraLog: %s, isWifi: %b, isFront: %b",
                    trafficBytes, sourceId, business,
                    scene == null ? "" : scene, extraStatus == null ? "" : extraStatus.toString(), extraLog == null ? "" : extraLog.toString(),
                    isWifi, isFore);
        }

        if (ApmGlobals.debugEnabled) {
            ApmLogger.log(String.format("trafficBytes: %d, sourceId: %s, business: %s, scene: %s, " +
                            "extraStatus: %s, extraLog: %s, isWifi: %b, isFront: %b",
                    trafficBytes, sourceId, business,
                    scene == null ? "" : scene, extraStatus == null ? "" : extraStatus.toString(), extraLog == null ? "" : extraLog.toString(),
                    isWifi, isFore));
        }
        usageTotal += trafficBytes;
    }

    @Override
    public final void applyConfig(JSONObject config) {

    }

    @Override
    public final long getTotalUsage() {
        return usageTotal;
    }

    @Override
    public final void enable() {
        // The contains check keeps repeated enable calls from adding the listener to
        // NetworkLogFilter more than once.
        enabled = true;
        debug = true;
        NetworkLogFilter filter = NetworkLogFilter.InstanceHolder.INSTANCE;
        if (!filter.listeners.contains(listener)) {
            if (listener != null) {
                filter.listeners.add(listener);
            }
        }
    }

    @Override
    public final void addCategory(String id) {
        if (categories == null) {
            categories = new HashMap<String, Map>();
        }
        // An existing id is replaced by an empty map, so adding a category again restarts its
        // counts.
        categories.put(id, new HashMap<String, BizTrafficUsage>());
    }

    @Override
    public final Map getCategory(String id) {
        // Returns the map for the id itself, not a copy. It returns null when no category exists
        // yet, the id is empty, or the id was never added.
        if (categories == null || TextUtils.isEmpty(id)) {
            return null;
        }
        return categories.get(id);
    }

    @Override
    public final void removeCategory(String id) {
        if (categories == null) {
            return;
        }
        categories.remove(id);
    }

    @Override
    public final void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    /**
     * Empties allStats and the four network buckets and zeroes usageTotal. globalStats, categories
     * and SourceUsageCache keep their data.
     */
    @Override
    public final void clear() {
        if (allStats != null) {
            allStats.clear();
        }
        if (backgroundWifi != null) {
            backgroundWifi.clear();
        }
        if (foregroundWifi != null) {
            foregroundWifi.clear();
        }
        if (backgroundMobile != null) {
            backgroundMobile.clear();
        }
        if (foregroundMobile != null) {
            foregroundMobile.clear();
        }
        usageTotal = 0;
    }

    @Override
    public final void setSampleRate(double sampleRate) {
    }

    /**
     * These getters return the maps themselves, not copies, and return null until recordTraffic
     * has run once.
     */
    @Override
    public final Map getForegroundWifi() {
        return foregroundWifi;
    }

    @Override
    public final Map getForegroundMobile() {
        return foregroundMobile;
    }

    @Override
    public final Map getBackgroundWifi() {
        return backgroundWifi;
    }

    @Override
    public final Map getBackgroundMobile() {
        return backgroundMobile;
    }

    @Override
    public final Map getTotal() {
        return allStats;
    }

    @Override
    public final Map getGlobal() {
        return globalStats;
    }
}
