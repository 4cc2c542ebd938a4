package com.quavoro.student.baselibrary.db.filter.company;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class CompanyFilterV2Dao_Impl$4 implements Callable<Unit> {
    public final CompanyFilterV2Dao_Impl dao;

    public CompanyFilterV2Dao_Impl$4(CompanyFilterV2Dao_Impl dao) {
        this.dao = dao;
    }

    /**
     * The statement is taken before the database calls and released in the outer finally, so it is
     * returned even if executeUpdateDelete throws. endTransaction always runs before that release.
     */
    @Override
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = dao.deleteStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
