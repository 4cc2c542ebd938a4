/*
 * Supplies the session delegate as a new EmptyDelegate, which declares no members.
 */
package apm.sdk.service;

import apm.sdk.service.api.ServiceFactory;
import apm.sdk.service.api.session.SessionDelegate;

public class DefaultSessionFactory implements ServiceFactory<SessionDelegate> {
  
  @Override
  public final Object create() {
    return new EmptyDelegate();
  }
}
