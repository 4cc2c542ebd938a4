/*
 * Declares the Room database holding the user_Info entity at schema version 8 and exposes one
 * lazily built, process-wide instance stored in a file named user_info.
 */
package com.quavoro.student.user.user.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.student.user_export.StudentUserInfoModel

@Database(entities = [StudentUserInfoModel::class], version = 8)
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    companion object {
        // Single shared database instance, created on first use
        val instance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // Main-thread queries are allowed, and the destructive fallback drops and recreates
            // tables when no migration path exists, losing stored rows.
            Room.databaseBuilder(KtUtilCode.application, UserDatabase::class.java, "user_info")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance() = instance.value
    }
}
