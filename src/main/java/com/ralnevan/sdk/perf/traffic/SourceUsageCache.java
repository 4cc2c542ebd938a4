/*
 * Counts how often each key is passed to recordHit, using two maps. Keys start in a recent tier
 * and move to a frequent tier once their count passes frequentLimit. recordHit is synchronized, so
 * both maps and maxFrequency change only under the instance lock, and the maps are created lazily
 * on the first call. The recent tier holds at most 50 keys and evicts the entry with the oldest
 * lastSeen. The frequent tier holds at most 20 and evicts the entry with the lowest count. The
 * shared instance comes from InstanceHolder.
 */
package com.ralnevan.sdk.perf.traffic;

import java.util.HashMap;
import java.util.Map;

//基于频率的缓存实现
public class SourceUsageCache {
    //最近访问的URL缓存
    public HashMap<String, TrafficEntry> recentCache;
    //高频访问的URL缓存
    public HashMap<String, TrafficEntry> frequentCache;
    //出现次数少于该值，不会被缓存
    public int frequentLimit;
    /**
     * Highest count any frequent-tier entry has reached. It is raised only on frequent-tier hits,
     * not when an entry is promoted, and it is never lowered.
     */
    public int maxFrequency;

    public final synchronized void recordHit(long trafficBytes, String key) {
        long t = trafficBytes;
        if (frequentCache == null) {
            frequentCache = new HashMap<>();
        }
        //高频缓存命中后，会增加访问频率
        if (frequentCache.containsKey(key)) {
            TrafficEntry entry = frequentCache.get(key);
            entry.count = entry.count + 1;
            entry.lastSeen = System.currentTimeMillis();
            if (entry.count > maxFrequency) {
                maxFrequency = entry.count;
            }
            return;
        }

        //最近访问的缓存保存，若命中则更新访问次数，若超出访问频率则放入高频缓存
        if (recentCache != null) {
            if (recentCache.containsKey(key)) {
                TrafficEntry entry = recentCache.get(key);
                int c = entry.count;
                entry.count = entry.count + 1;
                entry.lastSeen = System.currentTimeMillis();
                // c is the count before this hit, so with frequentLimit 3 a key is promoted on its
                // fifth call. The counts run 1 on insert, then 2, 3 and 4. On the fifth call c is
                // 4, which exceeds 3, so the same entry object moves to the frequent tier with
                // count 5.
                if (c > frequentLimit) {
                    recentCache.remove(key);
                    //高频缓存达到20项时，清除最后访问时间早于阈值且访问数最少的数据项
                    if (frequentCache.size() >= 20) {
                        // A cutoff one millisecond past now lets every entry pass the time test,
                        // so the scan effectively picks the lowest count. On a tie, the first
                        // entry met in HashMap iteration order wins, because the comparison is
                        // strict.
                        long dropWhenSeenBefore = System.currentTimeMillis() + 1;
                        long minCount = Long.MAX_VALUE;
                        String minKey = null;
                        for (Map.Entry<String, TrafficEntry> item : frequentCache.entrySet()) {
                            if (item.getValue().lastSeen < dropWhenSeenBefore && item.getValue().count < minCount) {
                                minCount = item.getValue().count;
                                minKey = item.getValue().key;
                            }
                        }
                        if (minKey != null) {
                            frequentCache.remove(minKey);
                        }
                    }
                    frequentCache.put(key, entry);
                }
            } else {
                //最近访问的缓存容量最大50，若超过容量则按照时间清除最旧的缓存项
                if (recentCache.size() >= 50) {
                    long minLastSeen = Long.MAX_VALUE;
                    String oldestKey = null;
                    for (Map.Entry<String, TrafficEntry> item : recentCache.entrySet()) {
                        if (item.getValue().lastSeen < minLastSeen) {
                            minLastSeen = item.getValue().lastSeen;
                            oldestKey = item.getValue().key;
                        }
                    }
                    if (oldestKey != null) {
                        recentCache.remove(oldestKey);
                    }
                }
                // The byte count is passed as the TrafficEntry's second constructor argument. It
                // therefore lands in the entry's startTime field, which is what compareTo orders
                // by.
                TrafficEntry entry = new TrafficEntry(key, t);
                recentCache.put(key, entry);
            }
        } else {
            // On the very first call the recent map is created holding only this key at count 1,
            // so no eviction is needed.
            recentCache = new HashMap<>();
            recentCache.put(key, new TrafficEntry(key, t));
        }

    }

    public static class InstanceHolder {
        public static final SourceUsageCache INSTANCE;

        static {
            SourceUsageCache cache = new SourceUsageCache();
            int max = 25;
            //暂定缓存暂定命中3次
            cache.frequentLimit = Math.min(3, max);
            cache.maxFrequency = 0;
            INSTANCE = cache;
        }
    }

}
