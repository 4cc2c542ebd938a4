package com.ralnevan.insight.runtime;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The upload limits a monitor (by aid) received from its server config. A monitor without an
 * entry uses the SDK's defaults.
 */
public final class ModuleLimit {
    public static final ConcurrentHashMap<String, ModuleLimit> modules = new ConcurrentHashMap<>();

    /** One hour: how long a fetched config stays valid. */
    public static final long DEFAULT_TIMEOUT = 3600000L;

    public final JSONObject config;
    public final long timeout;

    public ModuleLimit(JSONObject config, long timeout) {
        this.config = config;
        this.timeout = timeout;
    }

    /**
     * True when the module has no config of its own yet.
     */
    public static boolean containsModule(String key) {
        return key == null || modules.get(key) == null;
    }

    public static long getTimeout(String key) {
        ModuleLimit limit = key == null ? null : modules.get(key);
        return limit != null ? limit.timeout : DEFAULT_TIMEOUT;
    }
}
