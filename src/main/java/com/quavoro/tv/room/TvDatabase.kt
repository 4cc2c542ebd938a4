/*
 * Declares the Room database, which holds only the search history table at schema version 3, and
 * exposes one process-wide instance that is built lazily.
 */
package com.quavoro.tv.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.Room
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.room.search.TVSearchHistoryDao
import com.quavoro.tv.room.search.TVSearchHistoryModel

@Database(
    entities = [
        TVSearchHistoryModel::class,
    ],
    version = 3
)
abstract class TvDatabase : RoomDatabase() {

    abstract fun tvSearchHistoryDao(): TVSearchHistoryDao

    companion object {
        /**
         * SYNCHRONIZED means concurrent first callers all get a single database. The builder adds
         * no migrations.
         */
        val instanceLazy: Lazy<TvDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(KtUtilCode.getApplication(), TvDatabase::class.java, "sxs_tv.db").build()
        }
    }
}
