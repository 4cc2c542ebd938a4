package cc.dd.hh.dd;

/**
 * Debug options.
 */
public class DebugFlags {

    /**
     * 是否开启Debug模式
     */
    public static boolean enabled = false; // main switch
}
