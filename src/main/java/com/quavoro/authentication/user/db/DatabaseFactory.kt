/*
 * Builds the Room UserDatabase from the application context. Being a function object, it is passed
 * to UserDatabase's lazy holder.
 */
package com.quavoro.authentication.user.db

import androidx.room.Room
import appcontext.AppContextHolder

internal object DatabaseFactory : () -> UserDatabase {

    override fun invoke(): UserDatabase {
        val appContext = AppContextHolder.context.applicationContext
        // Room's fallbackToDestructiveMigration recreates the tables when the stored schema
        // version differs and no migration exists, so stored users are dropped.
        return Room.databaseBuilder(appContext, UserDatabase::class.java, "sxs_user.db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
