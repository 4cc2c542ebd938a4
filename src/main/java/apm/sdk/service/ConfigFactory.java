/*
 * Creates a ConfigProvider and initialises the ConfigManager singleton. It then registers a
 * callback that wraps the provider, so later config updates reach it. Each create call repeats
 * init and adds another callback.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.config.ConfigManager;
import apm.sdk.service.impl.config.ConfigService;

public class ConfigFactory implements ServiceFactory<ConfigService> {
  
  @Override
  public final Object create() {
    ConfigProvider provider = new ConfigProvider();
    ConfigManager.getInstance().init();
    ConfigManager.getInstance().addListener(new ConfigUpdateCallback(provider));
    return provider;
  }
}
