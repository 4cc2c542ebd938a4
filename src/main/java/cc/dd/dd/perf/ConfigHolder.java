/*
 * Provides one lazily created, process-wide instance through double-checked locking on a volatile
 * field.
 */
package cc.dd.dd.perf;

/**
 * 单例
 */
public class ConfigHolder {

    public static volatile ConfigHolder inst = null;

    public static ConfigHolder getInstance() {
        if (inst == null) {
            synchronized (ConfigHolder.class) {
                if (inst == null) {
                    inst = new ConfigHolder();
                }
            }
        }
        return inst;
    }

}
