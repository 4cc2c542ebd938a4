/*
 * Tags entities as BLOCK crashes and fills them only through EntityPopulator, passing the
 * processor's context and no header, unlike the ANR processor.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.util.EntityPopulator;

public class BlockCrashProcessor extends BaseCrashProcessor {
    @Override
    public final CrashEntity fillCrashEntity(CrashEntity entity) {
        EntityPopulator.populate(entity, null, this.context);
        return entity;
    }

    public BlockCrashProcessor(Context context, ActivityTracker tracker, SessionState sessionState) {
        super(CrashType.BLOCK, context, tracker, sessionState);
    }
}
