package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.util.DirUtils;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app is doing now (e.g. "Background"), copied into each report header, and this run's
 * session.
 */
public final class RuntimeState {
    /** One id per process start. */
    public static final String sessionId = UUID.randomUUID().toString();
    public static final long startTime = System.currentTimeMillis();
    /** Starts each line of the runtime log. */
    public static final String logPrefix = "[" + android.os.Process.myPid() + "]";

    private static final Map<String, String> states = new ConcurrentHashMap<>();

    private RuntimeState() {
    }

    public static void putState(String key, String value) {
        states.put(key, value);
    }

    public static Map<String, String> getStates() {
        return states;
    }

    /** The runtime log of this process, or null before the SDK has a context. */
    public static File getLogFile() {
        if (ApmInsightContext.context == null) {
            return null;
        }
        return new File(DirUtils.getAppDir(ApmInsightContext.context), "apminsight/runtime.log");
    }
}
