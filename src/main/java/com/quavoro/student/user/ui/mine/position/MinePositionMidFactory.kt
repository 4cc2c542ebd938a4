/*
 * Builds a new paging source for a MinePositionViewModel. It casts the stored instance, clears the
 * view model's collections list, then creates a source from that view model's source and category.
 */
package com.quavoro.student.user.ui.mine.position

import androidx.paging.PagingSource
import com.quavoro.student.user.model.PositionCollectModel

class MinePositionMidFactory(private val instance: Any, private val type: Int) :
    () -> PagingSource<Int, PositionCollectModel> {

    override fun invoke(): PagingSource<Int, PositionCollectModel> {
        val vm = instance as MinePositionViewModel
        vm.collections.value = emptyList()
        return MinePositionViewModel.PositionCollectPagingSource(vm.source, vm.category)
    }

}
