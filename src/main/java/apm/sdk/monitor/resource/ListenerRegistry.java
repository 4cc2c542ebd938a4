/*
 * Holds one lazily created registry whose listener set is a copy-on-write set. Double-checked
 * locking on the class makes concurrent first calls to getInstance share a single object.
 */
package apm.sdk.monitor.resource;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerRegistry {
    public static volatile ListenerRegistry instance;
    public CopyOnWriteArraySet listeners;

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    ListenerRegistry listenerRegistry = new ListenerRegistry();
                    listenerRegistry.listeners = new CopyOnWriteArraySet();
                    // The set is assigned before the object is published to the volatile field, so
                    // no caller can see the instance with a null set.
                    instance = listenerRegistry;
                }
            }
        }
        return instance;
    }
}
