/*
 * Room database with the DATableModel table at schema version 2, exposing its DAO and one shared
 * instance built on first use from DAHelper's application context.
 */
package com.quavoro.dalibrary.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.dalibrary.DAHelper
import com.quavoro.dalibrary.room.dao.DATableDao
import com.quavoro.dalibrary.room.model.DATableModel
import kotlin.LazyThreadSafetyMode

@Database(entities = [DATableModel::class], version = 2, exportSchema = true)
abstract class DatabaseFactory : RoomDatabase() {

    abstract fun daTableDao(): DATableDao

    companion object {
        /**
         * SYNCHRONIZED lazy, so threads racing on first access build the "da_database" database
         * only once.
         */
        val lazyInstance: DatabaseFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(DAHelper.application, DatabaseFactory::class.java, "da_database")
                .build()
        }
    }
}
