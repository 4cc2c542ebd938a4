/*
 * Supplies the app info provider as a new DefaultAppInfoProvider on each create call; nothing is
 * cached.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.api.app.AppInfoProvider;
import apm.sdk.service.app.DefaultAppInfoProvider;

public class AppInfoProviderFactory implements ServiceFactory<AppInfoProvider> {
  
  @Override
  public final Object create() {
    return new DefaultAppInfoProvider();
  }
}
