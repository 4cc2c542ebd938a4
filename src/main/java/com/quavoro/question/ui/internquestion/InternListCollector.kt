/*
 * Wraps a downstream collector and rewrites each PagingData before passing it on. The placeholder
 * item with questionId -1 becomes the ViewModel's locally posted questions, and the count in
 * `infoLiveData` is raised by their number. Every other item passes through unchanged.
 */
package com.quavoro.question.ui.internquestion

import androidx.paging.PagingData
import androidx.paging.flatMap
import com.quavoro.question.model.InternQuestionModel
import kotlinx.coroutines.flow.FlowCollector

internal class InternListCollector(
    private val collector: FlowCollector<PagingData<InternQuestionModel>>,
    private val vm: InternQuestionVM
) : FlowCollector<PagingData<InternQuestionModel>> {

    override suspend fun emit(value: PagingData<InternQuestionModel>) {
        val pagingData = value.flatMap { model ->
            expandModel(model = model)
        }
        collector.emit(pagingData)
    }

    // 占位项展开为新提问列表，并更新提问数量
    private fun expandModel(
        model: InternQuestionModel
    ): MutableList<InternQuestionModel> {
        return vm.items.run {
            // For example, with a server total of 10 and 2 local items, the count becomes 12. A
            // placeholder is kept as it is when `items` is empty.
            if (value.isNotEmpty() && model.questionId == -1L) {
                val oldPair = vm.infoLiveData.value
                vm.infoLiveData.value = oldPair?.first to
                        (vm.total + value.size)
                value.toMutableList()
            } else {
                mutableListOf(model)
            }
        }
    }
}
