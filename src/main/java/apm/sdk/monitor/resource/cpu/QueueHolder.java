package apm.sdk.monitor.resource.cpu;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Holder class for a shared queue.
 */
public class QueueHolder {
    /** Shared queue. */
    public final static LinkedList gcQueue;

    static {
        // Built once at class load; LinkedList has no synchronization of its own.
        new HashMap<>();
        gcQueue = new LinkedList<>();
    }
}
