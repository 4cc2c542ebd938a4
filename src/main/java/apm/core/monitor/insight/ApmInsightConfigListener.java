/*
 * Waits for a config refresh after ApmInsightInitTask has held back reporting, then queues AppLog
 * initialization using the task's context, insight, config and params.
 */
package apm.core.monitor.insight;

import apm.core.base.config.listener.ConfigListener;
import sdk.apm.core.ApmGlobals;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;

import com.bytedance.apm.insight.ApmInsight;

import org.json.JSONObject;

public class ApmInsightConfigListener implements ConfigListener {
    public final ApmInsightInitTask task;

    public ApmInsightConfigListener(ApmInsightInitTask apmInsightInitTask) {
        this.task = apmInsightInitTask;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onRefresh(JSONObject data, boolean refresh) {
        // Acts only while ApmInsight.b is false and ApmGlobals.fileLogEnabled is set; the refresh
        // data and the refresh flag are ignored.
        if (!ApmInsight.b && ApmGlobals.fileLogEnabled) {
            ApmInsightInitTask initTask = this.task;
            ApmInsight apmInsight = initTask.insight;
            PeriodicTaskScheduler instance = PeriodicTaskScheduler.InstanceHolder.INSTANCE;
            // The initializer is queued on the shared scheduler instead of being run inline in the
            // callback.
            instance.post(new AppLogInitializer(
                    initTask.context, apmInsight, initTask.config, initTask.params));
            ApmInsight.a(true);
        }
    }
}
