/*
 * Holds millisecond timestamps for the application and activity phases of a launch and turns them
 * into a launch_stats trace. tryReportLaunch filters a launch by mode, configuration and duration,
 * then sendLaunchTrace builds spans with buildSpans and dispatches a start_trace PerfEvent. Modes
 * 1 and 2 cover the application phases plus the first activity, mode 4 covers activity create to
 * resume, and mode 3 covers activity restart to resume. All state is static and written by other
 * classes, so a mode's timestamps must be set before that mode is reported.
 */
package perfmon.core.runtime.trace.launch;

import cc.dd.ee.bb.cc.ConfigStore;
import sdk.apm.core.ApmConfig;
import sdk.apm.core.ApmGlobals;
import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.PerfEvent;
import taltalor.agent.monitor.perf.logging.TaltaLorLogger;
import monitor.core.runtime.log.ApmLogger;
import cc.dd.dd.trace.SpanExporter;

import com.bytedance.apm.insight.ApmInsightInitConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchTracker {

    public static long appConstructStart;
    public static long appConstructEnd;
    public static long appAttachStart;
    public static long appAttachEnd;
    public static long appOnCreateStart;
    public static long appOnCreateEnd;
    public static long activityOnCreateStart;
    public static long activityOnCreateEnd;
    public static long activityOnRestartStart;
    public static long activityOnRestartEnd;
    public static long activityOnStartStart;
    public static long activityOnStartEnd;
    public static long activityOnResumeStart;
    public static long activityOnResumeEnd;

    public static long warmActivityOnCreateStart;
    public static long warmActivityOnCreateEnd;
    public static long warmActivityOnStartStart;
    public static long warmActivityOnStartEnd;
    public static long warmActivityOnResumeStart;
    public static long warmActivityOnResumeEnd;

    /**
     * Must be true for modes 1 and 2 to be reported at all.
     */
    public static boolean isTrackingLaunch;
    public static String currentPageName;
    public static String firstPageName;
    /**
     * Upper bound for mode 1 and 2 durations; while it stays -1, every such launch is dropped,
     * since any positive duration exceeds it.
     */
    public static long maxLaunchDuration = -1;
    /**
     * Replaces warmActivityOnResumeEnd as the end time when ApmGlobals.forceNetworkLog is set; in
     * that case a zero value blocks non-custom reports.
     */
    public static long resumeEndOverride;

    /**
     * Builds one span per phase, each with module_name base and start and end taken from the
     * matching fields; modes other than 1 and 2 get activity phases only.
     */
    public static JSONArray buildSpans(int launchMode) throws JSONException {
        JSONArray spans = new JSONArray();
        JSONObject span;
        // Launch modes 1 and 2 also include the application-level spans
        if (isWarmLaunch(launchMode)) {
            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "app_constructor");
            span.put("start", appConstructStart);
            span.put("end", appConstructEnd);
            spans.put(span);

            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "app_attachBaseContext");
            span.put("start", appAttachStart);
            span.put("end", appAttachEnd);
            spans.put(span);

            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "app_onCreate");
            span.put("start", appOnCreateStart);
            span.put("end", appOnCreateEnd);
            spans.put(span);

            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "activity_onCreate");
            span.put("start", warmActivityOnCreateStart);
            span.put("end", warmActivityOnCreateEnd);
            spans.put(span);

            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "activity_onStart");
            span.put("start", warmActivityOnStartStart);
            span.put("end", warmActivityOnStartEnd);
            spans.put(span);

            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "activity_onResume");
            span.put("start", warmActivityOnResumeStart);
            span.put("end", warmActivityOnResumeEnd);
            spans.put(span);
            return spans;
        }

        // Mode 3 swaps the onCreate span for onRestart, giving restart, start and resume spans;
        // every other non-warm mode, including 4, gets create, start and resume.
        if (launchMode != 3) {
            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "activity_onCreate");
            span.put("start", activityOnCreateStart);
            span.put("end", activityOnCreateEnd);
            spans.put(span);
        }

        if (launchMode == 3) {
            span = new JSONObject();
            span.put("module_name", "base");
            span.put("span_name", "activity_onRestart");
            span.put("start", activityOnRestartStart);
            span.put("end", activityOnRestartEnd);
            spans.put(span);
        }

        span = new JSONObject();
        span.put("module_name", "base");
        span.put("span_name", "activity_onStart");
        span.put("start", activityOnStartStart);
        span.put("end", activityOnStartEnd);
        spans.put(span);

        span = new JSONObject();
        span.put("module_name", "base");
        span.put("span_name", "activity_onResume");
        span.put("start", activityOnResumeStart);
        span.put("end", activityOnResumeEnd);
        spans.put(span);
        return spans;
    }

    /**
     * Applies the filters in order and sends at most one trace; isCustom only matters for modes 1
     * and 2 when forceNetworkLog is set.
     */
    public static void tryReportLaunch(int launchMode, boolean isCustom) {
        ApmInsightInitConfig initConfig = ApmConfig.getInstance().initConfig;
        // A null init config does not block reporting; only a start monitor that reports itself
        // disabled does.
        if (initConfig != null ? !initConfig.enableStartMonitor() : false) {
            return;
        }
        if (isWarmLaunch(launchMode) && !isTrackingLaunch) {
            return;
        }
        if (launchMode == -1) {
            return;
        }
        if (isWarmLaunch(launchMode)) {
            // Example: appConstructStart 1000 and an end of 2800 give 1800, which is reported only
            // if maxLaunchDuration is at least 1800.
            long duration = (ApmGlobals.forceNetworkLog ? resumeEndOverride : warmActivityOnResumeEnd) - appConstructStart;
            if (duration <= 0 || duration > maxLaunchDuration) {
                return;
            }
        } else if (launchMode == 4) {
            // Example: onCreate start 100 and resume end 5200 give 5100, which is above the 5000
            // ms cap, so nothing is sent.
            long duration = activityOnResumeEnd - activityOnCreateStart;
            if (duration <= 0 || duration > 5000) {
                return;
            }
        } else if (launchMode == 3) {
            long duration = activityOnResumeEnd - activityOnRestartStart;
            if (duration <= 0 || duration > 5000) {
                return;
            }
        }
        // With forced network logging, a warm launch is sent only when it is custom or
        // resumeEndOverride is set; otherwise it ends here unsent.
        if (isWarmLaunch(launchMode) && ApmGlobals.forceNetworkLog) {
            if (isCustom) {
                sendLaunchTrace(launchMode);
            } else if (resumeEndOverride != 0) {
                sendLaunchTrace(launchMode);
            }
            return;
        }
        sendLaunchTrace(launchMode);
    }

    /**
     * Modes 1 and 2 share the application-level handling throughout this class.
     */
    public static boolean isWarmLaunch(int launchMode) {
        return launchMode == 2 || launchMode == 1;
    }

    /**
     * Exports the spans, wraps them with the trace window, mode and page into a start_trace event,
     * dispatches it and logs its JSON form; any Throwable is swallowed, and steps already done
     * stay done.
     */
    public static void sendLaunchTrace(int launchMode) {
        try {
            JSONArray spans = buildSpans(launchMode);
            SpanExporter.export(spans);
            JSONObject trace = new JSONObject();
            trace.put("name", "launch_stats");
            // Modes outside 1 to 4 get no start or end fields.
            if (launchMode != 1 && launchMode != 2) {
                if (launchMode == 3) {
                    trace.put("start", activityOnRestartStart);
                    trace.put("end", activityOnResumeEnd);
                } else if (launchMode == 4) {
                    trace.put("start", activityOnCreateStart);
                    trace.put("end", activityOnResumeEnd);
                }
            } else {
                // The warm trace window opens at the attachBaseContext start, while the duration
                // filter measured from the constructor start.
                trace.put("start", appAttachStart);
                trace.put("end", ApmGlobals.forceNetworkLog ? resumeEndOverride : warmActivityOnResumeEnd);
            }
            trace.put("spans", spans);
            trace.put("launch_mode", launchMode);
            trace.put("collect_from", 1);
            if (isWarmLaunch(launchMode)) {
                // Forced logging reports the latest page; otherwise the page from the first resume
                // is used.
                if (ApmGlobals.forceNetworkLog) {
                    trace.put("page_name", currentPageName);
                } else {
                    trace.put("page_name", firstPageName);
                }
            } else {
                trace.put("page_name", currentPageName);
            }

            JSONObject data = new JSONObject();
            data.put("trace", trace);
            if (ApmGlobals.isDebugEnabled) {
                data.toString();
                ApmLogger.debug(new String[]{"Receive:StartData"});
            }

            PerfEvent event = new PerfEvent("start_trace", "", "", null, null, data);
            JSONObject header = ConfigStore.getInstance().toJson();
            // The header comes from ConfigStore and gets custom_launch only for forced warm
            // launches.
            if (isWarmLaunch(launchMode) && ApmGlobals.forceNetworkLog) {
                header.put("custom_launch", true);
            }
            event.header = header;
            LogDispatcher.getInstance().dispatch(event);
            JSONObject json = event.toLogJson();
            // toLogJson may return null, in which case nothing is logged locally.
            if (json != null) {
                TaltaLorLogger.INSTANCE.log(json.toString());
            }
        } catch (Throwable ignored) {
        }
    }
}
