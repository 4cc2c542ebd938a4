package com.quavoro.student.baselibrary.db.filter.intern;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes the whole list between OooO0OO and OooOO0. OooOO0 sits in finally, so it runs even if
 * OooO0o0 throws. OooOOO is reached only after OooO0o0 returns.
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
        database.OooO0OO();
        try {
            dao.insertionAdapter.OooO0o0(entities);
            database.OooOOO();
            return Unit.INSTANCE;
        } finally {
            database.OooOO0();
        }
    }
}
