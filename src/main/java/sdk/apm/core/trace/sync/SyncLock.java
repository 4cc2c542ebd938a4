package sdk.apm.core.trace.sync;

public class SyncLock implements Monitor {

    public NoOpLock delegate;

    // fails with a NullPointerException while no delegate is set
    public final void checkDelegate() {
        // For sharedLock this is the same monitor TraceSpan locks.
        synchronized (this) {
            delegate.getClass();
        }
    }
}
