/*
 * Implements the company filter cache DAO over the student database. Writes go through the
 * insertion adapter and the shared DELETE statement, inside Callables that CoroutinesRoom runs as
 * suspending calls. Reads come back as a Flow that queries the cache table again after each
 * change. Both helpers are built in the constructor from the same database, and each Callable
 * reaches them through this instance's fields. refresh runs the interface's default refresh inside
 * one Room transaction.
 */
package com.quavoro.student.baselibrary.db.filter.company;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.quavoro.baselibrary.db.util.StringListConverter;
import com.quavoro.student.baselibrary.db.StudentDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class CompanyFilterV2Dao_Impl implements CompanyFilterV2Dao {
    public final StudentDatabase_Impl database;
    public final StringListConverter converter = StringListConverter.INSTANCE;
    public final EntityInsertionAdapter<CompanyFilterV2Model> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public CompanyFilterV2Dao_Impl(StudentDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new CompanyFilterV2Dao_Impl$1(this, database);
        this.deleteStatement = new CompanyFilterV2Dao_Impl$2(database);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        // true marks the call as a write, and the Callable itself also begins and ends a
        // transaction around the whole list.
        return CoroutinesRoom.execute(this.database, true, new CompanyFilterV2Dao_Impl$3(this, list), continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Runs the shared DELETE inside its own transaction, so the table is either fully cleared
        // or left unchanged.
        return CoroutinesRoom.execute(this.database, true, new CompanyFilterV2Dao_Impl$4(this), continuation);
    }

    @Override
    public final Flow observeAll() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM filter_company_v2_cache", 0);
        String[] tableNames = {"filter_company_v2_cache"};
        CompanyFilterV2Dao_Impl$5 callable = new CompanyFilterV2Dao_Impl$5(this, query);
        // Only changes to the listed table trigger a re-run, and the query has no bind arguments,
        // which is why acquire gets 0.
        return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    @Override
    public final Object refresh(ArrayList list, Continuation continuation) {
        // withTransaction makes all the database work of the default refresh commit or roll back
        // as one unit.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transaction) {
                return CompanyFilterV2Dao.DefaultImpls.refresh(CompanyFilterV2Dao_Impl.this, list, transaction);
            }
        }, continuation);
    }
}
