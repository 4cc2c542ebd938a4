/*
 * Runs on the shared worker: it stamps the report with its time and process and logs it when debug
 * is set. Unless upload is false, it then wraps the report as a one-entry "data" batch, carries
 * over its "header" when present, and posts it with the common parameters plus extra. Any failure
 * inside the task is logged, not thrown.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.DataUploader;
import com.ralnevan.insight.util.FallbackReporter;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a report the watchdog built while the app still runs (an ANR), on the SDK's worker.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /**
     * upload false only logs the report (the debug path); extra, when given, is added to the
     * common parameters.
     */
    public void report(JSONObject entity, long timestamp, boolean debug, String processName, boolean upload, Map extra) {
        // The caller returns at once, and entity is changed later on the worker, so these fields
        // appear only once the task runs.
        BackgroundExecutor.getInstance().execute(() -> {
            try {
                entity.put("crash_time", timestamp);
                entity.put("process_name", processName);
                if (debug) {
                    FallbackReporter.log("[EventReporter] " + entity);
                }
                if (!upload) {
                    return;
                }
                CrashEntity batch = new CrashEntity();
                // The collector takes a batch, so the report becomes the only element of "data".
                batch.put("data", new JSONArray().put(entity));
                JSONObject header = entity.optJSONObject("header");
                if (header != null) {
                    batch.put("header", header);
                }
                Map<String, Object> params = ApmInsightContext.getInstance().getConfig();
                // Keys in extra are added over the common parameters, so an equal key replaces the
                // common value in the query.
                if (extra != null) {
                    params.putAll(extra);
                }
                DataUploader.getInstance().upload(params, batch);
            } catch (Throwable t) {
                FallbackReporter.logError();
            }
        });
    }
}
