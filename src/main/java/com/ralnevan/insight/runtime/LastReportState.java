package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.util.DirUtils;

import java.io.File;

/**
 * The last time (wall clock) this process was known alive, written by the heartbeat, so the next
 * start can tell how long ago the app last ran.
 */
public final class LastReportState {
    public static volatile long lastWriteTime;

    private LastReportState() {
    }

    public static File getTimeFile() {
        return new File(DirUtils.getAppDir(ApmInsightContext.context), "apminsight/last_alive");
    }
}
