package com.quavoro.message_export

/**
 * Unread total of the message tab, with the newest message for the bubble over the tab.
 */
data class TotalNumModel(
    @JvmField val messageNum: Int = 0,
    @JvmField val latestType: Int = 0,
    @JvmField val latestMessage: String? = null,
    @JvmField val latestTime: Long = 0L,
)
