/*
 * Sends internal SDK errors and messages to ExceptionMonitor at most once per key, and only while
 * a listener is set. Each report is a JSON exception event. It carries the calling frame's class,
 * method and line, a stack text cut to 1024 characters, the key with an "apm_" prefix as message,
 * and the fields added by ReportUtils.fillCommonInfo. For throwables, network-type errors are
 * dropped when delegate.OooO0o0 is true and the "exception_filter_network" switch is off. The
 * single instance comes from Holder, created when Holder is first used.
 */
package sdk.apm.core;

import android.text.TextUtils;

import com.bytedance.apm.config.SlardarConfigManagerImpl;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.apm.internal.ApmDelegate$e;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

import monitor.core.common.util.report.ReportUtils;
import cc.dd.ff.cc.cc.cc.ExceptionMonitor;

public class ExceptionReporter {
    /**
     * Keys already handled; nothing here removes entries, so each tag or message goes out at most
     * once while the instance lives.
     */
    public HashSet reportedKeys;
    /**
     * Both report methods do nothing but the debug step while this is null; Holder does not set
     * it.
     */
    public ApmDelegate$e listener;

    public static class Holder {
        public static final ExceptionReporter instance;

        static {
            instance = new ExceptionReporter();
            instance.reportedKeys = new HashSet();
        }
    }

    public final void reportException(final Throwable t, final String throwTag) {
        // The key is recorded before the report is built, so a report that fails partway still
        // counts as done and is not retried.
        if (listener != null && !reportedKeys.contains(throwTag)) {
            reportedKeys.add(throwTag);
            String message = "apm_" + throwTag;
            ExceptionMonitor.getInstance();
            ApmDelegate delegate = ApmDelegate.g.OooO00o;
            boolean shouldReport;
            // When delegate.OooO0o0 is false, shouldReport stays true and no network check is
            // made.
            if (delegate.OooO0o0) {
                SlardarConfigManagerImpl configManager;
                boolean filterNetwork;
                // The switch is read only when delegate.OooO0Oo is non-null; otherwise filtering
                // counts as off.
                if (delegate.OooO0o0 && (configManager = delegate.OooO0Oo) != null) {
                    filterNetwork = configManager.getLogTypeSwitch("exception_filter_network");
                } else {
                    filterNetwork = false;
                }
                if (!filterNetwork) {
                    boolean networkError;
                    if (t != null) {
                        try {
                            // instanceof also matches subclasses, so any SocketException or
                            // SSLException subtype counts as a network error.
                            networkError = t instanceof ConnectTimeoutException || t instanceof SocketTimeoutException
                                    || t instanceof BindException || t instanceof ConnectException
                                    || t instanceof NoRouteToHostException || t instanceof PortUnreachableException
                                    || t instanceof SocketException || t instanceof UnknownHostException
                                    || t instanceof NoRouteToHostException || t instanceof ProtocolException
                                    || t instanceof SSLException || t instanceof ConnectTimeoutException
                                    || t instanceof SSLHandshakeException;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            networkError = false;
                        }
                    } else {
                        // A null t passes as non-network, but t.printStackTrace below then throws
                        // inside the try, and the catch drops the report.
                        networkError = false;
                    }
                    // network failures are skipped unless the filter switch is on
                    shouldReport = !networkError;
                } else {
                    shouldReport = true;
                }
            } else {
                shouldReport = true;
            }
            if (shouldReport) {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                try {
                    // Frame 3 is taken as the reporting site; a shorter stack throws
                    // ArrayIndexOutOfBoundsException here, and the catch drops the report.
                    StackTraceElement element = stackTrace[3];
                    String className = element.getClassName();
                    String methodName = element.getMethodName();
                    int lineNumber = element.getLineNumber();
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    t.printStackTrace(printWriter);
                    // After t's own trace, the traces of its cause and of that cause's cause are
                    // appended to the same text.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        cause.printStackTrace(printWriter);
                        Throwable innerCause = cause.getCause();
                        if (innerCause != null) {
                            innerCause.printStackTrace(printWriter);
                        }
                    }
                    String fullStack = writer.toString();
                    printWriter.close();
                    // Only the first 1024 characters are kept; for example, a 3000-character trace
                    // keeps characters 0 to 1023.
                    String stack = fullStack.length() > 1024 ? fullStack.substring(0, 1024) : fullStack;
                    JSONObject object = new JSONObject();
                    object.put("event_type", "exception");
                    object.put("timestamp", System.currentTimeMillis());
                    object.put("class_ref", className);
                    object.put("method", methodName);
                    object.put("line_num", lineNumber);
                    object.put("stack", stack);
                    // 0 marks a throwable report; reportMessage sends 1.
                    object.put("exception_type", 0);
                    object.put("is_core", 1);
                    // The message always starts with "apm_", so it is never empty here; anything
                    // past 1024 characters is cut.
                    if (!TextUtils.isEmpty(message)) {
                        if (message.length() > 1024) {
                            object.put("message", message.substring(0, 1024));
                        } else {
                            object.put("message", message);
                        }
                    }
                    ReportUtils.fillCommonInfo(object);
                    ExceptionMonitor.getInstance().report(object.toString(), message, true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs whether or not a report was sent. With debug on, a null t throws
        // NullPointerException to the caller here.
        if (ApmGlobals.isDebugEnabled()) {
            t.printStackTrace();
        }
    }

    public final void reportMessage(String message) {
        // The raw message is the dedup key. The stack must have more than four frames, and frame 3
        // is taken as the site; the whole current-thread stack goes in as formatted by
        // ReportUtils.
        if (listener != null && !reportedKeys.contains(message)) {
            reportedKeys.add(message);
            String monitorMessage = "apm_".concat(message);
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null) {
                try {
                    if (stackTrace.length > 4) {
                        StackTraceElement element = stackTrace[3];
                        if (element != null) {
                            String className = element.getClassName();
                            String methodName = element.getMethodName();
                            int lineNumber = element.getLineNumber();
                            String stack = ReportUtils.formatStackTrace(stackTrace);
                            JSONObject object = new JSONObject();
                            object.put("event_type", "exception");
                            object.put("timestamp", System.currentTimeMillis());
                            object.put("class_ref", className);
                            object.put("method", methodName);
                            object.put("line_num", lineNumber);
                            object.put("stack", stack);
                            object.put("exception_type", 1);
                            object.put("is_core", 1);
                            if (!TextUtils.isEmpty(monitorMessage)) {
                                if (monitorMessage.length() > 1024) {
                                    object.put("message", monitorMessage.substring(0, 1024));
                                } else {
                                    object.put("message", monitorMessage);
                                }
                            }
                            ReportUtils.fillCommonInfo(object);
                            ExceptionMonitor.getInstance().report(object.toString(), monitorMessage, true);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        if (ApmGlobals.isDebugEnabled()) {
            if (message.length() == 0) {
                return;
            }
            if (message.length() > 3 * 1024) {
                String sub;
                while (message.length() > 3 * 1024) {
                    sub = message.substring(0, 3 * 1024);
                    message = message.replace(sub, "");
                }
            }
        }
    }

    public interface Callback {

    }
}
