package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.EntityPopulator;

/**
 * An uncaught Java exception: the report gets the full header and the activity trail, and is
 * saved for upload at the next start.
 */
class JavaStrategy extends BaseCrashProcessor {
    public JavaStrategy(Context context, ActivityTracker config, SessionState state) {
        super(CrashType.JAVA, context, config, state);
    }

    @Override
    public final CrashEntity process(CrashEntity entity) {
        Header header = Header.create();
        Header.addRuntimeHeader(header.json);
        Header.addCommonHeader(header);
        header.addTimeHeader();
        header.addProcessHeader();
        header.addSessionHeader();
        entity.setHeader(header);
        EntityPopulator.populate(entity, header, this.crashType);
        return entity;
    }
}
