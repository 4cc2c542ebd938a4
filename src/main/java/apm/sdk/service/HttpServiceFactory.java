/*
 * Supplies the HTTP service by returning whatever ApmGlobals.httpService holds when create is
 * called.
 */
package apm.sdk.service;

import sdk.apm.core.ApmGlobals;
import apm.sdk.service.api.ServiceFactory;

import com.bytedance.services.apm.api.IHttpService;

public class HttpServiceFactory implements ServiceFactory<IHttpService> {
  
  @Override
  public final Object create() {
    return ApmGlobals.httpService;
  }
}
