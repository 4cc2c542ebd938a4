package com.quavoro.message.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import com.quavoro.message.model.MessageTotalModel
import com.quavoro.message.model.SocketHomeMsgUpdateModel

@Dao
interface MessageTotalDao {
    @Query(value = "SELECT * FROM message_total")
    fun observeTotal(): LiveData<MessageTotalModel>

    /**
     * Insert total into the database.
     * If a total with the same ID already exists, it will be replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(total: MessageTotalModel)

    /**
     * Clears the table before inserting, so getTotal's LIMIT 1 sees only this total. With
     * numModel, total.list is also upserted, and room_id is split on commas.
     */
    fun updateTotal(num: Int, total: MessageTotalModel?, numModel: SocketHomeMsgUpdateModel.NumModel?) {
        // Without a new total the stored one is written back.
        val next = total ?: MessageRoomDatabase.getInstance().messageTotalDao().getTotal() ?: return
        MessageRoomDatabase.getInstance().messageTotalDao().clearTotal()
        MessageRoomDatabase.getInstance().messageTotalDao().insertAll(next)
        numModel?.let {
            MessageRoomDatabase.getInstance().messageListDao()
                .updateListAndNum(list = next.list, mote = it, roomId = it.room_id.split(","))
        }
    }

    @Query("DELETE FROM message_total")
    fun clearTotal()

    /**
     * Null when the table is empty.
     */
    @Query("SELECT * FROM message_total LIMIT 1")
    fun getTotal(): MessageTotalModel?

    @Query("DELETE FROM message_total")
    fun delete()
}
