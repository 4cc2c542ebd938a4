/*
 * Static map from string keys to Integer codes, filled once at class load; getCode returns null
 * for unknown keys.
 */
package cc.dd.dd.trace.codes;

import java.util.HashMap;

public final class CodeTable {
    public static final HashMap codes = new HashMap<String, Integer>();

    static {
        codes.put("xx", 12334);
    }

    public static Integer getCode(String key) {
        return (Integer) codes.get(key);
    }
}
