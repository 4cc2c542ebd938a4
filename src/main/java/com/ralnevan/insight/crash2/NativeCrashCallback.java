/*
 * Uploads a native crash once its JSON entity has been built, sending the JSON with the crash
 * directory to the configured native crash URL. After a successful upload it marks the native
 * crash handler as handled if needed, marks the directory uploaded, notifies crash observers with
 * the NATIVE type and sets reportConfig.reported.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.applog.AppLog;
import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.nativecrash.NativeCrashHandler;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.UploadMarker;
import com.ralnevan.insight.util.DirUtils;
import com.ralnevan.insight.util.FallbackReporter;

import java.io.File;

import org.json.JSONObject;

class NativeCrashCallback implements EntityBuilder.EntityCallback {

    public final CrashReporter crashReporter;
    public final File dir;
    public final CrashReporter.ReportConfig reportConfig;
    public final NativeCrashHandler nativeCrash;
    public final JSONObject crashData;

    public NativeCrashCallback(CrashReporter crashReporter, File dir, CrashReporter.ReportConfig reportConfig,
                               NativeCrashHandler nativeCrash, JSONObject crashData) {
        this.crashReporter = crashReporter;
        this.dir = dir;
        this.reportConfig = reportConfig;
        this.nativeCrash = nativeCrash;
        this.crashData = crashData;
    }

    @Override
    public final void onComplete(JSONObject jSONObject) {
        boolean success = false;
        EventReporter.getInstance();
        File file = this.dir;
        File tempDir = DirUtils.getTempDir(crashReporter.context, reportConfig.appId);
        try {
            String nativeCrashUploadUrl = ApmInsightContext.config.getNativeCrashUploadUrl();
            // AppLog.OooOOOo selects the upload overload: when it is true, a RuntimeState built
            // from the current time is also sent.
            success = (AppLog.OooOOOo
                    ? AlogUploader.upload(nativeCrashUploadUrl, jSONObject.toString(), file, tempDir,
                    RuntimeState.fromTime(System.currentTimeMillis()))
                    : AlogUploader.upload(nativeCrashUploadUrl, jSONObject.toString(), file, tempDir)).isSuccess();
        } catch (Throwable e) {
            // Any throwable from reading the URL or uploading goes to FallbackReporter and leaves
            // success false, so none of the follow-up steps run.
            FallbackReporter.onError();
        }
        if (success) {
            // The isHandled check keeps handle from running again for a crash that is already
            // handled.
            if (!nativeCrash.isHandled()) {
                nativeCrash.handle();
            }
            UploadMarker.mark(DirUtils.getUploadDir(ApmInsightContext.context, reportConfig.appId),
                    file.getName());
            CrashObserver.dispatch(CrashType.NATIVE, crashData);
            reportConfig.reported = true;
        }
    }
}
