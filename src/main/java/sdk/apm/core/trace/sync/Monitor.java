/*
 * An empty marker interface, implemented by SyncLock and NoOpLock.
 */
package sdk.apm.core.trace.sync;

public interface Monitor {
}
