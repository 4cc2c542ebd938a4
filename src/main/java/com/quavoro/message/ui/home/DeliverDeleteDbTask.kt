/*
 * Deletes one message from the local database by the id given at construction.
 */
package com.quavoro.message.ui.home

import com.quavoro.message.db.MessageRoomDatabase

class DeliverDeleteDbTask(private val id: String) {
    /**
     * The argument is ignored; only the stored id is used.
     */
    suspend operator fun invoke(it: Any?) {
        MessageRoomDatabase.getDatabase().messageDao().delete(id)
    }
}
