/*
 * Defines the Room database that holds the message list, total and drafts, opened once per process
 * under a name tied to the current user.
 */
package com.quavoro.message.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.MessageDraftModel
import com.quavoro.message.model.MessageTotalModel
import com.quavoro.student.user_export.StudentUserManagerService

@Database(
    entities = [HomeMessageListModel::class, MessageTotalModel::class, MessageDraftModel::class,],
    version = 1,
    exportSchema = false,
)
abstract class MessageRoomDatabase : RoomDatabase() {
    abstract fun messageListDao(): MessageListDao
    abstract fun messageTotalDao(): MessageTotalDao
    abstract fun messageDraftDao(): MessageDraftDao

    companion object {
        /**
         * Built only on first access.
         */
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The name is fixed at first build; without user info the uuid interpolates as the
            // text null, and a later change of user keeps the same instance.
            val builder = Room.databaseBuilder(
                KtUtilCode.getApplication(),
                MessageRoomDatabase::class.java,
                "message_database_${StudentUserManagerService.getService()?.getUserInfo()?.uuid}"
            )
            builder.build()
        }

        @JvmStatic
        fun getInstance(): MessageRoomDatabase {
            return instanceLazy
        }
    }
}
