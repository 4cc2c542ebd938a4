/*
 * Holds the per-page state of one monitored WebView (navigation id, URL, container type, click
 * start, resource maps and request counts) and uses it to complete report events before they are
 * sent. fillAndReport is the main path: it drops blank pages, adjusts the service name, adds host
 * and path, attaches the block from putNativeBase and marks resources found in the offline maps,
 * then hands the event on through getMonitor(webView). saveNavigationJson and
 * incrementRequestCount update the shared state that later events read.
 */
package apm.sdk.hybrid.monitor.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.android.monitor.webview.WebViewMonitorHelper;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import monitor.core.common.util.report.ReportUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorEventBuilder {
    public Map cacheMap;
    public LinkedHashMap nameToUrl;
    public Map offlineResources;
    public String containerType;
    public String navigationId;
    public String sessionKey;
    public String url;
    public long clickStart;
    public JSONObject extraInfo;
    public long startTime;
    public long firstPaintTime;
    public long loadTime;
    public long responseTime;
    public long requestTime;
    public long navigationTime;
    public JSONObject requestCounts;
    public Map navigationResources;
    public Map cacheNames;
    public LinkedHashMap urlToName;
    public Map clientOfflineResources;
    public Set monitoredKeys;
    public JSONArray resourceList;

    // Copies every entry of source[key] into target[key], creating target[key] when missing.
    public static void mergeJsonObject(String key, JSONObject target, JSONObject source) {
        // Values from source win for names present in both; for example target {"a":{"x":1,"y":0}}
        // and source {"a":{"y":2}} give {"a":{"x":1,"y":2}}, and when neither has key, target[key]
        // becomes an empty object.
        JSONObject merged = target.optJSONObject(key);
        JSONObject additions = source.optJSONObject(key);
        if (merged == null) {
            merged = new JSONObject();
        }
        if (additions != null) {
            Iterator keys = additions.keys();
            while (keys.hasNext()) {
                String name = (String) keys.next();
                Object value = additions.opt(name);
                try {
                    merged.put(name, value);
                } catch (JSONException ignored) {
                }
            }
        }
        try {
            target.put(key, merged);
        } catch (JSONException ignored) {
        }
    }

    // Drops the query part of a URL.
    public static String stripQuery(String address) {
        if (TextUtils.isEmpty(address)) {
            return address;
        }
        int queryStart = address.indexOf("?");
        if (queryStart < 0) {
            return address;
        }
        return address.substring(0, queryStart);
    }

    public final void putNativeBase(JSONObject event) {
        // Each field is put in its own try so one failure does not skip the rest; any earlier
        // nativeBase in the event is replaced.
        JSONObject nativeBase = new JSONObject();
        String currentNavigationId = this.navigationId;
        try {
            nativeBase.put("navigation_id", currentNavigationId);
        } catch (Exception ignored) {
        }
        String currentUrl = this.url;
        try {
            nativeBase.put("url", currentUrl);
        } catch (Exception ignored) {
        }
        String currentContainerType = this.containerType;
        try {
            nativeBase.put("container_type", currentContainerType);
        } catch (Exception ignored) {
        }
        long currentClickStart = this.clickStart;
        try {
            nativeBase.put("click_start", currentClickStart);
        } catch (Exception ignored) {
        }
        try {
            event.put("nativeBase", nativeBase);
        } catch (JSONException ignored) {
        }
    }

    public final void saveNavigationJson(String json) {
        JSONObject parsed = ReportUtils.parseJsonSafely(json);
        // The payload is parsed first, yet nothing is stored when navigationId is empty.
        String currentNavigationId = this.navigationId;
        if (TextUtils.isEmpty(currentNavigationId)) {
            return;
        }
        // urlToName and nameToUrl are used without null checks, so they must exist before this
        // call; both key on the query-free URL, so one page with different parameters maps to a
        // single id.
        Map map = this.urlToName;
        String currentUrl = this.url;
        map.put(stripQuery(currentUrl), currentNavigationId);
        this.nameToUrl.put(currentNavigationId, stripQuery(currentUrl));
        // navigationResources is created on first use; keys from the new JSON overwrite same-named
        // keys stored earlier for this id.
        Map resources = this.navigationResources;
        if (resources == null) {
            resources = new LinkedHashMap();
        }
        JSONObject stored = (JSONObject) resources.get(currentNavigationId);
        if (stored == null) {
            stored = new JSONObject();
        }
        Iterator keys = parsed.keys();
        while (keys.hasNext()) {
            String name = (String) keys.next();
            Object value = parsed.opt(name);
            try {
                stored.put(name, value);
            } catch (JSONException ignored) {
            }
        }
        resources.put(currentNavigationId, stored);
        this.navigationResources = resources;
    }

    public final void incrementRequestCount(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        JSONObject counts = this.requestCounts;
        // Example: a stored count of 2 becomes 3, and a missing key starts at 0 and becomes 1.
        // When requestCounts is null the put throws inside the try and nothing is recorded.
        int count = counts != null ? counts.optInt(key, 0) : 0;
        count++;
        try {
            counts.put(key, count);
        } catch (Exception ignored) {
        }
    }

    public final void fillAndReport(WebView webView, String service, JSONObject event) {
        String eventUrl = ReportUtils.optStringSafe("url", event);
        // Events with no URL, or on about:blank, are dropped without being reported.
        if (TextUtils.isEmpty(eventUrl) || eventUrl.contains("about:blank")) {
            return;
        }
        String mappedService = WebViewMonitorHelper.b.mapService(webView, service);
        // The mapped service replaces the event's own only when it differs and is not empty.
        if (!TextUtils.equals(service, mappedService) && !TextUtils.isEmpty(mappedService)) {
            try {
                event.put("service", mappedService);
            } catch (Exception ignored) {
            }
        }
        String pageUrl = ReportUtils.optStringSafe("url", event);
        String host = "";
        try {
            host = new URL(pageUrl).getHost();
        } catch (Exception ignored) {
        }
        try {
            event.put("host", host);
        } catch (Exception ignored) {
        }
        String path = "";
        try {
            path = new URL(pageUrl).getPath();
        } catch (Exception ignored) {
        }
        try {
            event.put("path", path);
        } catch (Exception ignored) {
        }
        putNativeBase(event);
        JSONObject nativeInfo = ReportUtils.optJsonObjectSafe("nativeInfo", event);
        String eventType = ReportUtils.optStringSafe("event_type", nativeInfo);
        // Null maps are swapped for empty local ones, so every lookup below yields 0 instead of
        // failing; the fields themselves stay null.
        Map offline = this.offlineResources;
        if (offline == null) {
            offline = new LinkedHashMap();
        }
        Map clientOffline = this.clientOfflineResources;
        if (clientOffline == null) {
            clientOffline = new LinkedHashMap();
        }
        // A page event gets one offline flag, 1 when its query-free URL is in either map; a static
        // resource event instead gets separate offline and clientOffline flags on each resource
        // entry.
        if ("performance".equals(eventType)) {
            String performanceUrl = ReportUtils.optStringSafe("url", event);
            boolean isOffline = offline.containsKey(stripQuery(performanceUrl)) || clientOffline.containsKey(stripQuery(performanceUrl));
            try {
                nativeInfo.put("offline", isOffline ? 1 : 0);
            } catch (Exception ignored) {
            }
        } else if ("static_performance".equals(eventType)) {
            JSONObject eventData = ReportUtils.optJsonObjectSafe("event", event);
            if (eventData != null) {
                Object resources = eventData.opt("resources");
                if (resources instanceof JSONArray) {
                    JSONArray resourceArray = (JSONArray) resources;
                    for (int index = 0; index < resourceArray.length(); index++) {
                        Object item;
                        try {
                            item = resourceArray.opt(index);
                        } catch (Exception ignored) {
                            item = new Object();
                        }
                        if (item instanceof JSONObject) {
                            JSONObject resource = (JSONObject) item;
                            String resourceName = ReportUtils.optStringSafe("name", resource);
                            boolean isOffline = offline.containsKey(stripQuery(resourceName));
                            boolean isClientOffline = clientOffline.containsKey(stripQuery(resourceName));
                            try {
                                resource.put("offline", isOffline ? 1 : 0);
                            } catch (Exception ignored) {
                            }
                            try {
                                resource.put("clientOffline", isClientOffline ? 1 : 0);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    try {
                        eventData.put("resources", resourceArray);
                    } catch (JSONException ignored) {
                    }
                    try {
                        event.put("event", eventData);
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        // Every event that passes the URL check reaches this call, whatever its event_type.
        WebViewMonitorHelper.b.getMonitor(webView).a(event);
    }
}
