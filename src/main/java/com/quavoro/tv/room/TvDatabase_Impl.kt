/*
 * Implements TvDatabase for Room. It opens the SQLite file through the configured open-helper
 * factory, creates or validates the single search history table, and hands out one lazily built
 * DAO. RoomOpenHelper drives the delegate: it calls createAllTables on a fresh file, onPreMigrate
 * and onPostMigrate around migrations, onValidateSchema to compare the table on disk with the
 * expected shape, and onOpen to start invalidation tracking. The identity hash stored in
 * room_master_table is compared with the one passed to RoomOpenHelper, so a schema mismatch is
 * caught on open.
 */
package com.quavoro.tv.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.quavoro.tv.room.search.TVSearchHistoryDao
import com.quavoro.tv.room.search.TVSearchHistoryDao_Impl

@Suppress("ktlint")
class TvDatabase_Impl : TvDatabase() {

    /**
     * Built on the first call to tvSearchHistoryDao and reused afterwards. The default lazy is
     * synchronized, so this database has one DAO instance.
     */
    private val tvSearchHistoryDaoLazy: Lazy<TVSearchHistoryDao> = lazy { TVSearchHistoryDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 3 given to Delegate is the schema version and must match the version in TvDatabase's
        // @Database annotation.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // content defaults to empty text and _id auto-increments. The unique index on
                // content makes inserting an existing search term a conflict, so the DAO's
                // conflict strategy decides the outcome.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tv_search_history_table` (`content` TEXT NOT NULL DEFAULT '', `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tv_search_history_table_content` ON `tv_search_history_table` (`content`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 stores the schema's identity hash, which must equal the first hash passed
                // to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73ea769fe24c9407107c79bd47588a76')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Only the entity table is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `tv_search_history_table`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                // Do nothing
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Starts the invalidation tracker on this connection, so observers of
                // tv_search_history_table hear about writes.
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Builds the expected table shape (2 columns, no foreign keys, 1 unique ascending
            // index) and compares it with TableInfo.read from the file. Any difference fails
            // validation, and the message includes both descriptions.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsTvSearchHistoryTable: MutableMap<String, TableInfo.Column> = HashMap(2)
                // The Column arguments are name, type, not-null, primary-key position (0 means not
                // part of the key) and default value.
                _columnsTvSearchHistoryTable.put("content", TableInfo.Column("content", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsTvSearchHistoryTable.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTvSearchHistoryTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesTvSearchHistoryTable: MutableSet<TableInfo.Index> = HashSet(1)
                _indicesTvSearchHistoryTable.add(TableInfo.Index("index_tv_search_history_table_content", true, listOf("content"), listOf("ASC")))
                val _infoTvSearchHistoryTable: TableInfo = TableInfo("tv_search_history_table", _columnsTvSearchHistoryTable, _foreignKeysTvSearchHistoryTable, _indicesTvSearchHistoryTable)
                val _existingTvSearchHistoryTable: TableInfo = TableInfo.read(db, "tv_search_history_table")
                if (!_infoTvSearchHistoryTable.equals(_existingTvSearchHistoryTable)) {
                    return RoomOpenHelper.ValidationResult(false, "tv_search_history_table(com.quavoro.tv.room.search.TVSearchHistoryModel).\n" + " Expected:\n" + _infoTvSearchHistoryTable + "\n" + " Found:\n" + _existingTvSearchHistoryTable)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "73ea769fe24c9407107c79bd47588a76", "7ea35bb951edc74951b2f0b6bc3762fb")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The !! throws if the configuration carries no open-helper factory.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Empty because no auto-migrations or specs are declared.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // The DAO is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(TVSearchHistoryDao::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        // Only tv_search_history_table is tracked, with no shadow tables or views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tv_search_history_table")
    }

    override fun clearAllTables() {
        // Deletes all rows from the table. The false flag means no foreign-key handling is needed,
        // which matches a schema that has no foreign keys.
        performClear(false, "tv_search_history_table")
    }

    override fun tvSearchHistoryDao(): TVSearchHistoryDao = tvSearchHistoryDaoLazy.value
}
