/*
 * Room database holding the city and app-config tables, opened once per process through a lazily
 * built singleton that exposes the DAO accessors.
 */
package com.quavoro.baselibrary.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.baselibrary.db.city.CityADao
import com.quavoro.baselibrary.db.city.CityAModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.baselibrary.db.config.AppConfigV2Dao
import com.quavoro.baselibrary.db.config.AppConfigV2Model

@Database(
    entities = [
        CityAModel::class,
        AppConfigV2Model::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun cityDao(): CityADao

    abstract fun appConfigV2Dao(): AppConfigV2Dao

    companion object {

        /**
         * Built on the first getInstance call with the application context, and
         * allowMainThreadQueries lets DAO calls run on the main thread without Room throwing.
         */
        private val databaseLazy = lazy {
            Room.databaseBuilder(KtUtilCode.getApplication(), AppDatabase::class.java, "sxs-android-app")
                .allowMainThreadQueries()
                .build()
        }

        fun getInstance(): AppDatabase {
            return databaseLazy.value
        }
    }
}
