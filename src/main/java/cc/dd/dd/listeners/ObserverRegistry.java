/*
 * Holds one lazily created, process-wide registry whose listener set is copy-on-write, so threads
 * can iterate the set while others add or remove entries.
 */
package cc.dd.dd.listeners;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 存放 listener 集合的单例
 */
public class ObserverRegistry {
    public volatile static ObserverRegistry sInstance = null;

    public CopyOnWriteArraySet listeners;

    public static ObserverRegistry getInstance() {
        if (sInstance == null) {
            synchronized (ObserverRegistry.class) {
                if (sInstance == null) {
                    ObserverRegistry registry = new ObserverRegistry();
                    registry.listeners = new CopyOnWriteArraySet();
                    // The set is assigned before the volatile field is published, so no thread can
                    // see an instance whose set is still null.
                    sInstance = registry;
                }
            }
        }
        return sInstance;
    }
}
