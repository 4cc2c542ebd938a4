package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.letterdetail.fragment.db.CommentWithReply

// Maps one comment with its replies to the adapter's items.
suspend fun mapCommentToContent(viewModel: LetterDetailFragmentVM, item: CommentWithReply): Iterable<CommentAdapter.InterContent> =
        LetterDetailFragmentVM.trans2Content(viewModel, item)
