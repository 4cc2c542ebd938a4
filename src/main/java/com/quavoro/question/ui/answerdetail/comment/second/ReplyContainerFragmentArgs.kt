package com.quavoro.question.ui.answerdetail.comment.second

import android.os.Bundle

/**
 * The reply page's arguments as ReviewContainerDialogFragment puts them: the comment whose replies
 * are shown (key_reply_comment_id) and the commented answer (key_question_id, as the answer page passes it).
 */
class ReplyContainerFragmentArgs(val commentId: Long, val answerId: Long) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ReplyContainerFragmentArgs(bundle.getLong("key_reply_comment_id"), bundle.getLong("key_question_id"))
    }
}
