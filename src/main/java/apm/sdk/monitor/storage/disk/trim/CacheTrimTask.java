/*
 * Trims registered cache entries by age and then by size on a timer, constructed with 0 and
 * 14400000 ms. Each run first deletes data older than maxAgeDays. It then drops one more day of
 * retention at a time until the total fits sizeLimitMb or the window is down to one day. Finally,
 * if targetSizeMb is positive, it trims entries in the set's iteration order so that together they
 * share that budget.
 */
package apm.sdk.monitor.storage.disk.trim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import cc.dd.ee.kk.AppContext;
import cc.dd.ee.kk.ff.DelayedTask;

public class CacheTrimTask extends DelayedTask {
    public final CacheConfig config;

    public CacheTrimTask(CacheConfig cacheConfig) {
        super(0L, 14400000L);
        this.config = cacheConfig;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        int days = this.config.maxAgeDays;
        // Converts MB to bytes: 80 MB gives 83886080 bytes.
        long sizeLimit = this.config.sizeLimitMb * 1048576L;
        HashMap markers = new HashMap();
        if (AppContext.initialized) {
        }
        long totalSize = 0;
        for (CacheItem cacheItem : (HashSet<CacheItem>) this.config.entries) {
            TrimMarker marker = new TrimMarker();
            markers.put(cacheItem.getKey(), marker);
            cacheItem.getKey();
            cacheItem.getSize();
            if (AppContext.initialized) {
            }
            // Converts days to ms; 5 days cuts at now minus 432000000 ms.
            cacheItem.removeOlderThan(now - (days * 86400000L));
            long size = cacheItem.getSize();
            if (AppContext.initialized) {
            }
            totalSize += size;
        }
        // keep shortening the retention window by a day until the size limit is met
        while (true) {
            // With maxAgeDays 5, the later passes cut at 4, 3, 2 and 1 days, and the decrement to
            // 0 ends the loop, so at least one day of data is kept.
            days--;
            if (totalSize <= sizeLimit || days <= 0) {
                break;
            }
            // The total is recomputed from scratch on each pass, after that pass's cut.
            totalSize = 0;
            for (CacheItem item : (HashSet<CacheItem>) this.config.entries) {
                item.removeOlderThan(now - (days * 86400000L));
                item.getSize();
                TrimMarker marker = (TrimMarker) markers.get(item.getKey());
                totalSize += item.getSize();
            }
        }
        if (this.config.targetSizeMb > 0) {
            long targetSize = this.config.targetSizeMb * 1048576L;
            if (totalSize > targetSize) {
                Iterator<CacheItem> it = this.config.entries.iterator();
                // Each non-empty entry is passed the remaining budget, and its size afterwards is
                // subtracted. With a 30 MB target and an entry left at 10 MB, the next entry gets
                // 20 MB; the floor of 0 stops the budget going negative.
                long remaining = targetSize;
                while (it.hasNext()) {
                    CacheItem next = it.next();
                    if (next.getSize() > 0) {
                        next.trimToSize(remaining);
                        remaining = Math.max(0L, remaining - next.getSize());
                        TrimMarker marker = (TrimMarker) markers.get(next.getKey());
                        if (marker != null && AppContext.initialized) {
                        }
                    }
                }
            }
        }
        if (this.config.callback != null) {
            new ArrayList(markers.values());
        }
    }
}
