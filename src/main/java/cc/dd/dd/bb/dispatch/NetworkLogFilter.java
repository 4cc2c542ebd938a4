/*
 * Filters and reports network request logs through a singleton logger. onRefresh reads the network
 * section of the remote config into the flags and URL lists, and fillCommonFields adds default
 * extra fields. send checks the monitor switches, network availability and URL filter mode, then
 * samples and reports. The flags and lists are shared state that onRefresh writes and send reads,
 * so no log passes the filter mode check until a config with a recognised mode has arrived.
 * Registered listeners see matching network logs whether or not they are sampled.
 */
package cc.dd.dd.bb.dispatch;

import android.text.TextUtils;

import monitor.core.common.util.report.ReportUtils;
import sdk.apm.core.ApmConfig;
import sdk.apm.core.ApmGlobals;
import cc.dd.dd.util.ProcessUtils;
import apm.sdk.core.log.BaseLogger;
import apm.sdk.core.log.LogItem;
import cc.dd.dd.bb.model.NetLog;
import cc.dd.ee.bb.cc.ConfigStore;

import com.bytedance.apm.core.ActivityLifeObserver;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkLogFilter extends BaseLogger<NetLog> {

    /**
     * onRefresh sets each boolean here from a config flag equal to 1; any other or missing value
     * gives false.
     */
    public boolean enableNetMonitor;
    public boolean enableNetMonitorWithNetDisable;
    /**
     * One of collect_all, allow_list or block_list; any other value, including the initial null,
     * makes send drop every log.
     */
    public String filterMode;
    public boolean enableSuccessNetSample;
    
    public boolean ignoreNetErrorSampling;
    
    /**
     * The allow and block lists are replaced only when their mode is the selected one, so
     * switching modes leaves the other pair as last loaded.
     */
    public ArrayList allowList;
    public ArrayList allowRules;
    public volatile ArrayList blockList;
    public ArrayList blockRules;

    /**
     * Set once a network config section is seen; send does not read it.
     */
    public boolean configLoaded = false;
    /**
     * send casts entries to LogListener when it notifies them, and skips null entries.
     */
    public final LinkedList listeners = new LinkedList();

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the singleton; the JVM initialises INSTANCE once, on first access, without explicit
     * locking.
     */
    public static final class Holder {
        public static final NetworkLogFilter INSTANCE = new NetworkLogFilter();
    }

    @Override
    public final boolean accepts(LogItem item) {
        // Logs without a URL, null or empty, are rejected because send filters by URL.
        NetLog log = (NetLog) item;
        return !TextUtils.isEmpty(log.url);
    }

    @Override
    public final void fillCommonFields(LogItem item) {
        NetLog log = (NetLog) item;
        // Treated as background when the lifecycle observer is not available yet.
        boolean background = ActivityLifeObserver.getInstance() == null || !ActivityLifeObserver.getInstance().isForeground();
        try {
            // 1 while the app is in the foreground, 0 otherwise
            if (log.extra.isNull("front")) {
                log.extra.put("front", background ? 0 : 1);
            }
            // Only missing or null values are filled, so fields set by the caller take precedence;
            // net_consume_type defaults to the log's service.
            if (log.extra.isNull("net_consume_type")) {
                log.extra.put("net_consume_type", log.service);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public final void send(LogItem item) {
        NetLog log = (NetLog) item;
        // Both the global monitor switch and the remote enable_net_monitor flag must be on.
        if (ApmConfig.getInstance().isNetMonitorEnabled() && this.enableNetMonitor) {
            String url = log.url;
            // Requests made while offline are processed only when the config allows it.
            if (ProcessUtils.isNetworkAvailable(ApmGlobals.application) || this.enableNetMonitorWithNetDisable) {
                boolean valid = false;
                // Example: in block_list mode a URL matching the block list or its rules gives
                // valid false and is dropped, while in allow_list mode only matching URLs pass.
                if ("collect_all".equals(this.filterMode)) {
                    valid = true;
                } else if ("allow_list".equals(this.filterMode)) {
                    valid = ReportUtils.matchesUrlFilter(url, this.allowList, this.allowRules);
                } else if ("block_list".equals(this.filterMode)) {
                    valid = !ReportUtils.matchesUrlFilter(url, this.blockList, this.blockRules);
                }
                if (valid) {
                    String service = log.service;


                    JSONObject metaJson = log.toJson();
                    // The null check below skips a log whose toJson returned null, such as one
                    // without a service.
                    ReportUtils.mergeJson(metaJson, log.extra);
                    if (metaJson != null) {
                        boolean isSample = false;
                        // data_type 3 follows the success sampling switch only
                        if (metaJson.optInt("data_type") == 3) {
                            isSample = this.enableSuccessNetSample;
                        } else {
                            // Other data types are also sampled when ignoreNetErrorSampling is on;
                            // for example, success sampling false and ignore true gives true here,
                            // but is_sample 0 below.
                            isSample = this.enableSuccessNetSample||this.ignoreNetErrorSampling;
                        }

                        // Listeners hear only about plain network requests, not downloads, and
                        // they are notified before the sampling decision.
                        if (listeners.size() > 0 && "network".equals(service) && !log.extra.optBoolean("download", false)) {
                            for (Object listener : listeners) {
                                if (listener != null) {
                                    ((LogListener) listener).onLog(url, log.extra);
                                }
                            }
                        }

                        if (isSample) {
                            try {
                                // is_sample records the success sampling flag rather than
                                // isSample, and the current filter config is attached.
                                metaJson.put("is_sample", enableSuccessNetSample ? 1 : 0);
                                metaJson.put("filters", ConfigStore.getInstance().toJson());
                            } catch (Exception ignored) {
                            }
                            // The service is used as both the log type and the sub type.
                            BaseLogger.report(service, service, metaJson, isSample);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRefresh(JSONObject data, boolean isSync) {
        JSONObject moduleJson;
        JSONObject networkJson = null;
        if (data  != null && !TextUtils.isEmpty("network_image_modules")) {
            moduleJson = data.optJSONObject("network_image_modules");
        } else {
            moduleJson = null;
        }
        if (moduleJson != null) {
            if (!TextUtils.isEmpty("network")) {
                networkJson = moduleJson.optJSONObject("network");
            }
            if (networkJson != null) {
                configLoaded = true;
                enableNetMonitorWithNetDisable = networkJson.optInt("enable_net_monitor_with_net_disable") == 1;
                enableNetMonitor = networkJson.optInt("enable_net_monitor") == 1;
                enableSuccessNetSample = networkJson.optInt("enable_success_net_sample") == 1;
                ignoreNetErrorSampling = networkJson.optInt("ignore_neterror_sampling") == 1;
                String filterInfo = networkJson.optString("filter_info");
                try {
                    if (!TextUtils.isEmpty(filterInfo)) {
                        JSONObject filterJson = new JSONObject(filterInfo);
                        // A missing selected key gives an empty mode, and send then rejects every
                        // log.
                        filterMode = filterJson.optString("selected", "");
                        // collect_all needs no lists, so the existing ones are kept.
                        if (!"collect_all".equals(filterMode)) {
                            if ("allow_list".equals(filterMode)) {
                                allowList = ReportUtils.optStringList("allow_list", filterJson);
                                allowRules = ReportUtils.optPatternList("allow_list", filterJson);
                            } else if ("block_list".equals(filterMode)) {
                                blockList = ReportUtils.optStringList("block_list", filterJson);
                                blockRules = ReportUtils.optPatternList("block_list", filterJson);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
