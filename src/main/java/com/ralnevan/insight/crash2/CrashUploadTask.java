/*
 * Runnable for one crash-reporting pass over the context held in its public field, which must be
 * set before run. It refreshes the native block state, then reports through CrashReporter in the
 * main process or dumps native crash data in any other process. After that it uploads a freshly
 * built entity through DataUploader. When the executor has a handler and a default key exists, it
 * also runs all scheduled tasks.
 */
package com.ralnevan.insight.crash2;

import android.content.Context;

import com.ralnevan.insight.AuthUtils;
import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.DataUploader;
import com.ralnevan.insight.task.ScheduleTaskManager;
import com.ralnevan.insight.util.FallbackReporter;
import com.ralnevan.insight.util.ProcessUtils;
import com.ralnevan.insight.watchdog.BlockMonitor;
import com.bytedance.apm.common.utility.NetworkUtils;

public final class CrashUploadTask implements Runnable {
    public Context context;

    @Override
    public final void run() {
        try {
            // Failures here are ignored so that the reporting step still runs.
            BlockMonitor.checkNativeState();
        } catch (Throwable ignored) {
        }

        try {
            if (ProcessUtils.isMainProcess(context)) {
                CrashReporter.getInstance().report(NetworkUtils.OooO0Oo(context));

            } else {
                NativeImpl.dumpNativeCrash();
            }
        } catch (Throwable throwable) {
            // If reporting throws, reportFallback is tried. If the fallback succeeds, control goes
            // on to the upload below. Only when the fallback also throws does the nested block
            // upload and schedule by itself and then rethrow that second throwable.
            try {
                FallbackReporter.reportFallback();
            } catch (Throwable t) {
                DataUploader.getInstance().upload(ApmInsightContext.getInstance().getConfig(),
                        EntityBuilder.create());

                // The scheduled tasks need both the executor's handler and AuthUtils.defaultKey.
                // If either is null, they are skipped.
                if (BackgroundExecutor.getInstance().handler != null
                        && AuthUtils.defaultKey != null) {
                    ScheduleTaskManager.create(context,
                            BackgroundExecutor.getInstance().handler
                    ).executeAll();
                }
                throw t;
            }
        }

        // Reached when reporting succeeds or when the fallback succeeds after a reporting failure.
        DataUploader.getInstance().upload(ApmInsightContext.getInstance().getConfig(),
                EntityBuilder.create());

        if (BackgroundExecutor.getInstance().handler != null
                && AuthUtils.defaultKey != null) {
            ScheduleTaskManager.create(context,
                    BackgroundExecutor.getInstance().handler
            ).executeAll();
        }
    }
}
