/*
 * Lets Kotlin callers write MessageRoomDatabase.instance for the shared database.
 */
package com.quavoro.message.db

val MessageRoomDatabase.Companion.instance: MessageRoomDatabase
    get() = getInstance()
