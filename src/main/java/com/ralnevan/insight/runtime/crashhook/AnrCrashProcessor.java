/*
 * Fills an ANR crash entity. It builds a new header with runtime, common, basic, app and device
 * sections, sets it on the entity, adds the current process name, then passes the entity, header
 * and context to EntityPopulator.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.EntityPopulator;
import com.ralnevan.insight.util.ProcessUtils;

class AnrCrashProcessor extends BaseCrashProcessor {
    @Override
    public final CrashEntity fillCrashEntity(CrashEntity entity) {
        Header header = Header.create();
        Header.addRuntimeHeader(header.json);
        Header.addCommonHeader(header);
        header.addBasicInfo();
        header.addAppInfo();
        header.addDeviceInfo();
        entity.setHeader(header);
        entity.put("process_name", ProcessUtils.getProcessName());
        EntityPopulator.populate(entity, header, this.context);
        return entity;
    }

    public AnrCrashProcessor(Context context, ActivityTracker tracker, SessionState sessionState) {
        super(CrashType.ANR, context, tracker, sessionState);
    }
}
