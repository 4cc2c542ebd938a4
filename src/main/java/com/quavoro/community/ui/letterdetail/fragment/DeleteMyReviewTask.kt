/*
 * Deletes one of the user's own comments or replies through the API while showing a progress
 * message. It then updates the local comment database according to the request type and moves
 * selectedIndex back.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.api.api
import com.quavoro.community.model.request.PrivateDeleteRequest
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase

internal suspend fun LetterDetailFragmentVM.deleteMyReview(request: PrivateDeleteRequest, targetId: Long) {
    showProgress("处理中")
    // This call is awaited first, so if it throws, neither the database nor selectedIndex is
    // changed.
    api.deleteLetter(request)
    val deleteIndex = when (request.type) {
        2 -> {
            // For type 2, the DAO's result becomes deleteIndex. For example, a result of 3 moves a
            // selectedIndex of 10 to 10 - (3 + 1) = 6.
            LetterCommentDatabase.getInstance().getTreeHoleCommentDao().updateCommentCount(request.treeHoleId, request.replyId)
        }

        3 -> {
            // For type 3, the reply is removed through the DAO with a callback. deleteIndex stays
            // 0, so the selection drops by one.
            LetterCommentDatabase.getInstance().getTreeHoleReplyDao()
                .deleteRepliesWithCallback(
                    request.treeHoleId,
                    targetId,
                    request.replyId,
                    LetterDetailFragmentCallback(this@deleteMyReview, 0)
                )
            0
        }

        else -> {
            0
        }
    }
    // The selection is shifted only when one exists; a null selectedIndex is left null.
    selectedIndex.value?.let {
        selectedIndex.value = it - (deleteIndex + 1)
    }
}
