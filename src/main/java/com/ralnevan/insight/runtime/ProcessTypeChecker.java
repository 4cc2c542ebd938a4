package com.ralnevan.insight.runtime;

import com.ralnevan.insight.util.ProcessUtils;

/**
 * 1 in the app's main process, 2 in any other process of the app.
 */
public final class ProcessTypeChecker {
    public static volatile int processType = ProcessUtils.isMainProcess(com.ralnevan.insight.ApmInsightContext.context) ? 1 : 2;

    private ProcessTypeChecker() {
    }
}
