/*
 * Supplies the service provider as a new DefaultServiceProvider on each create call.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.data.event.provider.ServiceProvider;

public class ServiceProviderFactory implements ServiceFactory<ServiceProvider> {
  
  @Override
  public final Object create() {
    return new DefaultServiceProvider();
  }
}
