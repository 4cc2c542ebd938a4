package apm.core.monitor.insight;

import android.content.Context;

import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;
import com.ralnevan.insight.MonitorCrash;

import cc.dd.dd.hh.ApiHost;
import sdk.apm.core.ApmGlobals;

/**
 * Starts the crash monitor for the app of the init config, reporting to the same collectors as
 * AppLog; the device id comes from the app's params when it has one.
 */
public class CrashInitializer implements Runnable {
    public final Context context;
    public final ApmInsight insight;
    public final ApmInsightInitConfig config;
    public final IDynamicParams params;

    public CrashInitializer(Context context, ApmInsight insight, ApmInsightInitConfig config, IDynamicParams params) {
        this.context = context;
        this.insight = insight;
        this.config = config;
        this.params = params;
    }

    @Override
    public final void run() {
        MonitorCrash.Config crashConfig = new MonitorCrash.Config(config.getAid(), config.getToken(), config.getChannel(),
                ApmGlobals.appVersion, ApiHost.baseUrl + ApmGlobals.sessionId, new CrashDeviceParams(this));
        ApmGlobals.crashMonitor = MonitorCrash.init(context, crashConfig);
    }
}
