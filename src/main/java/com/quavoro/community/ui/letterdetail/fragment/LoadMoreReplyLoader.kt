/*
 * Fetches replies for viewModel.letterId starting at paragraph, picking the source from isNewFlush
 * and the detail's access state.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase

// Without isNewFlush the replies come through the remote mediator; otherwise from the local database.
suspend fun loadMoreReplies(viewModel: LetterDetailFragmentVM, isNewFlush: Boolean?, paragraph: Long) {
    when {
        isNewFlush == null -> viewModel.remoteMediator
            .getReplyList(paragraph = paragraph, guestAccess = viewModel.getDetailResponse()?.isAccessible != false)
        isNewFlush -> LetterCommentDatabase.instance.treeHoleReplyDao()
            .flushReplies(viewModel.letterId, paragraph)
        // Here a missing response counts as inaccessible and passes 10, while an accessible detail
        // passes 1.
        viewModel.getDetailResponse()?.isAccessible != true ->
            LetterCommentDatabase.instance.treeHoleReplyDao()
                .queryRepliesPage(viewModel.letterId, paragraph, 10)
        else -> LetterCommentDatabase.instance.treeHoleReplyDao()
            .queryRepliesPage(viewModel.letterId, paragraph, 1)
    }
}
