/*
 * Keeps one observer list per key in a process-wide map, so every caller asking with the same key
 * shares that list.
 */
package ca.da.ca.ja;

import com.ralnevan.applog.IDataObserver;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of an AppLog instance's ids, by its app id.
 */
public final class ObserverRegistry {
    private static final ConcurrentHashMap<String, ObserverRegistry> REGISTRIES = new ConcurrentHashMap<>();

    public final CopyOnWriteArrayList<IDataObserver> observers = new CopyOnWriteArrayList<>();

    public static ObserverRegistry forKey(String key) {
        // A null key is folded into the empty-string entry, as ConcurrentHashMap takes no null
        // keys; computeIfAbsent creates each registry only once.
        return REGISTRIES.computeIfAbsent(key == null ? "" : key, k -> new ObserverRegistry());
    }
}
