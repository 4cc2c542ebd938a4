package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.crash2.CrashObserver;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.util.DirUtils;
import com.ralnevan.insight.util.FallbackReporter;
import com.ralnevan.insight.util.FileUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a captured fault into a report of one type. processCrash runs the stages in order:
 * processByType for stages 0 to 5 (header, process and session, runtime state, ..., common
 * header), process, fillCrashEntity, then onCollect, onSave (when enabled) and onComplete.
 * Subclasses override the steps their type needs.
 */
public abstract class BaseCrashProcessor {

    /** Sees the report after each stage and may replace it. */
    public interface ResultCallback {
        CrashEntity onStage(int stage, CrashEntity entity);
    }

    public static final int STAGES = 6;

    public final CrashType crashType;
    public final Context context;
    public final ActivityTracker config;
    public final SessionState state;

    public BaseCrashProcessor(CrashType crashType, Context context, ActivityTracker config, SessionState state) {
        this.crashType = crashType;
        this.context = context;
        this.config = config;
        this.state = state;
    }

    /**
     * A null entity is started empty, for a callback that builds the report itself.
     */
    public final CrashEntity processCrash(CrashEntity entity, ResultCallback callback, boolean fromCallback) {
        CrashEntity result = entity != null ? entity : new CrashEntity();
        for (int stage = 0; stage < STAGES; stage++) {
            result = processByType(stage, result);
            if (callback != null) {
                CrashEntity replaced = callback.onStage(stage, result);
                if (replaced != null) {
                    result = replaced;
                }
            }
        }
        result = process(result);
        result = fillCrashEntity(result);
        onCollect(result);
        if (isEnabled()) {
            onSave(result);
        }
        onComplete(result);
        return result;
    }

    public CrashEntity processByType(int stage, CrashEntity entity) {
        return entity != null ? entity : new CrashEntity();
    }

    public CrashEntity process(CrashEntity entity) {
        return entity;
    }

    public CrashEntity fillCrashEntity(CrashEntity entity) {
        return entity;
    }

    /** The report's type and this session's start. */
    public void onCollect(CrashEntity entity) {
        entity.put("crash_type", crashType.name);
        if (state != null) {
            entity.put("session_start", state.sessionStart);
        }
    }

    /**
     * Saves the report, ready to send, for CrashReporter to upload at the next start: the
     * process that crashed cannot be trusted to finish an upload.
     */
    public void onSave(CrashEntity entity) {
        if (context == null) {
            return;
        }
        try {
            JSONObject batch = new JSONObject();
            batch.put("data", new JSONArray().put(entity.toJson()));
            JSONObject header = entity.toJson().optJSONObject("header");
            if (header != null) {
                batch.put("header", header);
            }
            File file = new File(DirUtils.getCrashDir(context), System.currentTimeMillis() + "_" + crashType.name + ".json");
            FileUtils.writeFile(file, batch.toString(), false);
        } catch (Throwable t) {
            FallbackReporter.logError();
        }
    }

    /** Tells the observers that wait for the first fault of the process. */
    public void onComplete(CrashEntity entity) {
        CrashObserver.dispatch(crashType, entity.toJson());
    }

    public boolean isEnabled() {
        return true;
    }
}
