/*
 * Models one reply in an answer's comment list for Moshi's generated adapter; showMoreBtn, num and
 * doLiking are mutable, and equality and hashing rest on id alone.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ReplyCommon(
    open val id: Long,
    open val headUrl: String,
    open val nickName: String,
    open val content: String,
    open val time: String,
    open var showMoreBtn: Boolean = false,
    open val isPraise: Boolean,
    open val role: Int,
    open val praiseNum: String,
    open val commentsId: Long,
    open val userUuid: String,
    open var num: Int,
    open val isAnswerOwner: Boolean,
    open var doLiking: Boolean = false // 是否正在执行点赞操作的标记
) {
    open fun setDoLiking() {
        doLiking = true // 设置正在执行点赞操作
    }

    /**
     * Other fields are ignored, so a reply still matches after its flags or num change.
     */
    override fun equals(other: Any?): Boolean {
        return other is ReplyCommon && other.id == this.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}
