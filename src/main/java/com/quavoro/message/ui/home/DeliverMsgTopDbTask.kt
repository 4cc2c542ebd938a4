/*
 * Calls the DAO's updateTop with true for the id given at construction.
 */
package com.quavoro.message.ui.home

import com.quavoro.message.db.MessageRoomDatabase

class DeliverMsgTopDbTask(private val id: String) {

    /**
     * The result argument is not read.
     */
    suspend operator fun invoke(result: Any?) {
        MessageRoomDatabase.getDatabase().messageDao().updateTop(true, id)
    }

}
