/*
 * Builds placeholder FirstReplyModel objects locally; each instance looks up
 * StudentUserManagerService once at construction.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.model.FirstReplyModel
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 本地占位评论对象的构建。
 */
class LocalReviewCreator {

    val userService: StudentUserManagerService? =
        ServiceManager.get(StudentUserManagerService::class)

    /**
     * Needs no instance: type and questionId, as commentsId, are the only inputs, and all other
     * fields are fixed.
     */
    companion object {
        /**
         * 构建 id 为 -111 的本地占位评论对象。
         */
        fun createLocalReply(
            type: Int,
            questionId: Long,
        ): FirstReplyModel = FirstReplyModel(
            null, "", "", -111L, false, "", type, "0", -1, "", "", "", false,
            commentsId = questionId
        )
    }
}
