/*
 * Reads and writes the cached home message list in message_list, with rows looked up by uuid.
 * updateListAndTotal is the sync path: it reconciles the stored rows with a freshly fetched list,
 * then hands the total on to MessageTotalDao. Methods that are not suspend run synchronously, so
 * under Room's defaults they must be called off the main thread.
 */
package com.quavoro.message.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Upsert
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.MessageTotalModel
import com.quavoro.message.model.SocketHomeMsgUpdateModel

@Dao
interface MessageListDao {
    /**
     * Room emits again whenever message_list changes.
     */
    @Query(value = "SELECT * FROM message_list")
    fun observeMessageList(): LiveData<MutableList<HomeMessageListModel>>

    /**
     * Example: with a, b and c stored and a new list of b and d, a and c are deleted, then b and d
     * are upserted, so the table ends up matching list.
     */
    fun updateListAndTotal(list: MutableList<HomeMessageListModel>, total: MessageTotalModel?) {
        val oldList = getAllMessageList()
        if (oldList.isEmpty()){ insertAll(list) } else {
            val newUuids = list.map { it.uuid }.toSet()
            val oldUuids = oldList.map { it.uuid }
            // Remove the stored rows that are no longer in the new list
            val deleteUuid = oldUuids.toMutableList().apply {
                // removeAll drops every stored uuid found in the new set, leaving only those to
                // delete.
                removeAll(newUuids.toList())
            }
            deleteMessages(deleteUuid)
            upsertAll(list)
        }
        // num is the sum of unreadNum over list, so counts of 2 and 3 give 5; a null total makes
        // updateTotal write back the stored one.
        MessageRoomDatabase.getInstance().messageTotalDao().updateTotal(list.sumOf { it.unreadNum }, total, null)
    }

    /**
     * Upsert a list of messages into the database.
     * If a message with the same ID already exists, it will be replaced.
     */
    @Upsert
    fun upsertAll(message: List<HomeMessageListModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(message: MutableList<HomeMessageListModel>)

    @Query("SELECT * FROM message_list")
    fun getAllMessageList(): MutableList<HomeMessageListModel>

    @Query("SELECT COUNT(*) FROM message_list")
    fun countMessages(): Int

    @Query("SELECT unread_num FROM message_list WHERE uuid = :uuid")
    fun countUnread(uuid: String): Int

    @Query("UPDATE message_list SET unread_num = 0 WHERE uuid = :uuid")
    suspend fun markRead(uuid: String)

    @Query("UPDATE message_list SET toped = :top WHERE uuid = :uuid")
    fun updateTop(uuid: String, top: Boolean)

    @Query("DELETE FROM message_list")
    fun deleteAllMessages()

    @Query("DELETE FROM message_list WHERE uuid in (:uuid) ")
    fun deleteMessages(uuid: MutableList<String>)

    fun updateListAndNum(list: List<HomeMessageListModel>, mote: SocketHomeMsgUpdateModel.NumModel, roomId: List<String>) {
        upsertAll(list)
    }

    @Query("DELETE FROM message_list WHERE uuid = :uuid")
    fun deleteMessage(uuid: String)

    @Query("SELECT EXISTS(SELECT 1 FROM message_list WHERE uuid = :uuid)")
    fun hasMessage(uuid: String): Boolean

    @Query("DELETE FROM message_list")
    fun clearMessageList()
}
