/*
 * Polls for a device id until a usable one appears, then stores it in the shared state and writes
 * it to the uploader's did file.
 */
package com.ralnevan.insight.task;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.runtime.DataUploader;
import com.ralnevan.insight.util.FallbackReporter;
import com.ralnevan.insight.util.FileUtils;

public class DeviceIdTask extends HandlerTask {
    public DeviceIdTask(long delayMillis, Handler handler) {
        super(delayMillis, handler);
    }

    @Override
    public final void run() {
        String msg;
        // Once state.did is set, every later run stops at once without re-posting.
        if (ApmInsightContext.getState().did != null) {
            FallbackReporter.log("[DeviceIdTask] did is done, stop check.");
            return;
        }
        String did = ApmInsightContext.getDeviceInfo().getDeviceId();
        // An empty id and "0" both count as not yet available.
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            msg = "[DeviceIdTask] did is " + did;
            ApmInsightContext.getState().did = did;
            DataUploader uploader = DataUploader.getInstance();
            try {
                FileUtils.writeFile(uploader.didFile, did, false);
            } catch (Throwable ignored) {
            }
        } else {
            msg = "[DeviceIdTask] did is null, continue check.";
            // Re-posts itself on the same handler, after delayMillis when that is positive and
            // otherwise immediately; with 15000 the check repeats every 15 seconds.
            if (delayMillis > 0) {
                handler.postDelayed(this, delayMillis);
            } else {
                handler.post(this);
            }
        }
        FallbackReporter.log(msg);
    }
}
