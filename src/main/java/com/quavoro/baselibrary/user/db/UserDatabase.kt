/*
 * Room database of UserInfoModel rows. It is opened once and shared through the companion's db
 * property.
 */
package com.quavoro.baselibrary.user.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.baselibrary.model.UserInfoModel
import com.quavoro.ktutils.appContext

@Database(entities = [UserInfoModel::class], exportSchema = false, version = 4)
abstract class UserDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        /**
         * The synchronized lazy builds a single instance even when several threads ask at once. A
         * version change wipes the tables instead of migrating them.
         */
        val db: UserDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(appContext().applicationContext, UserDatabase::class.java, "sxs_user.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
