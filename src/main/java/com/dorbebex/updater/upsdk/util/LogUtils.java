/*
 * Joins a tag, a colon and the throwable's text into one message.
 */
package com.dorbebex.updater.upsdk.util;

import java.util.Objects;

public class LogUtils {

    public static void logError(String tag, Throwable t) {
        String msg = tag.concat(":") + Objects.toString(t);
    }
}
