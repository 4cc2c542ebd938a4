package com.quavoro.student.baselibrary.db.filter.intern;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes the whole list between beginTransaction and endTransaction. endTransaction sits in finally, so it runs
 * even if insert throws. setTransactionSuccessful is reached only after insert returns.
 */
class InternFilterV2Dao_Impl$3 implements Callable<Unit> {
    public final InternFilterV2Dao_Impl dao;
    public final List entities;

    public InternFilterV2Dao_Impl$3(InternFilterV2Dao_Impl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Unit call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
