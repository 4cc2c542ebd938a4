/*
 * Supplies the provider service by returning the instance held in DefaultProviderService's Holder,
 * rather than constructing one here.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.api.provider.ProviderService;
import apm.sdk.service.impl.provider.DefaultProviderService;

public class SingletonProviderFactory implements ServiceFactory<ProviderService> {
  
  @Override
  public final Object create() {
    return DefaultProviderService.Holder.INSTANCE;
  }
}
