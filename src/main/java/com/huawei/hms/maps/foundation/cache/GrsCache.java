/*
 * Caches service URLs resolved through GrsClient, mostly from the "com.huawei.hms.map.fullsdk"
 * service. init starts GrsClient once and kicks off an asynchronous load of the ROOT and TILE
 * entries into serverUrl and cdnUrl. getServerUrl, getServerAddress and getCdnUrl only return the
 * cached field, while the other getters fill their field with a synchronous GrsClient.queryUrls
 * call whenever they find it empty. queryUcsAddress, the OrFetch getters, getMapStyleUrl and
 * getHiAnalyticsUrl return "" before init, but getCopyrightUrl, getLayerTileUrl and getWebsiteUrl
 * only log and query anyway. The CDN and map style URLs fall back to serverUrl when their key is
 * missing, so they depend on ROOT having been loaded first.
 */
package com.huawei.hms.maps.foundation.cache;

import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.IQueryUrlsCallBack;
import com.huawei.hms.maps.foundation.client.GrsClient;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class GrsCache {
    /**
     * Guards only init, so two concurrent first calls start a single background load.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Written from the GRS callbacks of the background load started by init, as is serverUrl.
     */
    private static volatile String cdnUrl;
    private static String copyrightUrl;
    private static String hiAnalyticsUrl;
    /**
     * Set once by init and never cleared, not even by clear.
     */
    private static boolean initialized;
    private static String layerTileUrl;
    private static String mapStyleUrl;
    private static volatile String serverUrl;
    private static String websiteUrl;

    public interface UrlCallback {
        void success(String url);
    }

    /**
     * Queries the given service synchronously on every call, without caching. Returns "" when the
     * cache is not initialized, the service returned no entries, or key is missing or empty.
     */
    public static String queryUcsAddress(String serviceName, String key) {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        Map<String, String> urls = GrsClient.queryUrls(serviceName);
        String address = (urls.isEmpty() || TextUtils.isEmpty(urls.get(key))) ? "" : urls.get(key);
        if (TextUtils.isEmpty(address)) {
            LogM.w("GrsCache", "query ucs from grs failed, url is empty.");
        }
        LogM.i("GrsCache", "ucs Address: " + address);
        return address;
    }

    /**
     * When serverUrl is already cached the callback runs at once on the calling thread. Otherwise
     * it runs only after an asynchronous query returns a non-empty ROOT; on failure, an empty
     * result or a missing ROOT it is never called.
     */
    public static void requestServerUrl(final UrlCallback urlCallback) {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return;
        }
        if (!TextUtils.isEmpty(serverUrl)) {
            urlCallback.success(serverUrl);
        } else {
            GrsClient.queryUrlsAsync("com.huawei.hms.map.fullsdk", new IQueryUrlsCallBack() {
                @Override
                public void onCallBackFail(int i) {
                    LogM.e("GrsCache", "onCallBackFail " + i);
                }

                @Override
                public void onCallBackSuccess(Map<String, String> map) {
                    if (map == null || map.isEmpty()) {
                        // An empty result expires the service's GRS entry and returns without
                        // logging the server address or calling back.
                        GrsClient.forceExpire("com.huawei.hms.map.fullsdk");
                        return;
                    }
                    if (TextUtils.isEmpty(map.get("ROOT"))) {
                        LogM.w("GrsCache", "query map server url from grs failed, url is empty.");
                    } else {
                        GrsCache.setServerUrl(map.get("ROOT"));
                        urlCallback.success(GrsCache.getServerAddress());
                    }
                    // Logged in both branches, so with no ROOT this shows whatever serverUrl held
                    // before, possibly null.
                    LogM.i("GrsCache", "Server Address: " + GrsCache.getServerAddress());
                }
            });
        }
    }

    public static void init() {
        byte[] monitor = lock;
        synchronized (monitor) {
            // Repeat calls return here, so the background load is started at most once.
            if (initialized) {
                return;
            }
            GrsClient.init();
            // Loads the GRS urls in the background
            new ObservableCreate<>(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> observableEmitter) {
                    // The emitter is never signalled. The work is only the side effect of
                    // loadUrls, whose results arrive later through the GRS callback.
                    GrsCache.loadUrls();
                }
            }).OooO0oO(Schedulers.OooO0OO).OooO00o(new LambdaObserver(Functions.OooO0OO, Functions.OooO0Oo));
            // Set right after subscribing, before the URLs have arrived. Getters called just after
            // init may therefore find their field empty and fall back to their own synchronous
            // query.
            initialized = true;
        }
    }

    public static void loadUrls() {
        queryGrsUrls();
    }

    private static void queryGrsUrls() {
        // Unlike requestServerUrl, an empty result or a failure leaves all fields unchanged and
        // nothing is expired.
        GrsClient.queryUrlsAsync("com.huawei.hms.map.fullsdk", new IQueryUrlsCallBack() {
            @Override
            public void onCallBackFail(int i) {
                LogM.e("GrsCache", "onCallBackFai end");
            }

            @Override
            public void onCallBackSuccess(Map<String, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                if (!TextUtils.isEmpty(map.get("ROOT"))) {
                    GrsCache.setServerUrl(map.get("ROOT"));
                }
                String tileUrl = map.get("TILE");
                if (TextUtils.isEmpty(tileUrl)) {
                    // With no TILE entry the CDN takes the server address, e.g. {ROOT=a, TILE
                    // absent} gives serverUrl=a and cdnUrl=a. If ROOT was also missing it copies
                    // whatever serverUrl held, which may be null.
                    GrsCache.setCdnUrl(GrsCache.getServerAddress());
                    LogM.w("GrsCache", "query cnd url from grs failed, use server address");
                } else {
                    GrsCache.setCdnUrl(tileUrl);
                }
            }
        });
    }

    /**
     * Because initialized stays true, later getter calls refetch each field lazily. serverUrl and
     * cdnUrl are refilled only by requestServerUrl, the OrFetch getters or the setters.
     */
    public static void clear() {
        serverUrl = null;
        cdnUrl = null;
        mapStyleUrl = null;
        hiAnalyticsUrl = null;
        copyrightUrl = null;
        layerTileUrl = null;
        websiteUrl = null;
    }

    /**
     * Same value as getServerUrl. Neither fetches, so both return null until a load or setter has
     * filled serverUrl.
     */
    public static String getServerAddress() {
        return serverUrl;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /**
     * When the query yields no ROOT the current value is returned, which may be null, whereas an
     * uninitialized cache returns "".
     */
    public static String getServerUrlOrFetch() {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        if (TextUtils.isEmpty(serverUrl)) {
            Map<String, String> urls = GrsClient.queryUrls("com.huawei.hms.map.fullsdk");
            if (urls.isEmpty() || TextUtils.isEmpty(urls.get("ROOT"))) {
                LogM.w("GrsCache", "query map server url from grs failed, url is empty.");
            } else {
                serverUrl = urls.get("ROOT");
            }
            LogM.i("GrsCache", "Server Address: " + serverUrl);
        }
        return serverUrl;
    }

    public static String setServerUrl(String url) {
        serverUrl = url;
        return url;
    }

    public static String getCdnUrl() {
        return cdnUrl;
    }

    public static String getCdnUrlOrFetch() {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        if (TextUtils.isEmpty(cdnUrl)) {
            Map<String, String> urls = GrsClient.queryUrls("com.huawei.hms.map.fullsdk");
            // An empty result leaves cdnUrl empty, so the next call queries again.
            if (urls.isEmpty()) {
                LogM.w("GrsCache", "query cdn url from grs failed, url is empty.");
            } else {
                String tileUrl = urls.get("TILE");
                if (TextUtils.isEmpty(tileUrl)) {
                    // Copies serverUrl as it is, without fetching it. A null serverUrl keeps
                    // cdnUrl null and the next call retries, while a non-empty copy is kept even
                    // if ROOT is loaded later.
                    cdnUrl = serverUrl;
                    LogM.w("GrsCache", "query cnd url from grs failed, use server address");
                } else {
                    cdnUrl = tileUrl;
                }
            }
            LogM.i("GrsCache", "CDN Address: " + cdnUrl);
        }
        return cdnUrl;
    }

    public static String setCdnUrl(String url) {
        cdnUrl = url;
        return url;
    }

    public static String getMapStyleUrl() {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        if (TextUtils.isEmpty(mapStyleUrl)) {
            Map<String, String> urls = GrsClient.queryUrls("com.huawei.hms.map.fullsdk");
            if (urls.isEmpty()) {
                LogM.w("GrsCache", "query Map Style cdn url from grs failed, url is empty.");
            } else {
                String styleUrl = urls.get("MAPSTYLE");
                if (TextUtils.isEmpty(styleUrl)) {
                    // Falls back to serverUrl in the same way as getCdnUrlOrFetch, including the
                    // case where serverUrl is still null.
                    mapStyleUrl = serverUrl;
                    LogM.w("GrsCache", "query Map Style cnd url from grs failed, use server address");
                } else {
                    mapStyleUrl = styleUrl;
                }
            }
            LogM.i("GrsCache", "Map Style CDN Address: " + mapStyleUrl);
        }
        return mapStyleUrl;
    }

    public static String getHiAnalyticsUrl() {
        if (!initialized) {
            LogM.e("GrsCache", "The cache has not been initialized, call GrsCache.init() first.");
            return "";
        }
        if (TextUtils.isEmpty(hiAnalyticsUrl)) {
            Map<String, String> urls = GrsClient.queryUrls("com.huawei.hms.map.fullsdk");
            if (urls.isEmpty()) {
                LogM.w("GrsCache", "query hianalytics from grs failed, url is empty.");
                // Returns early without the info log. hiAnalyticsUrl is still empty here, so null
                // or "" is returned and the next call queries again.
                return hiAnalyticsUrl;
            }
            if (!TextUtils.isEmpty(urls.get("HIANALYTICS"))) {
                hiAnalyticsUrl = urls.get("HIANALYTICS");
            } else {
                LogM.w("GrsCache", "query hianalytics from grs failed, url is empty.");
            }
            LogM.i("GrsCache", "HiAnalytics Address: " + hiAnalyticsUrl);
        }
        return hiAnalyticsUrl;
    }

    public static String getCopyrightUrl() {
        if (!initialized) {
            LogM.e("GrsCache", "if you want use GrsCache,you should first call GrsCache.init() to init.");
        }
        if (TextUtils.isEmpty(copyrightUrl)) {
            Map<String, String> urls = GrsClient.queryUrls("com.huawei.map.app.homepage");
            if (urls.isEmpty() || TextUtils.isEmpty(urls.get("COPYRIGHT"))) {
                LogM.w("GrsCache", "query copyright address from grs failed, url is empty.");
            } else {
                copyrightUrl = urls.get("COPYRIGHT");
            }
            LogM.i("GrsCache", "GRS copyright address : " + copyrightUrl);
        }
        return copyrightUrl;
    }

    /**
     * Reads LAYERTILE from the map service with no fallback, so it stays null until that entry
     * exists. Like getCopyrightUrl it queries even before init.
     */
    public static String getLayerTileUrl() {
        if (!initialized) {
            LogM.e("GrsCache", "if you want use GrsCache,you should first call GrsCache.init() to init.");
        }
        if (TextUtils.isEmpty(layerTileUrl)) {
            Map<String, String> urls = GrsClient.queryUrls("com.huawei.hms.map.fullsdk");
            if (urls.isEmpty() || TextUtils.isEmpty(urls.get("LAYERTILE"))) {
                LogM.w("GrsCache", "query copyright address from grs failed, url is empty.");
            } else {
                layerTileUrl = urls.get("LAYERTILE");
            }
            LogM.i("GrsCache", "GRS copyright address : " + layerTileUrl);
        }
        return layerTileUrl;
    }

    /**
     * Reads HOMEPAGE from the "com.huawei.map.app.homepage" service and caches it once it is
     * non-empty.
     */
    public static String getWebsiteUrl() {
        if (!initialized) {
            LogM.e("GrsCache", "if you want use GrsCache,you should first call GrsCache.init() to init.");
        }
        if (TextUtils.isEmpty(websiteUrl)) {
            Map<String, String> urls = GrsClient.queryUrls("com.huawei.map.app.homepage");
            if (urls.isEmpty() || TextUtils.isEmpty(urls.get("HOMEPAGE"))) {
                LogM.w("GrsCache", "query petalmaps website address from grs failed, url is empty.");
            } else {
                websiteUrl = urls.get("HOMEPAGE");
            }
            LogM.i("GrsCache", "GRS petalmaps website address : " + websiteUrl);
        }
        return websiteUrl;
    }
}
