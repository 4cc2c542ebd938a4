/*
 * Decides how monitoring starts from the stored monitor status value. With status 4 it only queues
 * crash initialization and registers an ApmInsightConfigListener, which queues AppLog
 * initialization on a later config refresh. With any other status it installs AppLogDeviceInfo as
 * the global device info provider and queues both the AppLog and crash initializers. The four
 * constructor values are kept so that the listener and the provider can reuse them.
 */
package apm.core.monitor.insight;

import android.content.Context;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import apm.core.monitor.storage.settings.MonitorSettings;
import app.common.support.AppHelpers;

import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;
import com.bytedance.apm.internal.ApmDelegate;

public class ApmInsightInitTask implements Runnable {
    public final ApmInsight insight;
    public final Context context;
    public final ApmInsightInitConfig config;
    public final IDynamicParams params;

    public ApmInsightInitTask(Context context, ApmInsight insight, ApmInsightInitConfig apmInsightInitConfig, IDynamicParams iDynamicParams) {
        this.insight = insight;
        this.context = context;
        this.config = apmInsightInitConfig;
        this.params = iDynamicParams;
    }

    @Override
    public final void run() {
        // Does nothing when ApmInsight.b is already true; the normal path ends with
        // ApmInsight.a(true).
        if (!ApmInsight.b) {
            // A missing preference reads as 0, which takes the normal start path.
            int i = MonitorSettings.INSTANCE.preferences.getInt("monitor_status_value", 0);

            Context context = this.context;
            ApmInsight apmInsight = this.insight;
            ApmInsightInitConfig apmInsightInitConfig = this.config;
            IDynamicParams iDynamicParams = this.params;

            // Reporting is stopped: only start crash monitoring and wait for a config refresh
            if (i == 4) {
                if (ApmGlobals.debugEnabled) {
                    ApmLogger.debug(new String[] { AppHelpers.appendInt(i, "stop report,status=") });
                }
                PeriodicTaskScheduler instance = PeriodicTaskScheduler.InstanceHolder.INSTANCE;
                instance.post(new CrashInitializer(context, apmInsight, apmInsightInitConfig, iDynamicParams));
                ApmInsightConfigListener configListener = new ApmInsightConfigListener(this);
                // The status-4 path does not call ApmInsight.a(true); the listener calls it after
                // it queues AppLog initialization.
                ApmDelegate.g.OooO00o.OooO0Oo.registerConfigListener(configListener);
                return;
            }

            // Common params take their device and user ids from AppLog and the app's params.
            ApmGlobals.deviceInfoProvider = new AppLogDeviceInfo(this);
            PeriodicTaskScheduler instance = PeriodicTaskScheduler.InstanceHolder.INSTANCE;
            instance.post(new AppLogInitializer(context, apmInsight, apmInsightInitConfig, iDynamicParams));
            // Both initializers go to the same scheduler, with AppLog posted first and crash
            // second.
            instance.post(new CrashInitializer(context, apmInsight, apmInsightInitConfig, iDynamicParams));
            ApmInsight.a(true);
        }
    }
}
