package com.quavoro.tv.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quavoro.student.user.ui.guide.step2.GuideStep2Factory
import com.quavoro.tv.room.search.TVSearchHistoryDao
import com.quavoro.tv.room.search.TVSearchHistoryModel

/**
 * Version 3 must match the version passed to RoomOpenHelper.Delegate in TvDatabase_Impl.
 */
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
         * SYNCHRONIZED makes concurrent first accesses share a single database instance.
         */
        val instanceLazy: Lazy<TvDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, GuideStep2Factory(29))
    }
}
