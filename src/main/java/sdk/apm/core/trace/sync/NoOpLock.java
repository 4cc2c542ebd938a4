/*
 * A stateless Monitor that LockProvider installs as the shared lock's delegate.
 */
package sdk.apm.core.trace.sync;

public class NoOpLock implements Monitor {
}
