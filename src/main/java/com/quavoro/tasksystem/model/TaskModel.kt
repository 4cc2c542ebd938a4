/*
 * Holds a task list as parsed by Moshi, with each Task keeping the server's raw strings and epoch
 * times. Helper methods turn those strings into enums or yes/no checks. One status field serves
 * both task kinds, so its meaning depends on taskType: read getTaskTypeEnum before choosing
 * getNormalStatus or getSignStatus. The classes are Parcelable so tasks can be passed between
 * Android components.
 */
package com.quavoro.tasksystem.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Moshi's generated adapter uses the constructor defaults, so a missing key gives an empty string,
 * zero or an empty list instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class TaskModel(
    @Json(name = "uuid") val uuid: String = "",
    @Json(name = "taskName") val taskName: String = "",
    @Json(name = "taskList") val taskList: List<Task> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Task(
        @Json(name = "canRequest") val canRequest: Boolean = false, // 是否可申请
        @Json(name = "taskType") val taskType: String = "", // normal（普通任务） / sign（打卡任务）
        @Json(name = "img") val img: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "title") val title: String = "",
        @Json(name = "status") val status: String = "", // NORMAL: unfinish / unreceive / received | SIGN: unclaimed / unreceive / received / claimed
        @Json(name = "url") val url: String = "",
        @Json(name = "taskId") val taskId: String = "",
        @Json(name = "rewardType") val rewardType: String = "", // 如 certificate
        @Json(name = "taskStatus") val taskStatus: String = "", // 如 doing
        @Json(name = "day") val day: Int = 0, // 累计打卡天数
        @Json(name = "signData") val signData: List<SignData> = emptyList(), // 打卡数据
        @Json(name = "taskReceiveStartTime") val taskReceiveStartTime: Long = 0L, // 任务领取开始时间
        @Json(name = "taskReceiveEndTime") val taskReceiveEndTime: Long = 0L, // 任务领取截止时间
        @Json(name = "taskEndTime") val taskEndTime: Long = 0L, // 任务截止时间
        @Json(name = "taskStartTime") val taskStartTime: Long = 0L, // 任务开始时间
        @Json(name = "rewardReceiveStartTime") val rewardReceiveStartTime: Long = 0L, // 奖励领取开始时间
        @Json(name = "rewardReceiveEndTime") val rewardReceiveEndTime: Long = 0L, // 奖励领取结束时间
        @Json(name = "description") val description: String = "",
        @Json(name = "signIndex") val signIndex: Int = 0, // 当前可打卡的顺序
    ): Parcelable {

        // Matching is exact and case-sensitive. A sign task's "unclaimed" or "claimed" falls
        // through to UNKNOWN here, and so does the empty default.
        fun getNormalStatus(): NormalStatus {
            return when (status) {
                "unfinish" -> NormalStatus.UNFINISH
                "unreceive" -> NormalStatus.UNRECEIVE
                "received" -> NormalStatus.RECEIVED
                else -> NormalStatus.UNKNOWN
            }
        }

        // The sign-task mapping shares "unreceive" and "received" with the normal one, but a
        // normal task's "unfinish" gives UNKNOWN.
        fun getSignStatus(): SignStatus {
            return when (status) {
                "unclaimed" -> SignStatus.UNCLAIMED
                "unreceive" -> SignStatus.UNRECEIVE
                "received" -> SignStatus.RECEIVED
                "claimed" -> SignStatus.CLAIMED
                else -> SignStatus.UNKNOWN
            }
        }

        // Any other value, such as "Normal" or an empty string, gives UNKNOWN, so callers need to
        // handle a third case.
        fun getTaskTypeEnum(): TaskType {
            return when (taskType) {
                "normal" -> TaskType.NORMAL
                "sign" -> TaskType.SIGN
                else -> TaskType.UNKNOWN
            }
        }

        fun isDoing(): Boolean {
            return taskStatus == "doing"
        }

        fun isCertificate(): Boolean {
            return rewardType == "certificate"
        }

        fun isUnclaimed(): Boolean {
            return status == "unclaimed"
        }

        // Compares current wall-clock milliseconds with taskReceiveEndTime, so both must be epoch
        // milliseconds. If the field is missing, it defaults to 0 and any current time is later,
        // so the task reads as expired. A time exactly equal to the end still counts as open.
        fun isTaskReceiveExpired(): Boolean {
            return Date().time > taskReceiveEndTime
        }

        // One entry in a sign task's signData list, giving that day's sign state and the link to
        // open.
        @JsonClass(generateAdapter = true)
        @Parcelize
        @SuppressLint("ParcelCreator")
        data class SignData(
            @Json(name = "day") val day: Int = 0, // 连续打卡天数
            @Json(name = "isSign") val isSign: Boolean = false, // 是否已签到
            @Json(name = "signDay") val signDay: Long = 0L,
            @Json(name = "signUrl") val signUrl: String = "", // 签到地址
            @Json(name = "subId") val subId: String = "", // 打卡id
            @Json(name = "canSign") val canSign: Boolean = false, // 是否可打卡
        ): Parcelable

        enum class NormalStatus {
            UNFINISH, // 未完成
            UNRECEIVE, // 未领取
            RECEIVED, // 已领取
            UNKNOWN;
        }

        // UNKNOWN also covers unmatched strings, so a when over this enum needs a branch for it.
        enum class SignStatus {
            UNCLAIMED, // 未签到
            CLAIMED, // 已签到
            UNRECEIVE, // 未领取
            RECEIVED, // 已领取
            UNKNOWN;
        }

        enum class TaskType {
            NORMAL, // 普通
            SIGN, // 打卡
            UNKNOWN;
        }

    }

}
