package com.dorbebex.updater.upsdk.util;

public class ConfigHolder {
    /**
     * Volatile, so a value written on one thread is seen on the others.
     */
    public static volatile String cachePayload;
    /** The id this installation sends with every request, kept in the SDK's preferences. */
    public static volatile String uuid;
}
