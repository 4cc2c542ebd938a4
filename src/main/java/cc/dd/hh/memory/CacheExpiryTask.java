/*
 * Deletes the cache once the stored last dump time is older than the limit below; any throwable is
 * printed, not rethrown.
 */
package cc.dd.hh.memory;

import cc.dd.hh.dd.DebugLog;
import cc.dd.hh.gg.CacheManager;

/**
 * Description:
 * some cache will be expired after 72 hours,eg:hprof file
 */
public class CacheExpiryTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        try {
            long expiredTime = CacheManager.getInstance().getPreferences().getLong("lastDumpTime", 0L);
            // Zero means no dump was ever recorded, so nothing is deleted; 259200000 ms is 3 × 24
            // × 3600 × 1000.
            if (expiredTime != 0 && System.currentTimeMillis() - expiredTime > 259200000) {
                CacheManager.getInstance().deleteCache();
                DebugLog.log("memorywidget is deleteCache");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
