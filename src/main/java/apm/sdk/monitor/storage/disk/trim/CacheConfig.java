/*
 * Holds the single disk trim configuration, created eagerly with an 80 MB size limit, a 5 day
 * maximum age, no target size (-1), and an empty set of cache entries for CacheTrimTask to trim.
 */
package apm.sdk.monitor.storage.disk.trim;

import java.util.HashSet;

import apm.sdk.monitor.TrimCallback;

public class CacheConfig {
    public static volatile CacheConfig instance;
    public int maxAgeDays;
    public int sizeLimitMb;
    public TrimCallback callback;
    public HashSet entries;
    public int targetSizeMb;

    static {
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.entries = new HashSet();
        cacheConfig.sizeLimitMb = 80;
        cacheConfig.maxAgeDays = 5;
        cacheConfig.targetSizeMb = -1;
        instance = cacheConfig;
    }
}
