/*
 * Wraps a downstream collector so that each PagingData from upstream is passed through
 * CommentListItemTransform, built from the view model, before it is forwarded.
 */
package com.quavoro.community.ui.letterdetail.fragment

import androidx.paging.PagingData
import androidx.paging.map
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import kotlinx.coroutines.flow.FlowCollector

class CommentListCollector(
    private val collector: FlowCollector<PagingData<CommentAdapter.InterContent>>,
    private val viewModel: LetterDetailFragmentVM
) : FlowCollector<PagingData<CommentAdapter.InterContent>> {
    override suspend fun emit(value: PagingData<CommentAdapter.InterContent>) {
        // The transform is applied to the items inside this PagingData, and a new transform
        // instance is made for every emission.
        return collector.emit(value.map(CommentListItemTransform(viewModel)))
    }
}
