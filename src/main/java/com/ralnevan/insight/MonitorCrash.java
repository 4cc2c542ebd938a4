package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;

import com.ralnevan.insight.crash.ExceptionReporter;
import com.ralnevan.insight.crash2.CrashUploadTask;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.crashhook.ActivityTracker;
import com.ralnevan.insight.runtime.crashhook.CrashDispatcher;
import com.ralnevan.insight.util.StackTraceUtils;
import com.ralnevan.insight.watchdog.BlockMonitor;

/**
 * The app's crash monitor. init keeps the configuration, and catches uncaught Java exceptions:
 * each is turned into a JAVA report (saved, then uploaded at the next start by CrashUploadTask)
 * before the previous handler runs, so the process still dies as it would have.
 */
public final class MonitorCrash implements Thread.UncaughtExceptionHandler {

    /**
     * The monitored app: its id on the collection server, channel and version, where reports go,
     * and how device and user ids are read.
     */
    public static final class Config {
        public final String aid;
        public final String token;
        public final String channel;
        public final String appVersion;
        /** The collection server, ending in '/'. */
        public final String host;
        public final IDynamicParams dynamicParams;

        public interface IDynamicParams {
            String getDid();

            String getUserId();
        }

        /** Turns a report field into the bytes sent; the identity unless the app sets another. */
        public interface EncryptImpl {
            byte[] encrypt(byte[] data);
        }

        private EncryptImpl encryptImpl = data -> data;

        public Config(String aid, String token, String channel, String appVersion, String host, IDynamicParams dynamicParams) {
            this.aid = aid;
            this.token = token;
            this.channel = channel;
            this.appVersion = appVersion;
            this.host = host.endsWith("/") ? host : host + "/";
            this.dynamicParams = dynamicParams;
        }

        public EncryptImpl getEncryptImpl() {
            return encryptImpl;
        }

        public String getDid() {
            return dynamicParams != null ? dynamicParams.getDid() : null;
        }

        /** Java crashes, ANRs and caught exceptions all go to the exception collector. */
        public String getUploadUrl() {
            return host + "monitor/collect/c/exception";
        }
    }

    public final Config config;
    private final Thread.UncaughtExceptionHandler previous;

    private MonitorCrash(Config config, Thread.UncaughtExceptionHandler previous) {
        this.config = config;
        this.previous = previous;
    }

    /**
     * Starts monitoring: the handler and the ANR watch once per process; a later call (a new
     * configuration) only points the reports at its config.
     */
    public static synchronized MonitorCrash init(Context context, Config config) {
        Context app = context.getApplicationContext();
        ApmInsightContext.context = app;
        if (app instanceof Application) {
            ApmInsightContext.application = (Application) app;
        }
        ApmInsightContext.config = config;
        boolean first = AuthUtils.appInfo == null;
        MonitorCrash crash = new MonitorCrash(config, first ? Thread.getDefaultUncaughtExceptionHandler() : AuthUtils.appInfo.previous);
        AuthUtils.appInfo = crash;
        AuthUtils.defaultKey = crash;
        if (first) {
            // The activity trail starts now, so a later crash can tell which screens were open.
            ActivityTracker.getInstance();
            BlockMonitor.getInstance(app);
        }
        Thread.setDefaultUncaughtExceptionHandler(crash);
        // The upload of what earlier runs saved, with this run's launch report.
        CrashUploadTask upload = new CrashUploadTask();
        upload.context = app;
        BackgroundExecutor.getInstance().execute(upload);
        return crash;
    }

    /**
     * Reports an exception the app caught and carried on from, under the given type; sent now,
     * not at the next start.
     */
    public void reportCustomErr(String message, String type, Throwable throwable) {
        ExceptionReporter.reportCrash(this, throwable, type, null, message);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            CrashEntity entity = CrashEntity.create(e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null,
                    StackTraceUtils.getStackTraceString(e), e.getClass().getName(), thread.getName(), String.valueOf(e.getMessage()));
            CrashDispatcher.getInstance().dispatch(CrashType.JAVA, entity);
        } catch (Throwable t) {
            ErrorLogger.log("NPTH_CATCH", t);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
