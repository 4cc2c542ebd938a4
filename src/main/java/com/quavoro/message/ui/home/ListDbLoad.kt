/*
 * Asks the message DAO to load the list for the held model's id.
 */
package com.quavoro.message.ui.home

import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.model.HomeMessageListModel
import kotlinx.coroutines.CoroutineScope

class ListDbLoad(private val model: HomeMessageListModel) {

    /**
     * The scope parameter is not used by the body.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        MessageRoomDatabase.getDatabase().messageDao().loadList(model.id)
    }
}
