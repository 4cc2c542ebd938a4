/*
 * Implements a Room database holding a single table, sxs_da_table, and hands out its DAO. Room
 * calls createOpenHelper to build an open helper around the inner delegate; that delegate creates,
 * drops, validates and prepares the table when the file is opened. The DAO is created lazily, once
 * per database instance, and shared by all callers. The column list in the CREATE statement and
 * the one checked in onValidateSchema must stay in step, or opening fails validation.
 */
package com.quavoro.dalibrary.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quavoro.dalibrary.room.dao.DATableDao;
import com.quavoro.dalibrary.room.dao.DATableDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseFactory_Impl extends DatabaseFactory {
    public static final int INIT_MARKER = 0;
    /**
     * Volatile so a DAO published under the lock in daTableDao is fully visible to threads that
     * read it without locking.
     */
    public volatile DATableDao_Impl daTableDao;

    /**
     * Supplies the schema work RoomOpenHelper runs when it creates, opens or migrates the database
     * file.
     */
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {

        public OpenHelperDelegate() {
            // Schema version 6; RoomOpenHelper compares it with the file's stored version to
            // decide between creating and migrating.
            super(6);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // Every column except _id is NOT NULL with a default of empty text or 0, so an insert
            // that omits a column still succeeds.
            frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `sxs_da_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` TEXT NOT NULL DEFAULT '', `user_uuid` TEXT NOT NULL DEFAULT '', `version` TEXT NOT NULL DEFAULT '', `version_code` INTEGER NOT NULL DEFAULT 0, `channel` TEXT NOT NULL DEFAULT '', `event_type` TEXT NOT NULL DEFAULT '', `event_id` TEXT NOT NULL DEFAULT '', `page` TEXT NOT NULL DEFAULT '', `time` INTEGER NOT NULL DEFAULT 0, `content_id` TEXT NOT NULL DEFAULT '', `from` TEXT NOT NULL DEFAULT '', `ext_value` TEXT NOT NULL DEFAULT '', `ext_value1` TEXT NOT NULL DEFAULT '', `ext_value2` TEXT NOT NULL DEFAULT '', `utm_source` TEXT NOT NULL DEFAULT '', `utm_campaign` TEXT NOT NULL DEFAULT '', `ab_test_id` TEXT NOT NULL DEFAULT '', `ab_group_id` TEXT NOT NULL DEFAULT '')");
            frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash in a fixed row with id 42; RoomOpenHelper compares it on
            // later opens with the hash passed in createOpenHelper.
            frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c79afa5db035e2f65fdf7889ee92cbe')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // Only the one entity table is dropped; room_master_table is left in place.
            frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `sxs_da_table`");
            List callbacks = DatabaseFactory_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            List callbacks = DatabaseFactory_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // The invalidation tracker is set up against the open connection before the callbacks
            // run, so table-change observation is ready once the database is open.
            DatabaseFactory_Impl.this.internalInitInvalidationTracker(frameworkSQLiteDatabase);
            List callbacks = DatabaseFactory_Impl.this.mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // Removes any FTS sync triggers before migrations run.
            DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // Builds the expected schema; Column arguments are name, type, NOT NULL flag,
            // primary-key position and default value, with _id as the only key column at position
            // 1.
            HashMap hashMap = new HashMap(19);
            hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
            hashMap.put("mid", new TableInfo.Column("mid", "TEXT", true, 0, "''", 1));
            hashMap.put("user_uuid", new TableInfo.Column("user_uuid", "TEXT", true, 0, "''", 1));
            hashMap.put("version", new TableInfo.Column("version", "TEXT", true, 0, "''", 1));
            hashMap.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, "0", 1));
            hashMap.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, "''", 1));
            hashMap.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0, "''", 1));
            hashMap.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, "''", 1));
            hashMap.put("page", new TableInfo.Column("page", "TEXT", true, 0, "''", 1));
            hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", 1));
            hashMap.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 0, "''", 1));
            hashMap.put("from", new TableInfo.Column("from", "TEXT", true, 0, "''", 1));
            hashMap.put("ext_value", new TableInfo.Column("ext_value", "TEXT", true, 0, "''", 1));
            hashMap.put("ext_value1", new TableInfo.Column("ext_value1", "TEXT", true, 0, "''", 1));
            hashMap.put("ext_value2", new TableInfo.Column("ext_value2", "TEXT", true, 0, "''", 1));
            hashMap.put("utm_source", new TableInfo.Column("utm_source", "TEXT", true, 0, "''", 1));
            hashMap.put("utm_campaign", new TableInfo.Column("utm_campaign", "TEXT", true, 0, "''", 1));
            hashMap.put("ab_test_id", new TableInfo.Column("ab_test_id", "TEXT", true, 0, "''", 1));
            hashMap.put("ab_group_id", new TableInfo.Column("ab_group_id", "TEXT", true, 0, "''", 1));
            // The two empty sets state that the table has no foreign keys and no indices, and the
            // comparison below checks both against the real table.
            HashSet hashSet = new HashSet(0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo tableInfo = new TableInfo("sxs_da_table", hashMap, hashSet, hashSet2);
            // Reads the table's actual structure from the open file so it can be compared with the
            // expected one.
            TableInfo read = TableInfo.read(frameworkSQLiteDatabase, "sxs_da_table");
            if (tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // On a mismatch, validation fails with a message that prints the expected and found
            // table descriptions.
            return new RoomOpenHelper.ValidationResult(false, "sxs_da_table(com.quavoro.dalibrary.room.model.DATableModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }

    @Override // com.quavoro.dalibrary.room.DatabaseFactory
    public DATableDao daTableDao() {
        DATableDao_Impl dATableDao_Impl;
        // Double-checked locking: the unsynchronized read serves the common case, and the second
        // check under the lock stops two threads from each creating a DAO.
        if (this.daTableDao != null) {
            return this.daTableDao;
        }
        synchronized (this) {
            if (this.daTableDao == null) {
                this.daTableDao = new DATableDao_Impl(this);
            }
            dATableDao_Impl = this.daTableDao;
        }
        return dATableDao_Impl;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Deletes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `sxs_da_table`");
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The tracker watches only sxs_da_table and is given no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "sxs_da_table");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate runs the schema work, and the two hashes let RoomOpenHelper check that the
        // stored schema matches this code.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(), "8c79afa5db035e2f65fdf7889ee92cbe", "4a046b5a202dbb5db662cf73784fa96e");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.Companion.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name)
                .callback(roomOpenHelper)
                .build();
        // The factory taken from Room's configuration builds the helper, with RoomOpenHelper set
        // as its open callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public List getAutoMigrations(Map linkedHashMap) {
        // No auto-migrations are declared, so any version change relies on migrations supplied to
        // the database builder.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is listed with an empty list because it needs no type converters.
        hashMap.put(DATableDao.class, Collections.emptyList());
        return hashMap;
    }
}
