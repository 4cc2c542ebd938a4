package com.ralnevan.insight.crash2;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.DataUploader;
import com.ralnevan.insight.util.DirUtils;
import com.ralnevan.insight.util.FallbackReporter;
import com.ralnevan.insight.util.FileUtils;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Uploads the crash reports saved by earlier runs (a crashing process cannot wait for the
 * network). A report is deleted once the server took it; the others stay for the next start.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Without a network nothing is tried, so no report is lost to a failed attempt.
     */
    public void report(boolean networkAvailable) {
        if (!networkAvailable || ApmInsightContext.context == null) {
            return;
        }
        File[] files = DirUtils.getCrashDir(ApmInsightContext.context).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                CrashEntity entity = new CrashEntity(new JSONObject(FileUtils.readString(file)));
                if (DataUploader.getInstance().upload(ApmInsightContext.getInstance().getConfig(), entity)) {
                    file.delete();
                }
            } catch (Throwable t) {
                FallbackReporter.log("[CrashReporter] unreadable report " + file.getName());
                file.delete();
            }
        }
    }
}
