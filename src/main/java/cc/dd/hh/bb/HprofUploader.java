/*
 * Starts a background upload: triggerUpload checks that file logging is on, that no upload is
 * already running, and that a latest file path is stored in preferences. It then sets the
 * uploading flag and hands an UploadTask to the normal executor. The URL lists and pending files
 * are shared static state that other tasks, such as UploadCheckTask, read.
 */
package cc.dd.hh.bb;

import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.log.ApmLogger;
import cc.dd.hh.dd.ThreadPools;
import cc.dd.hh.gg.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class HprofUploader {

    public static List uploadUrls = new ArrayList<>();
    public static List checkUrls = new ArrayList<>();

    public static final ArrayList pendingFiles = new ArrayList<>();

    public static final String FORCE_UPLOAD_KEY = "hprof_force_upload";

    public static volatile long lastUploadTime = 0;

    public static volatile boolean uploading = false;

    /**
     * Starts the upload task once, if uploading is enabled and a latest file path is stored.
     */
    public static void triggerUpload() {
        if (!ApmGlobals.fileLogEnabled) {
            if (ApmGlobals.debugEnabled) {
                ApmLogger.debug(new String[]{"can not report,memory upload file return"});
            }
            return;
        }
        synchronized (HprofUploader.class) {
            if (uploading) {
                return;
            }
            String latestPath = CacheManager.getInstance().getPreferences()
                    .getString("latestFilePath", "");
            if (TextUtils.isEmpty(latestPath)) {
                return;
            }
            // Setting the flag while holding the class lock means two concurrent callers cannot
            // both start a task.
            uploading = true;
        }

        ThreadPools.normalExecutor.execute(new UploadTask());
    }
}
