// Stand-in for the Umeng share log switch (com.umeng.socialize.utils.Log), not served by any registry.
package com.umeng.socialize.utils;

public final class Log {
    public static boolean LOG = false;

    private Log() {
    }
}
