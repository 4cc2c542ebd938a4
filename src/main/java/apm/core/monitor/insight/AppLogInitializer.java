/*
 * Builds an AppLog configuration from the APM init config and starts AppLog, then hooks a
 * device-id observer onto it. The aid, token and channel come from the init config; a non-empty
 * did from the dynamic params overrides AppLog's own. When a session id is set, both endpoints are
 * made by plain concatenation: host h and session id s give h + s + "/apm/device_register", with
 * no separator added. AppLog.init must run before AppLog.getInstance(aid), because the observer is
 * registered under the started instance's appId.
 */
package apm.core.monitor.insight;

import android.content.Context;
import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.hh.ApiHost;

import com.ralnevan.applog.AppLog;
import com.ralnevan.applog.InitConfig;
import com.ralnevan.applog.UriConfig;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;

import ca.da.ca.ja.ObserverRegistry;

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
    // Null dynamic params or an empty did leave the did for AppLog to obtain.
    if (dynamicParams != null && !TextUtils.isEmpty(dynamicParams.getDid())) {
      config.did = dynamicParams.getDid();
    }
    // Point device registration and session reporting at the configured host
    if (!TextUtils.isEmpty(ApmGlobals.sessionId)) {
      UriConfig.Builder builder = new UriConfig.Builder();
      String host = ApiHost.baseUrl;
      StringBuilder sb = new StringBuilder().append(host);
      builder.registerUri = sb.append(ApmGlobals.sessionId).append("/apm/device_register").toString();
      builder.sendUris = new String[] {
          host + ApmGlobals.sessionId + "/monitor/collect/c/session"
      };
      config.uriConfig = new UriConfig(builder);
    }
    config.logger = new AppLogLogger(this);
    AppLog.init(context, config, null);
    ApmInsight insight = appInsight;
    String aid = initConfig.getAid();
    AppLog appLog = AppLog.getInstance(aid);
    DeviceIdObserver observer = new DeviceIdObserver(insight, aid);
    // The observers are kept under the app id AppLog was started with.
    ObserverRegistry.forKey(appLog.appId).observers.add(observer);
  }
}
