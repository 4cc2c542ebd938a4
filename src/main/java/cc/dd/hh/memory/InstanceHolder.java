package cc.dd.hh.memory;

/**
 * Holds a shared instance reference.
 */
public class InstanceHolder {
    /**
     * Volatile: writes from one thread become visible to other threads.
     */
    public static volatile InstanceHolder instance;
}
