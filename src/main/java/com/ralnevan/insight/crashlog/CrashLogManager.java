/*
 * Appends one line to this process's runtime log for each caught exception. Nothing is written
 * when the log level is zero or less or the SDK has no context yet, and write errors are
 * swallowed.
 */
package com.ralnevan.insight.crashlog;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.TimeFormats;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

/**
 * Keeps a line per caught exception in the runtime log, when the log level asks for it.
 */
public final class CrashLogManager {
    private static final CrashLogManager INSTANCE = new CrashLogManager();

    public static CrashLogManager getInstance() {
        return INSTANCE;
    }

    public void reportEnsure(JSONObject json) {
        if (ApmInsightContext.logLevel <= 0) {
            return;
        }
        File file = RuntimeState.getLogFile();
        if (file == null) {
            return;
        }
        try {
            // The true flag appends, so a line reads "[pid] ensure <formatted time> : <event_type>
            // <message>", with optString giving "" for a missing field.
            FileUtils.writeFile(file, RuntimeState.logPrefix + " ensure " + TimeFormats.getDateFormat().format(new Date())
                    + " : " + json.optString("event_type") + " " + json.optString("message") + "\n", true);
        } catch (Throwable ignored) {
        }
    }
}
