/*
 * Gives each thread its own SimpleDateFormat, created on that thread's first call, with
 * millisecond precision and a US locale so digits stay ASCII whatever the device locale.
 */
package com.ralnevan.insight.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeFormats {
    private static final ThreadLocal<DateFormat> FORMAT =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US));

    private TimeFormats() {
    }

    /** One format per thread, as SimpleDateFormat is not thread-safe. */
    public static DateFormat getDateFormat() {
        return FORMAT.get();
    }
}
