/*
 * Keeps one lazily created ApmConfig per process; network monitoring counts as enabled only when
 * the local flag, a non-null init config and that config's own switch are all true.
 */
package sdk.apm.core;

import com.bytedance.apm.insight.ApmInsightInitConfig;

import sdk.apm.config.remote.ConfigManager;

/**
 * 负责管理配置数据
 */
public class ApmConfig {

  public static volatile ApmConfig instance;

  public ApmInsightInitConfig config;
  public boolean netMonitorEnabled;

  public static ApmConfig getInstance() {
    if (instance == null) {
      synchronized (ConfigManager.class) {
        if (instance == null) {
          ApmConfig apmConfig = new ApmConfig();
          // Runs only inside the creating branch, so each created instance registers exactly one
          // listener.
          ConfigManager.getInstance().addListener(new NetConfigListener());
          instance = apmConfig;
        }
      }
    }
    return instance;
  }

  public final boolean isNetMonitorEnabled() {
    return netMonitorEnabled && this.config != null && this.config.enableNetMonitor();
  }
}
