/*
 * Creates the single shared SyncLock and gives it a NoOpLock delegate.
 */
package sdk.apm.core.trace.sync;

public class LockProvider {

    public static final SyncLock sharedLock;

    static {
        sharedLock = new SyncLock();

            sharedLock.delegate = new NoOpLock();

    }
}
