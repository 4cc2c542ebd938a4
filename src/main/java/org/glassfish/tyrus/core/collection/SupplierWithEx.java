package org.glassfish.tyrus.core.collection;

import jakarta.websocket.DeploymentException;

/**
 * A version of Java's {@link java.util.function.Supplier} which allows throwing {@link DeploymentException}.
 */
@FunctionalInterface
public interface SupplierWithEx<T, EX extends Exception> {
  /**
   * Callers must handle DeploymentException, which is a checked exception.
   */
  T get() throws DeploymentException;
}
