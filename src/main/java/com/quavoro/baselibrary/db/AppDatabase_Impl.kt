/*
 * Builds the SQLite schema for the Room database at version 1, gives Room the two DAOs and sets up
 * change tracking. Room asks createOpenHelper for the helper. Its delegate creates both tables and
 * Room's master table when the file is new, and starts the invalidation tracker on each open. The
 * tracker watches the same two table names that clearAllTables empties.
 */
package com.quavoro.baselibrary.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.quavoro.baselibrary.db.city.CityADao
import com.quavoro.baselibrary.db.city.CityADao_Impl
import com.quavoro.baselibrary.db.config.AppConfigV2Dao
import com.quavoro.baselibrary.db.config.AppConfigV2Dao_Impl

/**
 * The Room implementation of [AppDatabase] (Room finds it by name): the city list cache and the
 * app config, one table each, in the columns their DAOs read and write.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Built on first use and then reused, so each database instance has one DAO object, which
     * cityDao() returns.
     */
    private val cityADao: CityADao by lazy { CityADao_Impl(this) }

    private val appConfigV2Dao: AppConfigV2Dao by lazy { AppConfigV2Dao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version. A stored file of another version goes through Room's
        // migration handling, where dropAllTables may be used.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `city_a_cache` (`category` TEXT NOT NULL, `detail` TEXT NOT NULL, PRIMARY KEY(`category`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_v2` (`id` INTEGER NOT NULL, `official_email` TEXT, `wechat_public_code` TEXT, `remember_switch` INTEGER, `icon` TEXT, `color` TEXT, `free_day` INTEGER, `open` INTEGER, `items` TEXT, `kx_activity_url` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room keeps this hash in row 42 and compares it with IDENTITY_HASH on later
                // opens. At the same version, a mismatch makes Room refuse the file, so a table
                // change here must come with a new version.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `city_a_cache`")
                db.execSQL("DROP TABLE IF EXISTS `app_config_v2`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Without this call, observers of city_a_cache or app_config_v2 would not learn of
                // writes.
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        // The !! throws if the configuration carries no helper factory.
        return config.sqliteOpenHelperFactory!!.create(configuration)
    }

    /**
     * These names must match the created tables. A table missing here would never notify its
     * observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "city_a_cache", "app_config_v2")

    /**
     * Deletes rows but keeps the tables and the master row, so the identity check still passes on
     * the next open.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("DELETE FROM `city_a_cache`")
        db.execSQL("DELETE FROM `app_config_v2`")
    }

    override fun cityDao(): CityADao = cityADao

    override fun appConfigV2Dao(): AppConfigV2Dao = appConfigV2Dao

    private companion object {
        const val IDENTITY_HASH = "app-database-1"
    }
}
