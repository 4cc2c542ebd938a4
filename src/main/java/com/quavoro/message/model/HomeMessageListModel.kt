/*
 * Describes one entry of the home message list, parsed from JSON by a Moshi-generated adapter and
 * stored as a row of a Room table keyed by uuid. The delivery status stays a raw string.
 * toDeliverStatus turns it into an enum, and isDeliveredOrUnchecked tests two of its raw values.
 * Keys missing from the JSON fall back to the declared defaults for companyName, hotLabel and
 * link.
 */
package com.quavoro.message.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "message_list", primaryKeys = ["uuid"], indices = [Index(unique = true, value = ["uuid"])])
data class HomeMessageListModel(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "content")
    val content: String?,
    @Json(name = "deliver_status")
    val deliverStatus: String,
    @Json(name = "deliver_status_desc")
    val deliverStatusDesc: String,
    @Json(name = "flag")
    val flag: Int,
    @Json(name = "hr_nick_name")
    val hrNickName: String,
    @Json(name = "company_name")
    val companyName: String = "",
    @Json(name = "intern_user_uuid")
    val internUserUuid: String,
    @Json(name = "latest_time")
    val latestTime: Long,
    @Json(name = "hot_lable")
    val hotLabel: Boolean = false,
    @Json(name = "link")
    val link: String = "",
    @Json(name = "logo")
    val logo: String,
    @Json(name = "stype")
    val stype: SType,
    @Json(name = "title")
    val title: String,
    @Json(name = "toped")
    val isTop: Boolean,
    @Json(name = "unread_num")
    val unreadNum: Int,
    @Json(name = "user_uuid")
    val userUuid: String,
) {

    enum class DeliverStatus {
        REJECT, DELIVERED, UNCHECK, CHECKED, NOTIFY, WRITTEN, SUB, BACK, EMPLOYED, NONE,
    }

    /**
     * Moshi matches stype values to these constant names by default, so the names must stay
     * exactly as written. An unlisted value makes parsing fail.
     */
    @Keep
    enum class SType {
        normal_deliver,
        invite_deliver,
        risk,
        notice,
        today_opportunity,
        live,
        treehole,
        qa,
        system_invite_deliver,
        tabloid,
    }

    /**
     * Exact, case-sensitive match on the raw string, so "Delivered" gives false.
     */
    val isDeliveredOrUnchecked: Boolean
        get() = this.deliverStatus == "delivered" || this.deliverStatus == "uncheck"

    fun toDeliverStatus(): DeliverStatus {
        // Both "undeter" and "sub" give SUB. Any other string, including a different case such as
        // "Notify", gives NONE.
        return when (deliverStatus) {
            "notify" -> DeliverStatus.NOTIFY
            "reject" -> DeliverStatus.REJECT
            "uncheck" -> DeliverStatus.UNCHECK
            "undeter" -> DeliverStatus.SUB
            "delivered" -> DeliverStatus.DELIVERED
            "sub" -> DeliverStatus.SUB
            "back" -> DeliverStatus.BACK
            "checked" -> DeliverStatus.CHECKED
            "employed" -> DeliverStatus.EMPLOYED
            "written" -> DeliverStatus.WRITTEN
            else -> DeliverStatus.NONE
        }
    }
}
