package com.quavoro.message.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * Unread totals of the message tab (GET message/total/num), kept as the single row of
 * message_total: the list's unread sum, the newest message for the tab bubble, the interaction
 * counts (community, Q&A) and the risk notice.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "message_total")
data class MessageTotalModel(
    @PrimaryKey val id: Int = 0,
    val total: Int = 0,
    val latestType: Int = 0,
    val latestMessage: String? = null,
    val latestTime: Long = 0L,
    val communityNum: Int = 0,
    val qaUnreadNum: QaUnreadNum? = null,
    val riskInfo: RiskInfo? = null,
) {
    /** Rows sent with the totals by the socket; not stored. */
    @Ignore
    var list: List<HomeMessageListModel> = emptyList()

    @JsonClass(generateAdapter = true)
    data class QaUnreadNum(
        val total: Int,
        val answer: Int,
        val praise: Int,
        val focus: Int,
        val system: Int,
    )

    @JsonClass(generateAdapter = true)
    data class RiskInfo(
        val bubble: String,
        val lastTimestamp: Long,
        val riskNum: Int,
    )
}
