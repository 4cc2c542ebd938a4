/*
 * Supplies the placeholder service as a new EmptyPlaceholder, which declares no members, on each
 * call.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.api.placeholder.PlaceholderService;

public class EmptyPlaceholderFactory implements ServiceFactory<PlaceholderService> {
  
  @Override
  public final Object create() {
    return new EmptyPlaceholder();
  }
}
