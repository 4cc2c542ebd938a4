/*
 * When the cache framework asks it to clear, it empties the message database: first the totals,
 * then every message list row, each through a separate DAO call.
 */
package com.quavoro.message.utils

import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.message.db.MessageRoomDatabase

class MsgDBCacheClearer : AbsCleanableNoneSize() {
    override fun clear() {
        MessageRoomDatabase.getInstance().messageTotalDao()
            .delete()
        MessageRoomDatabase.getInstance().messageListDao()
            .deleteAllMessages()
    }
}
