/*
 * Runnable that records the current time in ConfigCache.lastCheckTime. It queues
 * ConfigUpdater.updateTask when the configInvalid file was last modified more than an hour before
 * that time, and swallows any throwable.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.ModuleLimit;
import com.ralnevan.insight.runtime.ProcessTypeChecker;

final class ConfigCheckTask implements Runnable {

    public final Object data;

    public ConfigCheckTask(Object obj) {
        data = obj;
    }

    @Override
    public final void run() {
        ConfigCache.lastCheckTime = System.currentTimeMillis();
        try {
            // File.lastModified gives 0 for a missing file, so a missing file always passes the
            // one-hour test.
            long configInvalidTime = ConfigCache.getInvalidFile().lastModified();
            
            String module = EntityBuilder.getKey(data);
            int processType = ProcessTypeChecker.processType;
            if (!ModuleLimit.containsModule(module)) {
                ModuleLimit.getTimeout(module);
            }
            long timeSpan = 3600000L;

            // Example: the file was modified at T and the check runs at T+3,600,001 ms. Then
            // T+3,600,000 is less than the check time, and the update is queued.
            boolean shouldUpdate = configInvalidTime + timeSpan < ConfigCache.lastCheckTime;
            if (shouldUpdate) {
                ConfigUpdater.retryCount = 40;
                
                BackgroundExecutor.getInstance().execute(ConfigUpdater.updateTask);
            }
        } catch (Throwable t) {
            
        }
    }

}
