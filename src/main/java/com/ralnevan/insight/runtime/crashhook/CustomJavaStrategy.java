/*
 * Processes custom Java crash entities by attaching a newly built header with runtime, common,
 * time, process and session fields.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

@Deprecated
class CustomJavaStrategy extends BaseCrashProcessor {

    @Override
    public final CrashEntity process(CrashEntity entity) {
        final Header create = Header.create();
        Header.addRuntimeHeader(create.json);
        Header.addCommonHeader(create);
        create.addTimeHeader();
        create.addProcessHeader();
        create.addSessionHeader();
        // Unlike DartStrategy, the entity is not passed to EntityPopulator after its header is
        // set.
        entity.setHeader(create);
        return entity;
    }

    public CustomJavaStrategy(Context context, ActivityTracker config, SessionState state) {
        super(CrashType.CUSTOM_JAVA, context, config, state);
    }
}
