package com.ralnevan.insight.util;

import java.io.Closeable;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes quietly: a failure to close a finished stream is of no use to the caller. */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
