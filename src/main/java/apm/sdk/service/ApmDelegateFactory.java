/*
 * Supplies the delegate service by returning an existing static instance held under ApmDelegate,
 * rather than building a new one.
 */
package apm.sdk.service;

import apm.sdk.client.delegate.service.DelegateService;
import apm.sdk.service.api.ServiceFactory;

import com.bytedance.apm.internal.ApmDelegate;

public class ApmDelegateFactory implements ServiceFactory<DelegateService> {
  
  @Override
  public final Object create() {
    return ApmDelegate.g.OooO00o.OooO0OO;
  }
}
