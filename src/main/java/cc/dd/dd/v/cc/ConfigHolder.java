/*
 * Holds one shared, reassignable Config, which starts as a DefaultConfig with fixed values.
 */
package cc.dd.dd.v.cc;

public class ConfigHolder {
    public static Config settings = new DefaultConfig();
}
