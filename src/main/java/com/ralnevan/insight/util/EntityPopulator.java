/*
 * Copies fields shared by reports into a CrashEntity. Both populate overloads add the activity
 * trail from ActivityTracker and, when a header is given, put its JSON under "header". The first
 * also records the crash type's name; the second records the package name of a non-null context.
 */
package com.ralnevan.insight.util;

import android.content.Context;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.runtime.crashhook.ActivityTracker;

/**
 * Fills the fields every report of a type carries: its type and the activity trail.
 */
public final class EntityPopulator {
    private EntityPopulator() {
    }

    public static void populate(CrashEntity entity, Header header, CrashType crashType) {
        entity.put("crash_type", crashType.name);
        addActivities(entity);
        if (header != null) {
            entity.put("header", header.json);
        }
    }

    public static void populate(CrashEntity entity, Header header, Context context) {
        if (context != null) {
            entity.put("package", context.getPackageName());
        }
        addActivities(entity);
        if (header != null) {
            entity.put("header", header.json);
        }
    }

    private static void addActivities(CrashEntity entity) {
        // With ApmInsightContext.context null the trail is skipped entirely, so the report then
        // carries none of the three activity keys.
        if (ApmInsightContext.context == null) {
            return;
        }
        ActivityTracker tracker = ActivityTracker.getInstance();
        entity.put("alive_activities", tracker.getAliveActivitiesJson());
        entity.put("finish_activities", tracker.getDestroyedActivitiesJson());
        entity.put("last_resume_activity", tracker.resumedActivity);
    }
}
