package apm.core.monitor.insight;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.OooO00o_2;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.hh.ApiHost;

import com.ralnevan.applog.AppLog;
import com.ralnevan.applog.InitConfig;
import com.ralnevan.applog.UriConfig;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;

import ca.da.ca.ja.ObserverRegistry;

/**
 * Builds the AppLog config from the init config, starts AppLog, then registers a DeviceIdObserver
 * for the same aid.
 */
public class AppLogInitializer implements Runnable {
  public final ApmInsight appInsight;
  public final ApmInsightInitConfig initConfig;
  public final IDynamicParams dynamicParams;
  public final Context context;

  public AppLogInitializer(
      Context context,
      ApmInsight apmInsight,
      ApmInsightInitConfig initConfig,
      IDynamicParams dynamicParams) {
    this.appInsight = apmInsight;
    this.initConfig = initConfig;
    this.dynamicParams = dynamicParams;
    this.context = context;
  }

  @Override
  public final void run() {
    InitConfig config =
        new InitConfig(
            initConfig.getAid(),
            initConfig.getToken(),
            initConfig.getChannel());
    // A device id from the dynamic params is applied only when the params are present and the id
    // is non-empty.
    if (dynamicParams != null && !TextUtils.isEmpty(dynamicParams.getDid())) {
      config.OooOO0o = dynamicParams.getDid();
    }
    // Point device registration and session reporting at the configured host
    if (!TextUtils.isEmpty(ApmGlobals.sessionId)) {
      UriConfig.Builder builder = new UriConfig.Builder();
      String host = ApiHost.baseUrl;
      StringBuilder sb = new StringBuilder().append(host);
      builder.OooO00o = OooO00o_2.OooOOo0(sb, ApmGlobals.sessionId, "/apm/device_register");
      builder.OooO0O0 = new String[] {
          OooO00o_2.OooOOo0(new StringBuilder().append(host), ApmGlobals.sessionId,
              "/monitor/collect/c/session")
      };
      config.OooO0o = new UriConfig(builder);
    }
    // Every config field is set before the config is passed to AppLog below.
    config.OooO0Oo = new Logger2(this);
    AppLog.OooO0Oo(context, config, null);
    ApmInsight insight = appInsight;
    String aid = initConfig.getAid();
    // Looked up after AppLog has been initialised with the config above.
    AppLog appLog = AppLog.OooO0OO(aid);
    DeviceIdObserver observer = new DeviceIdObserver(insight, aid);
    // When OooO0O0 is null, the observer is registered under the empty-string key.
    ObserverRegistry.forKey(
        appLog.OooO0O0 != null ? appLog.OooO0O0.OooO00o() : ""
    ).observers.add(observer);
  }
}
