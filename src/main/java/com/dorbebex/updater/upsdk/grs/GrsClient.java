/*
 * Resolves one URL for a fixed service name and the key "ROOT", trying a per-key cache, then
 * routing through the local configuration, then a synchronous remote query. The constructor shares
 * one GrsManager per package name plus slot through the static CacheHolder map, swapping it out
 * only when a freshly initialised manager compares different. getUrl first waits on the manager's
 * init task and gives up with null if that does not report true. It then reads the cached service
 * map and grades it as valid, expired or absent, and a valid cache URL is returned at once.
 * Otherwise the remote answer wins, and if neither yields a URL, the local configuration is routed
 * again with a blocking geo-IP query.
 */
package com.dorbebex.updater.upsdk.grs;

import android.content.Context;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.e.CacheStatus;
import com.dorbebex.updater.upsdk.e.CacheUpdater;
import com.dorbebex.updater.upsdk.e.PrefStore;
import com.dorbebex.updater.upsdk.local.LocalConfigHolder;
import com.dorbebex.updater.upsdk.local.LocalConfigReader;
import com.dorbebex.updater.upsdk.local.RoutePolicy;
import com.dorbebex.updater.upsdk.model.ApplicationConfig;
import com.dorbebex.updater.upsdk.model.CountryGroup;
import com.dorbebex.updater.upsdk.model.ServiceConfig;
import com.dorbebex.updater.upsdk.model.Serving;
import com.dorbebex.updater.upsdk.network.Logger2;
import com.dorbebex.updater.upsdk.param.CacheDataSet;
import com.dorbebex.updater.upsdk.request.AsyncRequester;
import com.dorbebex.updater.upsdk.request.GeoIpCountry;
import com.dorbebex.updater.upsdk.request.GrsResponse;
import com.dorbebex.updater.upsdk.request.JsonUtils;
import com.dorbebex.updater.upsdk.util.ExpiryChecks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

/**
 * Each instance holds a manager that may be shared with other instances created for the same
 * package and slot.
 */
public class GrsClient {
    /**
     * Either reused from CacheHolder.cache or newly created and stored there, so state on it can
     * be seen by every client with the same key.
     */
    public final GrsManager manager;

    /**
     * Picks the manager under the shared lock so that the lookup, the comparison and the put
     * happen as one step and two clients cannot both install a manager for one key.
     */
    public GrsClient(Context context, CacheKeyProvider cacheKeyProvider) {
        synchronized (CacheHolder.lock) {
            int i = cacheKeyProvider.getSlot();
            // The cache key is the package name with the slot appended as text, e.g. package
            // "com.example.app" and slot 2 give "com.example.app2".
            GrsManager previous = CacheHolder.cache.get(context.getPackageName() + i);
            if (previous != null) {
                // This manager is only built to compare against the cached one. It is initialised
                // from the same provider with onSite false and is never stored.
                GrsManager current = new GrsManager();
                current.onSite = false;
                current.init(cacheKeyProvider);
                // When the provider's settings no longer match the cached manager, a full manager
                // replaces the cache entry. Otherwise the existing one and its state are reused.
                if (!previous.sameAs(current)) {
                    this.manager = new GrsManager(context, cacheKeyProvider);
                    CacheHolder.cache.put(context.getPackageName() + i, this.manager);
                } else {
                    this.manager = previous;
                }
            } else {
                GrsManager instance = new GrsManager(context, cacheKeyProvider);
                CacheHolder.cache.put(context.getPackageName() + i, instance);
                this.manager = instance;
            }
        }
    }

    /**
     * Returns null when the manager has no config or its init task has not produced true.
     * Otherwise it returns a cached, remote or locally routed URL, whichever the order below
     * reaches first, and may still return null.
     */
    public final String getUrl() {
        if (manager.config == null) {
            Logger2.log("c", "invalid para!", 5);
            return null;
        }
        // Stays false unless the task finishes with true within 10 seconds, so a missing task, a
        // timeout, a cancellation or any failure all lead to a null result.
        boolean initialized = false;
        try {
            Future<Boolean> future = manager.initTask;
            if (future != null) {
                initialized = future.get(10L, TimeUnit.SECONDS);
            }
        } catch (CancellationException e) {
            Logger2.log("c", "init compute task canceled.", 4);
        } catch (ExecutionException e) {
            Logger2.logError("c", "init compute task failed.", e);
        } catch (InterruptedException e) {
            Logger2.logError("c", "init compute task interrupted.", e);
            // Restores the interrupt flag that future.get cleared, so the caller can still see the
            // interruption.
            Thread.currentThread().interrupt();
        } catch (TimeoutException e) {
            Logger2.log("c", "init compute task timed out", 5);
        } catch (Exception e) {
            Logger2.logError("c", "init compute task occur unknown Exception", e);
        }
        if (!initialized) {
            return null;
        }

        CountryCodeHelper countryCodeHelper = manager.countryCodeHelper;
        // Every lookup below, whether cache, local config or remote, uses this one service name
        // and this one key.
        String appName = "com.hihonor.upsdk.appmarket.server";
        String keyName = "ROOT";
        Logger2.log("GrsApiManager", "serviceName: " + appName + " key: " + keyName, 5);
        // 3: nothing cached, 2: cache expired, 1: cache still valid
        CacheStatus cacheStatus = new CacheStatus();
        // The code stays 3 when no service map is cached for the provider's key.
        cacheStatus.code = 3;
        CacheUpdater cacheUpdater = countryCodeHelper.cacheUpdater;
        CacheKeyProvider keyProvider = countryCodeHelper.keyProvider;
        Context context = manager.context;

        // countryCodes and timestamps are both indexed by this provider key, so the key selects
        // both the cached URLs and the time they were last set.
        String key = keyProvider.getKey(context);
        Map<String, Map<String, String>> servicesMap = cacheUpdater.countryCodes.get(key);
        Map<String, String> serviceMap;
        if (servicesMap == null || servicesMap.isEmpty()) {
            serviceMap = new HashMap<>();
        } else {
            String key2 = keyProvider.getKey(context);
            Long lastTrigger = cacheUpdater.timestamps.get(key2);
            // An expired entry marks the status 2 but its map is still read below, so an expired
            // URL can become the final fallback when the remote query returns nothing.
            if (ExpiryChecks.isExpired(lastTrigger)) {
                cacheStatus.code = 2;
            } else {
                // Not expired but due for refresh: an asynchronous query is started and the entry
                // still counts as valid, so the current cached value is served while the refresh
                // runs.
                if (ExpiryChecks.needsRefresh(lastTrigger)) {
                    CacheDataSet dataSet = new CacheDataSet(context, keyProvider);
                    AsyncRequester asyncRequester = cacheUpdater.clientConfig;
                    String name = appName;
                    PrefStore prefStore = cacheUpdater.fallbackPreferences;
                    asyncRequester.queryAsync(dataSet, name, prefStore);
                }
                cacheStatus.code = 1;
            }

            // May return null when the cache holds other services but not this one, and then
            // localUrl below is null.
            serviceMap = servicesMap.get(appName);
        }

        String localUrl = serviceMap != null ? serviceMap.get(keyName) : null;
        if (!TextUtils.isEmpty(localUrl)) {
            Logger2.log("GrsApiManager", "get url from sp is not empty.", 4);
            LocalConfigHolder.refresh(context, keyProvider);
        } else {
            // No cached URL, so the URL is routed from the local configuration. The country is
            // chosen by the service's route_by rule, then a country group, then that group's
            // serving addresses.
            LocalConfigHolder localConfigHolder = LocalConfigHolder.load(context.getPackageName(), keyProvider);
            LocalConfigReader configReader = localConfigHolder.configReader;
            Map<?, ?> addresses;
            // Does not wait for the config to finish loading; it simply yields no addresses this
            // time.
            if (!configReader.loaded) {
                Logger2.log("AbstractLocalManager",
                        "serviceName: " + appName + " read Local Config not finished yet", 5);
                addresses = null;
            } else {
                ApplicationConfig appConfig = configReader.appConfig;
                if (appConfig == null) {
                    Logger2.log("AbstractLocalManager", "application data is null.", 5);
                    addresses = null;
                } else {
                    ServiceConfig serviceConfig = (ServiceConfig) appConfig.services.get(appName);
                    if (serviceConfig != null) {
                        String routeBy = serviceConfig.routeBy;
                        String country;
                        // An empty route_by gives a null country, which ends in null addresses.
                        if (TextUtils.isEmpty(routeBy)) {
                            Logger2.log("f", "routeBy must be not empty string or null.", 5);
                            country = null;
                        } else if (!"no_route".equals(routeBy) && !"unconditional".equals(routeBy)) {
                            String serCountry = keyProvider.serCountry;
                            String issueCountry = keyProvider.issueCountry;
                            // the first applicable route_by policy decides the routing country
                            String[] routePolicies = routeBy.split(">");
                            int index = 0;
                            while (true) {
                                // When every policy is unsupported or has no usable value, the
                                // country is the empty string rather than null, so the group
                                // lookup still runs.
                                if (index >= routePolicies.length) {
                                    country = "";
                                    break;
                                }
                                String policy = routePolicies[index];
                                if (RoutePolicy.supportedRouteBy.contains(policy.trim())) {
                                    // A serCountry that is empty or equal to "UNKNOWN" does not
                                    // count, and the scan goes on to the next policy.
                                    if ("ser_country".equals(policy.trim()) && !TextUtils.isEmpty(serCountry)
                                            && !"UNKNOWN".equals(serCountry)) {
                                        Logger2.log("f",
                                                "current route_by is serCountry and routerCountry is:" + serCountry, 4);
                                        country = serCountry;
                                        break;
                                    }
                                    if ("reg_country".equals(policy.trim()) && !TextUtils.isEmpty(null)
                                            && !"UNKNOWN".equals(null)) {
                                        Logger2.log("f",
                                                "current route_by is regCountry and routerCountry is:null", 4);
                                        country = null;
                                        break;
                                    }
                                    if ("issue_country".equals(policy.trim()) && !TextUtils.isEmpty(issueCountry)
                                            && !"UNKNOWN".equals(issueCountry)) {
                                        Logger2.log("f",
                                                "current route_by is issueCountry and routerCountry is:" + issueCountry,
                                                4);
                                        country = issueCountry;
                                        break;
                                    }
                                    // geo_ip always ends the scan, even when the country it yields
                                    // is empty, so policies listed after it are not consulted.
                                    if ("geo_ip".equals(policy.trim())) {
                                        GeoIpCountry geoIpCountry = new GeoIpCountry();
                                        geoIpCountry.context = context;
                                        geoIpCountry.keyProvider = keyProvider;
                                        // The country comes from the geoipCountryCode preference
                                        // stored by earlier queries; nothing is fetched over the
                                        // network at this point.
                                        country = CountryCodeHelper.extractValue(
                                                cacheUpdater.preferences.getString("geoipCountryCode", ""),
                                                "geoip.countrycode", "ROOT");
                                        Logger2.log("GeoipCountry", "geoIpCountry is: " + country, 4);
                                        String queryTime = cacheUpdater.preferences.getString("geoipCountryCodetime", "0");
                                        long lastQueryTime;
                                        // An empty, non-numeric or too-large stored time (20
                                        // digits overflow a long and throw) falls back to 0 before
                                        // the expiry check.
                                        if (!TextUtils.isEmpty(queryTime) && queryTime.matches("\\d+")) {
                                            try {
                                                lastQueryTime = Long.parseLong(queryTime);
                                            } catch (NumberFormatException e) {
                                                Logger2.logError("GeoipCountry",
                                                        "convert urlParamKey from String to Long catch NumberFormatException.",
                                                        e);
                                                lastQueryTime = 0L;
                                            }
                                        } else {
                                            lastQueryTime = 0L;
                                        }
                                        // A missing country or a stale query time starts a
                                        // background query. The country used now is still the
                                        // stored one, possibly empty.
                                        if (TextUtils.isEmpty(country) || ExpiryChecks.isExpired(lastQueryTime)) {
                                            CacheDataSet geoDataSet = new CacheDataSet(geoIpCountry.context,
                                                    geoIpCountry.keyProvider);
                                            geoDataSet.services.add("geoip.countrycode");
                                            PrefStore servicesStore = cacheUpdater.fallbackPreferences;
                                            // Adds geoip.countrycode to the stored "services"
                                            // JSON. A JSON error or an empty merge result leaves
                                            // the stored value unchanged. With no store, merging
                                            // is skipped but the query is still issued.
                                            if (servicesStore != null) {
                                                String storedServices = servicesStore.getString("services", "");
                                                String mergedServices;
                                                try {
                                                    mergedServices = JsonUtils.mergeServices(storedServices,
                                                            geoDataSet.toServicesJson());
                                                } catch (JSONException e) {
                                                    Logger2.logError("GeoipCountry",
                                                            "getGeoipCountry merge services occure jsonException.", e);
                                                    mergedServices = null;
                                                }
                                                if (!TextUtils.isEmpty(mergedServices)) {
                                                    servicesStore.putString("services", mergedServices);
                                                }
                                            }
                                            AsyncRequester geoRequester = cacheUpdater.clientConfig;
                                            Logger2.log("GeoipCountry", "async request to query geoip.countrycode", 4);
                                            // Asynchronous here, so this call does not block. The
                                            // second local lookup below waits for the same query
                                            // instead.
                                            geoRequester.queryAsync(geoDataSet, "geoip.countrycode", servicesStore);
                                        }
                                        Logger2.log("f",
                                                "current route_by is geo_ip and routerCountry is: " + country, 4);
                                        break;
                                    }
                                }
                                index++;
                            }
                        } else {
                            Logger2.log("f", "routeBy equals NO_ROUTE_POLICY", 2);
                            country = "no_route_country";
                        }
                        if (country == null) {
                            Logger2.logFormatted(5, "AbstractLocalManager",
                                    "country not found by routeby in local config{%s}", serviceConfig.routeBy);
                            addresses = null;
                        } else {
                            List<?> countryGroups = serviceConfig.countryGroups;
                            Object groupIdValue;
                            // With groups on the service, a map is built from them. Otherwise the
                            // reader's global country-to-group table is used.
                            if (countryGroups != null && countryGroups.size() != 0) {
                                ConcurrentHashMap<String, Object> groupIds = new ConcurrentHashMap<>(16);
                                groupIds.put("no_route_country", "no-country");
                                // Groups are scanned in order, so when a country is listed in
                                // several groups the last one's id wins.
                                for (CountryGroup group : (List<CountryGroup>) countryGroups) {
                                    if (group.countries.contains(keyProvider.issueCountry)) {
                                        groupIds.put(keyProvider.issueCountry, group.id);
                                    }
                                    if (group.countries.contains(null)) {
                                        groupIds.put(null, group.id);
                                    }
                                    if (group.countries.contains(keyProvider.serCountry)) {
                                        groupIds.put(keyProvider.serCountry, group.id);
                                    }
                                    if (group.countries.contains(country)) {
                                        Logger2.log("AbstractLocalManager", "get countryGroupID from geoIp", 2);
                                        groupIds.put(country, group.id);
                                    }
                                }
                                // Only the routed country is looked up. For example, country "DE"
                                // and a group {id "g1", countries [DE, FR]} give "g1", whose
                                // serving is then fetched.
                                groupIdValue = groupIds.get(country);
                            } else {
                                groupIdValue = configReader.countryGroups.get(country);
                            }
                            String groupId = (String) groupIdValue;
                            Serving serving = (Serving) serviceConfig.servings.get(groupId);
                            if (serving != null) {
                                Map<?, ?> servingAddresses = serving.addresses;
                                // Empty addresses are only logged. The map is still returned, and
                                // the key lookup on it then yields null.
                                if (servingAddresses == null || servingAddresses.size() == 0) {
                                    Logger2.log("Serving", "addresses is empty", 4);
                                }
                                addresses = serving.addresses;
                            } else {
                                Logger2.log("AbstractLocalManager", " serving is null!", 4);
                                addresses = null;
                            }
                        }
                    } else {
                        Logger2.logFormatted(5, "AbstractLocalManager", "service not found in local config{%s}",
                                appName);
                        addresses = null;
                    }
                }
            }
            if (addresses == null) {
                Logger2.logFormatted(5, "AbstractLocalManager", "addresses not found by routeby in local config{%s}",
                        appName);
                localUrl = null;
            } else {
                localUrl = (String) addresses.get(keyName);
            }
        }

        // A URL is returned directly only when the cache is valid (status 1). That includes a URL
        // routed from local config when the valid cache map held none for this service.
        if (cacheStatus.code == 1 && !TextUtils.isEmpty(localUrl)) {
            Context context2 = manager.context;
            Logger2.log("GrsApiManager", "get unexpired cache localUrl", 2);
            LocalConfigHolder.refresh(context2, keyProvider);
            return localUrl;
        }
        // A cache that is absent or expired, or that has no URL, leads to this blocking query. A
        // null response becomes an empty string before extraction.
        CacheDataSet remoteDataSet = new CacheDataSet(context, keyProvider);
        GrsResponse remoteResponse = countryCodeHelper.requester.querySync(remoteDataSet, appName, countryCodeHelper.prefStore);
        String remoteUrl = remoteResponse != null ? remoteResponse.url : "";
        remoteUrl = CountryCodeHelper.extractValue(remoteUrl, appName, keyName);

        // A remote URL takes precedence over an expired cached URL or a locally routed one.
        if (!TextUtils.isEmpty(remoteUrl)) {
            Logger2.log("GrsApiManager", "get url is from remote server", 4);
            LocalConfigHolder.refresh(context, keyProvider);
            return remoteUrl;
        }

        // Runs only when nothing has been found yet. Otherwise the expired cached URL or the first
        // locally routed URL is returned as is.
        if (TextUtils.isEmpty(localUrl)) {
            Logger2.log("GrsApiManager", "access local config for return a domain.", 4);
            // Repeats the local routing with the same route_by, group and serving rules. The one
            // difference is that a stale or missing geo-IP country is fetched synchronously and
            // can change the result.
            LocalConfigHolder localConfigHolder2 = LocalConfigHolder.load(context.getPackageName(), keyProvider);
            // These are the same updater and provider that countryCodeHelper supplied for the
            // cache lookup above.
            CacheUpdater localCacheUpdater = countryCodeHelper.cacheUpdater;
            CacheKeyProvider localkeyProvider = countryCodeHelper.keyProvider;
            LocalConfigReader localConfigReader = localConfigHolder2.configReader;
            Map<?, ?> localAddresses;
            if (!localConfigReader.loaded) {
                Logger2.log("AbstractLocalManager",
                        "serviceName: " + appName + " read Local Config not finished yet", 5);
                localAddresses = null;
            } else {
                ApplicationConfig localAppConfig = localConfigReader.appConfig;
                if (localAppConfig != null) {
                    ServiceConfig localServiceConfig = (ServiceConfig) localAppConfig.services.get(appName);
                    if (localServiceConfig == null) {
                        Logger2.logFormatted(5, "AbstractLocalManager", "service not found in local config{%s}",
                                appName);
                        localAddresses = null;
                    } else {
                        String routeBy = localServiceConfig.routeBy;
                        String country;
                        if (TextUtils.isEmpty(routeBy)) {
                            Logger2.log("f", "routeBy must be not empty string or null.", 5);
                            country = null;
                        } else if (!"no_route".equals(routeBy) && !"unconditional".equals(routeBy)) {
                            String serCountry = localkeyProvider.serCountry;
                            String issueCountry = localkeyProvider.issueCountry;
                            // the first applicable route_by policy decides the routing country
                            String[] routePolicies = routeBy.split(">");
                            int index = 0;
                            while (true) {
                                if (index >= routePolicies.length) {
                                    country = "";
                                    break;
                                }
                                String policy = routePolicies[index];
                                if (RoutePolicy.supportedRouteBy.contains(policy.trim())) {
                                    if ("ser_country".equals(policy.trim()) && !TextUtils.isEmpty(serCountry)
                                            && !"UNKNOWN".equals(serCountry)) {
                                        Logger2.log("f",
                                                "current route_by is serCountry and routerCountry is:" + serCountry, 4);
                                        country = serCountry;
                                        break;
                                    }
                                    if ("reg_country".equals(policy.trim()) && !TextUtils.isEmpty(null)
                                            && !"UNKNOWN".equals(null)) {
                                        Logger2.log("f",
                                                "current route_by is regCountry and routerCountry is:null", 4);
                                        country = null;
                                        break;
                                    }
                                    if ("issue_country".equals(policy.trim()) && !TextUtils.isEmpty(issueCountry)
                                            && !"UNKNOWN".equals(issueCountry)) {
                                        Logger2.log("f",
                                                "current route_by is issueCountry and routerCountry is:" + issueCountry,
                                                4);
                                        country = issueCountry;
                                        break;
                                    }
                                    if ("geo_ip".equals(policy.trim())) {
                                        GeoIpCountry geoIpCountry = new GeoIpCountry();
                                        geoIpCountry.context = context;
                                        geoIpCountry.keyProvider = localkeyProvider;
                                        country = CountryCodeHelper.extractValue(
                                                localCacheUpdater.preferences.getString("geoipCountryCode", ""),
                                                "geoip.countrycode", "ROOT");
                                        Logger2.log("GeoipCountry", "geoIpCountry is: " + country, 4);
                                        String queryTime = localCacheUpdater.preferences.getString(
                                                "geoipCountryCodetime", "0");
                                        long lastQueryTime;
                                        if (!TextUtils.isEmpty(queryTime) && queryTime.matches("\\d+")) {
                                            try {
                                                lastQueryTime = Long.parseLong(queryTime);
                                            } catch (NumberFormatException e) {
                                                Logger2.logError("GeoipCountry",
                                                        "convert urlParamKey from String to Long catch NumberFormatException.",
                                                        e);
                                                lastQueryTime = 0L;
                                            }
                                        } else {
                                            lastQueryTime = 0L;
                                        }
                                        if (TextUtils.isEmpty(country) || ExpiryChecks.isExpired(lastQueryTime)) {
                                            CacheDataSet geoDataSet = new CacheDataSet(geoIpCountry.context,
                                                    geoIpCountry.keyProvider);
                                            geoDataSet.services.add("geoip.countrycode");
                                            PrefStore servicesStore = localCacheUpdater.fallbackPreferences;
                                            if (servicesStore != null) {
                                                String storedServices = servicesStore.getString("services", "");
                                                String mergedServices;
                                                try {
                                                    mergedServices = JsonUtils.mergeServices(storedServices,
                                                            geoDataSet.toServicesJson());
                                                } catch (JSONException e) {
                                                    Logger2.logError("GeoipCountry",
                                                            "getGeoipCountry merge services occure jsonException.", e);
                                                    mergedServices = null;
                                                }
                                                if (!TextUtils.isEmpty(mergedServices)) {
                                                    servicesStore.putString("services", mergedServices);
                                                }
                                            }
                                            // Blocks until the geo-IP query answers. A null
                                            // response keeps the stored country, which may be
                                            // empty.
                                            GrsResponse geoResponse = localCacheUpdater.clientConfig.querySync(geoDataSet,
                                                    "geoip.countrycode", servicesStore);
                                            if (geoResponse != null) {
                                                country = CountryCodeHelper.extractValue(geoResponse.url,
                                                        "geoip.countrycode", "ROOT");
                                            }
                                            Logger2.log("GeoipCountry",
                                                    "sync request to query geoip.countrycode is:" + country, 4);
                                        }
                                        Logger2.log("f",
                                                "current route_by is geo_ip and routerCountry is: " + country, 4);
                                        break;
                                    }
                                }
                                index++;
                            }
                        } else {
                            Logger2.log("f", "routeBy equals NO_ROUTE_POLICY", 2);
                            country = "no_route_country";
                        }
                        if (country == null) {
                            Logger2.logFormatted(5, "AbstractLocalManager",
                                    "country not found by routeby in local config{%s}", localServiceConfig.routeBy);
                            localAddresses = null;
                        } else {
                            List<?> countryGroups = localServiceConfig.countryGroups;
                            Object groupIdValue;
                            if (countryGroups != null && countryGroups.size() != 0) {
                                ConcurrentHashMap<String, Object> groupIds = new ConcurrentHashMap<>(16);
                                groupIds.put("no_route_country", "no-country");
                                for (CountryGroup group : (List<CountryGroup>) countryGroups) {
                                    if (group.countries.contains(localkeyProvider.issueCountry)) {
                                        groupIds.put(localkeyProvider.issueCountry, group.id);
                                    }
                                    if (group.countries.contains(null)) {
                                        groupIds.put(null, group.id);
                                    }
                                    if (group.countries.contains(localkeyProvider.serCountry)) {
                                        groupIds.put(localkeyProvider.serCountry, group.id);
                                    }
                                    if (group.countries.contains(country)) {
                                        Logger2.log("AbstractLocalManager", "get countryGroupID from geoIp", 2);
                                        groupIds.put(country, group.id);
                                    }
                                }
                                // As in the first routing, only the chosen country's entry is
                                // read; a country missing from every group yields no group id.
                                groupIdValue = groupIds.get(country);
                            } else {
                                groupIdValue = localConfigReader.countryGroups.get(country);
                            }
                            String groupId = (String) groupIdValue;
                            Serving serving = (Serving) localServiceConfig.servings.get(groupId);
                            // Without a serving for the group id, no addresses are available and
                            // localUrl becomes null.
                            if (serving == null) {
                                Logger2.log("AbstractLocalManager", " serving is null!", 4);
                                localAddresses = null;
                            } else {
                                Map<?, ?> servingAddresses = serving.addresses;
                                if (servingAddresses == null || servingAddresses.size() == 0) {
                                    Logger2.log("Serving", "addresses is empty", 4);
                                }
                                localAddresses = serving.addresses;
                            }
                        }
                    }
                } else {
                    Logger2.log("AbstractLocalManager", "application data is null.", 5);
                    localAddresses = null;
                }
            }
            if (localAddresses == null) {
                Logger2.logFormatted(5, "AbstractLocalManager", "addresses not found by routeby in local config{%s}",
                        appName);
                localUrl = null;
            } else {
                localUrl = (String) localAddresses.get(keyName);
            }
        }

        // Null when the cache, the remote query and both local routings all failed to supply a URL
        // for "ROOT".
        return localUrl;
    }
}
