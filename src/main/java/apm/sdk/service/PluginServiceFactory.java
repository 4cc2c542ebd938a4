/*
 * Supplies the plugin service as a new DefaultPluginService on each create call; this factory
 * caches nothing.
 */
package apm.sdk.service;

import apm.sdk.runtime.plugin.api.service.PluginService;
import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.plugin.impl.DefaultPluginService;

public class PluginServiceFactory implements ServiceFactory<PluginService> {
  
  @Override
  public final Object create() {
    return new DefaultPluginService();
  }
}
