/*
 * Runs when a crash entity's JSON has been built. It uploads that JSON with the crash directory.
 * Only on success does it record the directory in the event store, mark it uploaded, notify crash
 * observers and set reportConfig.reported. On failure nothing is recorded and reported keeps its
 * earlier value.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.db.EventStore2;
import com.ralnevan.insight.db.dao.EventDao;
import com.ralnevan.insight.db.model.EventRecord;
import com.ralnevan.insight.entity.CrashEntity3;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.UploadMarker;
import com.ralnevan.insight.util.DirUtils;
import com.ralnevan.insight.util.FileUtils;

import java.io.File;

import org.json.JSONObject;

class LogZipCallback implements EntityBuilder.EntityCallback {

    public final CrashReporter crashReporter;
    public final CrashEntity3 crashEntity;
    public final File dir;
    public final CrashReporter.ReportConfig reportConfig;
    public final CrashType crashType;
    public final JSONObject crashData;

    public LogZipCallback(CrashReporter crashReporter, CrashEntity3 crashEntity, File dir,
                          CrashReporter.ReportConfig reportConfig, CrashType crashType, JSONObject crashData) {
        this.crashReporter = crashReporter;
        this.crashEntity = crashEntity;
        this.dir = dir;
        this.reportConfig = reportConfig;
        this.crashType = crashType;
        this.crashData = crashData;
    }

    @Override
    public final void onComplete(JSONObject jSONObject) {
        // The logZip folder inside the crash directory goes to the uploader, along with a temp dir
        // derived from the context and app id.
        File parcelValues = new File(dir, "logZip");
        AlogUploader.UploadResult uploadResult = AlogUploader.upload(crashEntity.uuid, jSONObject.toString(),
                parcelValues,
                DirUtils.getTempDir(crashReporter.context, reportConfig.appId));
        if (uploadResult.isSuccess()) {
            // An empty crash directory is not stored, but it is still marked uploaded and
            // dispatched below.
            if (!FileUtils.isEmpty(dir)) {
                EventStore2 eventStore = EventStore2.getInstance();
                String path = dir.getAbsolutePath();
                EventRecord eventRecord = new EventRecord();
                eventRecord.path = path;
                eventRecord.time = System.currentTimeMillis();
                // The store's dao is created lazily, so the null check, init and insert all run
                // under the store's lock to keep concurrent callbacks from initialising it twice.
                // If init leaves dao null, the insert is skipped.
                synchronized (eventStore) {
                    if (eventStore.dao == null) {
                        eventStore.init(ApmInsightContext.context);
                    }
                    EventDao dao = eventStore.dao;
                    if (dao != null) {
                        dao.insert(eventStore.database, eventRecord);
                    }
                }
            }
            UploadMarker.mark(DirUtils.getUploadDir(ApmInsightContext.context, reportConfig.appId),
                    dir.getName());
            CrashObserver.dispatch(crashType, crashData);
            reportConfig.reported = true;
        }
    }
}
