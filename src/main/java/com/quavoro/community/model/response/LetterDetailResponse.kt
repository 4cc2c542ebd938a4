package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LetterDetailResponse(
    /**
     * 前一个数据的post_id
     */
    @Json(name = "after_post_id")
    val afterPostId: Long,
    /**
     * 后一个数据的post_id
     */
    @Json(name = "before_post_id")
    val beforePostId: Long,
    /**
     * 是否可以回复
     */
    @Json(name = "can_reply")
    val canReply: Boolean,
    /**
     * 1-看到公开的信(z状态为审核通过)，2-看到公开的信(状态为审核不通过),3审核中
     */
    @Json(name = "check_status")
    val checkStatus: Int,
    /**
     * 信的颜色，如#FFFFF69D
     */
    @Json(name = "color")
    val color: String,
    /**
     * 内容
     */
    @Json(name = "content")
    val content: String,
    /**
     * 发信者
     */
    @Json(name = "from")
    val from: String,
    /**
     * 发信者头像地址
     */
    @Json(name = "from_head_url")
    val fromHeadUrl: String,
    /**
     * 是否是自己写的信
     */
    @Json(name = "is_owner")
    val isOwner: Boolean,
    /**
     * 是否可以发自定义表情了
     */
    @Json(name = "is_send_face")
    val isSendFace: Boolean,
    /**
     * 信纸url
     */
    @Json(name = "paper_url")
    val paperUrl: String,
    /**
     * 信的id
     */
    @Json(name = "post_id")
    val postId: Long,
    /**
     * 用户是否可以回复，原因看status
     */
    @Json(name = "user_can_reply")
    val userCanReply: Boolean,
    /**
     * 发信者uuid
     */
    @Json(name = "user_uuid")
    val userUuid: String,
    /**
     * 用户状态
     * 0-正常，1-拉黑了写信人，2-被写信人拉黑，3-公开信内容不通过 ，4-公开信尚未审核，5-不允许/没权限查看此公开信
     */
    @Json(name = "status") var status: Int,
    /**
     * 发信者ip属地城市
     */
    @Json(name = "ip_city")
    val ipCity: String
) {
    /**
     * The id the letter is kept under in the local cache (the adapter reads and writes it as
     * "cacheId"); a letter read from the server without one is kept under its true post id.
     */
    @Json(ignore = true)
    var cacheId: Long = 0

    /**
     * The letter screen's names for the fields above: the owner's review state (check_status, set to 0 there when the
     * owner's content is empty), whether the letter may be seen (not status 5) and answered (user_can_reply), and
     * the content the owner sees.
     */
    @Json(ignore = true)
    var ownerState: Int = checkStatus
    val canView: Boolean get() = getGuestState() != GuestState.NO_PERMISSION
    val allowInteract: Boolean get() = userCanReply
    val ownerContent: String get() = content

    fun defaultCacheId(): Long = if (cacheId != 0L) cacheId else truePostId

    // Falls back to the last known id when postId is not set
    var truePostId = 0L
        get() {
            // A positive postId always wins and is stored, so a later fillTruePostId call has no
            // effect.
            if (postId > 0) {
                field = postId
            }
            return field
        }

    /**
     * Only the first non-zero fill sticks: with postId 0, fill(42) then fill(7) leaves truePostId
     * at 42.
     */
    fun fillTruePostId(truePostId: Long) {
        if (this.truePostId == 0L) {
            this.truePostId = truePostId
        }
    }

    enum class OwnerState {
        PASS,
        NOT_PASS,
        PENDING,
        UNKNOWN,
    }

    enum class GuestState {
        NORMAL,
        BLACK_AUTHOR,
        BLACKLISTED_BY_AUTHOR,
        NOT_PASS,
        PENDING,
        NO_PERMISSION,
        UNKNOWN,
    }

    /**
     * checkStatus values outside 1–3 map to UNKNOWN, not to an error.
     */
    fun getOwnerState() = when (checkStatus) {
        1 -> OwnerState.PASS
        2 -> OwnerState.NOT_PASS
        3 -> OwnerState.PENDING
        else -> OwnerState.UNKNOWN

    }

    /**
     * Codes 0–5 follow the status list above; any other code yields UNKNOWN.
     */
    fun getGuestState() = when (status) {
        0 -> GuestState.NORMAL
        1 -> GuestState.BLACK_AUTHOR
        2 -> GuestState.BLACKLISTED_BY_AUTHOR
        3 -> GuestState.NOT_PASS
        4 -> GuestState.PENDING
        5 -> GuestState.NO_PERMISSION
        else -> GuestState.UNKNOWN
    }

    /**
     * True only when this user blocked the writer (1), not when the writer blocked them (2).
     */
    @Json(ignore = true)
    val isBlack: Boolean
        get() = status == 1
}
