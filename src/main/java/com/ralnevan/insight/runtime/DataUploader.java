package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.MonitorCrash;
import com.ralnevan.insight.crash2.Response2;
import com.ralnevan.insight.crash2.Uploader;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.util.DirUtils;
import com.ralnevan.insight.util.FallbackReporter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends reports to the collection server of the app's monitor, as JSON, with the common
 * parameters in the query.
 */
public final class DataUploader {
    private static volatile DataUploader instance;

    /** Where the device id learnt by DeviceIdTask is kept between runs. */
    public final File didFile;

    private DataUploader() {
        didFile = new File(DirUtils.getAppDir(ApmInsightContext.context), "apminsight/did");
    }

    public static DataUploader getInstance() {
        if (instance == null) {
            synchronized (DataUploader.class) {
                if (instance == null) {
                    instance = new DataUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Uploads one report; true when the server took it. Nothing is sent before MonitorCrash.init.
     */
    public boolean upload(Map params, CrashEntity entity) {
        MonitorCrash.Config config = ApmInsightContext.config;
        if (config == null || entity == null) {
            return false;
        }
        StringBuilder url = new StringBuilder(config.getUploadUrl());
        if (params != null && !params.isEmpty()) {
            char sep = '?';
            for (Object key : params.keySet()) {
                url.append(sep).append(key).append('=').append(android.net.Uri.encode(String.valueOf(params.get(key))));
                sep = '&';
            }
        }
        if (ApmInsightContext.uploader == null) {
            ApmInsightContext.uploader = new Uploader();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        Response2 response = ApmInsightContext.uploader.upload(url.toString(),
                entity.toJson().toString().getBytes(), headers);
        boolean accepted = response.statusCode == 200 && accepted(response.body);
        FallbackReporter.log("[DataUploader] upload " + (accepted ? "ok" : "failed " + response.statusCode));
        return accepted;
    }

    /** The collector answers {"code": 100, ...} when it kept the report. */
    private static boolean accepted(byte[] body) {
        try {
            return body != null && new JSONObject(new String(body)).optInt("code") == 100;
        } catch (Exception e) {
            return false;
        }
    }
}
