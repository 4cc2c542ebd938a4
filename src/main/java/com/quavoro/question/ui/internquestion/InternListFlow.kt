/*
 * A cold flow. Each `collect` subscribes to `upstream` through a fresh `InternListCollector`, so
 * the placeholder that `insertHeaderSeparator` adds is expanded into local items before the
 * collector sees the data.
 */
package com.quavoro.question.ui.internquestion

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import com.quavoro.question.model.InternQuestionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InternListFlow(
    private val upstream: Flow<PagingData<InternQuestionModel>>,
    private val vm: InternQuestionVM
) : Flow<PagingData<InternQuestionModel>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<InternQuestionModel>>
    ) {
        upstream.collect(
            collector = InternListCollector(
                collector = collector, vm = vm
            )
        )
    }
}

// 有新提问时在列表头部插入 id 为 -1 的占位项
internal fun insertHeaderSeparator(
    data: PagingData<InternQuestionModel>,
    items: List<InternQuestionModel>
): PagingData<InternQuestionModel> {
    // The placeholder goes in front of the first page only when local items exist, so nothing
    // needs expanding when `items` is empty.
    return if (items.isNotEmpty()) {
        data.insertHeaderItem(
            item = InternQuestionModel(null, -1L, "", 0)
        )
    } else data
}
