/*
 * Writes a server response into preference storage, unless the response status is 2, which is
 * logged and ignored. With an empty data set, the body and time are stored under a key from the
 * provider and mirrored into the country-code and timestamp maps. Otherwise they go only under
 * fixed geoip keys.
 */
package com.dorbebex.updater.upsdk.e;

import android.content.Context;

import com.dorbebex.updater.upsdk.network.Logger2;
import com.dorbebex.updater.upsdk.grs.CacheKeyProvider;
import com.dorbebex.updater.upsdk.grs.CountryCodeHelper;
import com.dorbebex.updater.upsdk.g.AsyncRequester;
import com.dorbebex.updater.upsdk.g.GrsResponse;
import com.dorbebex.updater.upsdk.i.CacheDataSet;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于更新缓存的对象，记录更新缓存的配置属性
 */
public class CacheUpdater {
    public AsyncRequester clientConfig;
    public PrefStore preferences;
    public PrefStore fallbackPreferences;
    public ConcurrentHashMap countryCodes;
    public ConcurrentHashMap timestamps;

    /**
     * update by get request from server
     */
    public final void updateFromServer(CacheKeyProvider keyProvider, GrsResponse response, Context context, CacheDataSet sets) {
        // status 2 marks a failed request
        if (response.status == 2) {
            Logger2.log("a", "update cache from server failed", 5);
            return;
        }
        int size = sets.items.size();
        PrefStore prefStore = preferences;
        if (size == 0) {
            String cacheKey = keyProvider.getCacheKey(context);
            prefStore.putString(cacheKey, response.body);
            // The time sits beside the body under the same key plus "time", e.g. key abc stores
            // its time under abctime.
            prefStore.putString(cacheKey + "time", response.time);
            countryCodes.put(cacheKey, CountryCodeHelper.parse(response.body));
            // A non-numeric time string throws NumberFormatException here, after both preference
            // writes have already happened.
            timestamps.put(cacheKey, Long.parseLong(response.time));
            return;
        }
        prefStore.putString("geoipCountryCode", response.body);
        prefStore.putString("geoipCountryCodetime", response.time);
    }
}
