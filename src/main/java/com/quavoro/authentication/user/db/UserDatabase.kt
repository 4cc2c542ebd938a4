/*
 * Room database with one UserInfoModel table, exposed through UserDao. Its companion creates the
 * instance on first access, behind a synchronized lazy, so concurrent first callers share one
 * database.
 */
package com.quavoro.authentication.user.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quavoro.authentication.model.UserInfoModel

@Database(entities = [UserInfoModel::class], version = 7, exportSchema = false)
abstract class UserDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {

        private val lazyInstance: Lazy<UserDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DatabaseFactory)

        val instance: UserDatabase get() = lazyInstance.value
    }
}
