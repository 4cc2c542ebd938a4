/*
 * Clears the question adapter, then pages questions ten at a time from a view model page source.
 * Each emission is cached in the view model scope and merged with the view model's items before it
 * is submitted.
 */
package com.quavoro.question.ui.internquestion

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * 加载数据
 */
internal suspend fun InternQuestionActivity.loadData() {
    //先清空adapter中的数据
    questionAdapter.submitData(PagingData.empty())
    // ViewModel 和 internUuid 只取一次，分页源工厂使用取到的值
    val vm = viewModel
    val uuid = internUuid
    Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = {
            vm.PageSource(uuid)
        }
    ).flow.cachedIn(vm.viewModelScope)
        .combine(vm.items) { pagingData, items -> pagingData to items }
        .map { (pagingData, items) ->
            vm.applyItems(pagingData, items)
        }.collectLatest {
            // collectLatest cancels an unfinished submit when newer merged data arrives, so this
            // function suspends while the flow runs.
            questionAdapter.submitData(it)
        }
}
