/*
 * A Room database implementation backing two filter cache tables, filter_intern_v2_cache and
 * filter_company_v2_cache, which share one column layout. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates those tables at schema version 2 and forwards
 * lifecycle events to registered callbacks; the configured SQLite helper factory then wraps it.
 * onOpen records the opened database and starts the invalidation tracker, which watches both
 * tables. Each DAO accessor builds its implementation lazily, once per database instance, using
 * double-checked locking on a volatile field.
 */
package com.quavoro.student.baselibrary.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Dao;
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Dao_Impl;
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Dao;
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Dao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StudentDatabase_Impl extends StudentDatabase {
    public static final int RESERVED_FLAGS = 0;
    /**
     * Written only by companyFilterDao. It is volatile so that a thread reading it outside the
     * lock sees a fully constructed instance.
     */
    public volatile CompanyFilterV2Dao_Impl companyDaoImpl;
    /**
     * Written only by internFilterDao, under the same locking rule as companyDaoImpl.
     */
    public volatile InternFilterV2Dao_Impl internDaoImpl;

    @NonNull
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // 2 is the schema version. The first hash string passed below must equal the one
        // createAllTables writes into room_master_table; otherwise Room treats the stored schema
        // as changed.
        RoomOpenHelper callback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // id is an AUTOINCREMENT primary key, so SQLite assigns it on insert. All other
                // columns are NOT NULL, so inserting a null into any of them fails.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `filter_intern_v2_cache` (`data` TEXT NOT NULL, `desc` TEXT NOT NULL, `intention` INTEGER NOT NULL, `key` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `filter_company_v2_cache` (`data` TEXT NOT NULL, `desc` TEXT NOT NULL, `intention` INTEGER NOT NULL, `key` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row under this id, so running this again
                // overwrites the stored hash instead of adding a row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d74a6113e9ed4fe0555d138fbeec36e')");
            }

            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room calls this during destructive fallback migration; the tables are then
                // rebuilt by createAllTables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `filter_intern_v2_cache`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `filter_company_v2_cache`");
                // mCallbacks may be null when no callbacks were registered, so each notification
                // loop guards against that.
                List<? extends RoomDatabase.Callback> list = StudentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback onDestructiveMigration : list) {
                        onDestructiveMigration.onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only for a newly created database, after createAllTables has built the
                // schema.
                List<? extends RoomDatabase.Callback> list = StudentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback onCreate : list) {
                        onCreate.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set first so that the tracker initialised next, and the user
                // callbacks after it, all work against this opened database.
                StudentDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                StudentDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = StudentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback onOpen : list) {
                        onOpen.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room removes its FTS sync triggers before running any migration.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @NonNull
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected columns for the intern table. id has primary-key position 1; the other
                // columns use 0, meaning they are not part of the key.
                HashMap hashMap = new HashMap(5);
                hashMap.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                hashMap.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                hashMap.put("intention", new TableInfo.Column("intention", "INTEGER", true, 0, null, 1));
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Empty foreign-key and index sets: an index added to this table outside Room
                // makes validation fail.
                TableInfo tableInfo = new TableInfo("filter_intern_v2_cache", hashMap, new HashSet(0), new HashSet(0));
                // Reads the table's actual schema from the open database so it can be compared
                // with the expected one.
                TableInfo read = TableInfo.Companion.read(supportSQLiteDatabase, "filter_intern_v2_cache");
                // A mismatch returns at once, so the company table is not checked and the message
                // describes only this table.
                if (!tableInfo.equals(read)) {
                    StringBuilder sb = new StringBuilder("filter_intern_v2_cache(com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Model).\n Expected:\n");
                    sb.append(tableInfo);
                    sb.append("\n Found:\n");
                    sb.append(read);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                hashMap2.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                hashMap2.put("intention", new TableInfo.Column("intention", "INTEGER", true, 0, null, 1));
                hashMap2.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo2 = new TableInfo("filter_company_v2_cache", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.Companion.read(supportSQLiteDatabase, "filter_company_v2_cache");
                // A valid result comes only when both tables match. Example: a desc column that
                // became nullable turns notNull false in the table read from disk, which breaks
                // equality here.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                StringBuilder sb2 = new StringBuilder("filter_company_v2_cache(com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Model).\n Expected:\n");
                sb2.append(tableInfo2);
                sb2.append("\n Found:\n");
                sb2.append(read2);
                return new RoomOpenHelper.ValidationResult(false, sb2.toString());
            }
        }, "4d74a6113e9ed4fe0555d138fbeec36e", "29d4a7cc0770f1f527d08eccdb69e077");
        // Uses the configured name; a null name gives an in-memory database under
        // SupportSQLiteOpenHelper rules.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(callback);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final void clearAllTables() {
        // Opens the database first if it is not yet open. Rows are deleted but the tables stay.
        // Because the ids are AUTOINCREMENT, new rows continue numbering after the highest id used
        // before the delete.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `filter_intern_v2_cache`");
        db.execSQL("DELETE FROM `filter_company_v2_cache`");
    }

    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; both cache tables are tracked, so writes to either notify
        // observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "filter_intern_v2_cache", "filter_company_v2_cache");
    }

    @NonNull
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(InternFilterV2Dao.class, Collections.emptyList());
        hashMap.put(CompanyFilterV2Dao.class, Collections.emptyList());
        return hashMap;
    }

    @NonNull
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so an empty set is returned.
        return new HashSet();
    }

    @NonNull
    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined; schema changes must come from manual migrations or
        // destructive fallback.
        return new ArrayList();
    }

    @Override
    public final InternFilterV2Dao internFilterDao() {
        InternFilterV2Dao_Impl internFilterV2Dao_Impl;
        // The fast path reads the volatile field without locking once the DAO exists.
        if (this.internDaoImpl != null) {
            return this.internDaoImpl;
        }
        // The field is checked again inside the lock, so two threads racing on the first call both
        // receive the same instance.
        synchronized (this) {
            if (this.internDaoImpl == null) {
                this.internDaoImpl = new InternFilterV2Dao_Impl(this);
            }
            internFilterV2Dao_Impl = this.internDaoImpl;
        }
        return internFilterV2Dao_Impl;
    }

    @Override
    public final CompanyFilterV2Dao companyFilterDao() {
        CompanyFilterV2Dao_Impl companyFilterV2Dao_Impl;
        // Same lazy, double-checked creation as internFilterDao, applied to the company DAO.
        if (this.companyDaoImpl != null) {
            return this.companyDaoImpl;
        }
        synchronized (this) {
            if (this.companyDaoImpl == null) {
                this.companyDaoImpl = new CompanyFilterV2Dao_Impl(this);
            }
            companyFilterV2Dao_Impl = this.companyDaoImpl;
        }
        return companyFilterV2Dao_Impl;
    }
}
