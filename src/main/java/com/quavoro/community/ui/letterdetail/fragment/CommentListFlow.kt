/*
 * A Flow decorator that adds no buffering or threading of its own. Collecting it collects the
 * wrapped flow through CommentListCollector, so callers receive PagingData whose items are already
 * mapped by CommentListItemTransform.
 */
package com.quavoro.community.ui.letterdetail.fragment

import androidx.paging.PagingData
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentListFlow(
    private val flow: Flow<PagingData<CommentAdapter.InterContent>>,
    private val viewModel: LetterDetailFragmentVM
) : Flow<PagingData<CommentAdapter.InterContent>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommentAdapter.InterContent>>) {
        flow.collect(CommentListCollector(collector, viewModel))
    }
}
