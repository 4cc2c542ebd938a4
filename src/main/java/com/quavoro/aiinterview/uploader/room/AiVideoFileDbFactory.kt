/*
 * Room database of AiVideoFile rows, reached through db, which builds one instance on first access
 * using the application context.
 */
package com.quavoro.aiinterview.uploader.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.ktutils.getApp

@Database(entities = [AiVideoFile::class], version = 1, exportSchema = false)
abstract class AiVideoFileDbFactory : RoomDatabase() {

    abstract fun getVideoFileDao(): VideoFileDao

    companion object {
        private val dbLazy = lazy {
            // With destructive fallback, a version change that has no migration drops and
            // recreates the tables, so stored rows are lost.
            Room.databaseBuilder(getApp().applicationContext, AiVideoFileDbFactory::class.java, "sxs_video_file_data.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }
        val db
            get() = dbLazy.value
    }
}
