package com.ralnevan.insight.crash2;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.MonitorCrash;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.runtime.DataUploader;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * Sends a caught-exception report right away, wrapped as the collector expects: one entry in
 * "data" under a full header. Counts what each monitor sent.
 */
public final class ReportDispatcher {
    /** monitor key -> reports sent */
    public static final ConcurrentHashMap<String, Integer> reports = new ConcurrentHashMap<>();

    private ReportDispatcher() {
    }

    public static boolean dispatch(MonitorCrash crash, CrashEntity entity) {
        CrashEntity batch = new CrashEntity();
        batch.put("data", new JSONArray().put(entity.toJson()));
        Header header = Header.create();
        header.addTimeHeader();
        header.addProcessHeader();
        header.addSessionHeader();
        Header.addCommonHeader(header);
        batch.setHeader(header);
        boolean sent = DataUploader.getInstance().upload(ApmInsightContext.getInstance().getConfig(), batch);
        if (sent) {
            reports.merge(EntityBuilder.getKey(crash), 1, Integer::sum);
        }
        CrashObserver.dispatch(CrashType.ENSURE, entity.toJson());
        return sent;
    }
}
