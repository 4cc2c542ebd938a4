/*
 * A final class with only a private constructor, so it cannot be instantiated.
 */
package com.bytedance.applog.log;

public final class LogHelper {
    private LogHelper() {
    }
}
