/*
 * Builds non-fatal "ensure" reports, either from a Throwable or from a captured stack trace.
 * reportCrash, reportEnsureNotReach and reportEnsure queue their work on the shared
 * BackgroundExecutor and swallow any error raised while queuing. reportException runs on whatever
 * thread calls it. Each report becomes a CrashEntity built from one top frame and the stack text,
 * with custom tags added under "custom". The entity then passes, in order, to CrashDispatcher as
 * CrashType.ENSURE, to ReportDispatcher, to FallbackReporter and to CrashLogManager. Errors during
 * building are logged through FallbackReporter.logError and are not rethrown.
 */
package com.ralnevan.insight.crash;

import android.text.TextUtils;

import com.ralnevan.insight.AuthUtils;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.MonitorCrash;
import com.ralnevan.insight.crash2.LimitChecker;
import com.ralnevan.insight.crash2.ReportDispatcher;
import com.ralnevan.insight.crashlog.CrashLogManager;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.crashhook.CrashDispatcher;
import com.ralnevan.insight.util.FallbackReporter;
import com.ralnevan.insight.util.StackTraceUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ExceptionReporter {
    /**
     * Queues reportException with the same arguments; name becomes the ensure name and extraInfo
     * becomes the exception name.
     */
    public static void reportCrash(final MonitorCrash crash, final Throwable e, final String name, final Map map, final String extraInfo) {

        try {
            BackgroundExecutor.getInstance().execute(new Runnable() {

                @Override
                public final void run() {
                    ExceptionReporter.reportException(crash, e, name, map, extraInfo);
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Passes a null MonitorCrash, so exception_line_num is skipped and LimitChecker and
     * ReportDispatcher both receive null.
     */
    public static void reportEnsureNotReach(final Throwable throwable) {
        try {
            BackgroundExecutor.getInstance().execute(new Runnable() {

                @Override
                public final void run() {
                    ExceptionReporter.reportException(null, throwable, "NPTH_ANR_MONITOR_ERROR", null, "EnsureNotReachHere");
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * A null map adds nothing, while an empty map adds an empty "custom" object. The "custom" key
     * is written only after the loop, so a put that throws leaves the entity without it. For
     * example, org.json rejects a NaN Double.
     */
    public static void attachCustomData(Map<String, Object> customTags, CrashEntity entity) {
        try {
            JSONObject jSONObject = new JSONObject();
            if (customTags != null) {
                Iterator<String> it = customTags.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    jSONObject.put(next, customTags.get(next));
                }
                entity.put("custom", jSONObject);
            }
        } catch (Throwable ignored) {
        }
    }

    // Reports the stack from checkChildPos onward as an ENSURE event on the background executor.
    public static void reportEnsure(final StackTraceElement[] stackTrace, final int checkChildPos, final String ensureName, final String exceptionName, final Map<String, Object> customTags) {
        try {
            BackgroundExecutor.getInstance().execute(new Runnable() {

                @Override
                public final void run() {
                    String stackText;
                    CrashEntity entity;
                    StackTraceElement[] elements = stackTrace;
                    // At least checkChildPos + 2 frames are required; checkChildPos 2 needs four
                    // or more, and a shorter or null array drops the report silently.
                    if (elements == null || elements.length <= checkChildPos + 1) {
                        return;
                    }
                    try {
                        StackTraceElement element = elements[checkChildPos];
                        if (element == null) {
                            return;
                        }
                        if (elements.length <= 0) {
                            stackText = null;
                        } else {
                            StringBuilder sb = new StringBuilder();
                            // Only frames from checkChildPos to the end are joined; with six
                            // frames and checkChildPos 2, frames 2 to 5 form the text.
                            for (int i = checkChildPos; i < elements.length; i++) {
                                StackTraceUtils.appendElement(elements[i], sb);
                            }
                            stackText = sb.toString();
                        }
                        if (TextUtils.isEmpty(stackText)) {
                            return;
                        }
                        // This names the executor's worker thread, not the thread that called
                        // reportEnsure.
                        String threadName = Thread.currentThread().getName();
                        entity = CrashEntity.create(element, stackText, ensureName, threadName, exceptionName);
                        ExceptionReporter.attachCustomData(customTags, entity);
                        CrashDispatcher.getInstance().dispatch(CrashType.ENSURE, entity);
                        ConcurrentHashMap reports = ReportDispatcher.reports;
                        // This path has no MonitorCrash of its own, so the shared
                        // AuthUtils.appInfo is passed instead.
                        ReportDispatcher.dispatch(AuthUtils.appInfo, entity);
                        FallbackReporter.report("[report] " + ensureName);
                        CrashLogManager.getInstance().reportEnsure(entity.json);
                    } catch (Throwable th) {
                        FallbackReporter.logError();
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    public static void reportException(MonitorCrash crash, Throwable exception, String ensureName, Map customTags, String exceptionName) {
        StackTraceElement[] stackTrace;
        StackTraceElement stackTraceElement;
        CrashEntity entity;
        try {
            if (LimitChecker.ensureAllLimit(crash)) {
                FallbackReporter.report("[reportException]upload limit all.");
            } else if (exception != null && (stackTraceElement = (stackTrace = exception.getStackTrace())[0]) != null) {
                String stackText = StackTraceUtils.getStackTraceString(exception);
                if (TextUtils.isEmpty(stackText)) {
                    return;
                }
                // When reached through reportCrash or reportEnsureNotReach, this is the executor
                // worker thread.
                String threadName = Thread.currentThread().getName();
                entity = CrashEntity.create(stackTraceElement, stackText, ensureName, threadName, exceptionName);
                if (crash != null) {
                    // Line-number data is built from the MonitorCrash and the full stack only when
                    // a crash is given.
                    entity.put("exception_line_num", EntityBuilder.build(crash, exception, stackTrace));
                }
                attachCustomData(customTags, entity);
                CrashDispatcher.getInstance().dispatch(CrashType.ENSURE, entity);
                ReportDispatcher.dispatch(crash, entity);
                FallbackReporter.report("[reportException] " + ensureName);
                CrashLogManager.getInstance().reportEnsure(entity.json);
            }
        } catch (Throwable th) {
            FallbackReporter.logError();
        }
    }
}
