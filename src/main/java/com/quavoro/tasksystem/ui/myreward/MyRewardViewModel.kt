/*
 * Provides the paged list of received rewards for the screen; each server page is flattened into
 * one mixed list in which a receive time comes before the rewards received at that time.
 */
package com.quavoro.tasksystem.ui.myreward

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.paging.BaseResponsePageSource
import com.quavoro.baselibrary.paging.pagingFlow
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.tasksystem.api.taskServers
import com.quavoro.tasksystem.model.RewardPageModel

class MyRewardViewModel : BaseViewModel() {

    /**
     * The lambda builds a new RewardPageSource each time pagingFlow calls it, and the flow lives
     * in viewModelScope.
     */
    val rewardPagingFlow = pagingFlow(viewModelScope) { RewardPageSource() }

    class RewardPageSource: BaseResponsePageSource<RewardPageModel, Any>(){
        /**
         * For example, data [{T1, [r1, r2]}, {T2, [r3]}] becomes [T1, r1, r2, T2, r3], so
         * consumers must handle both kinds of item.
         */
        override fun getItems(response: RewardPageModel): List<Any> {
            val itemList = mutableListOf<Any>()
            response.data.forEach { model ->
                itemList.add(model.receiveTime)
                itemList.addAll(model.info)
            }
            return itemList
        }

        override fun getTotalCount(response: RewardPageModel): Int {
            return response.totalPage
        }

        override suspend fun fetchPage(page: Int, pageSize: Int): BaseResponse<RewardPageModel> {
            return taskServers.getRewardRecord(page)
        }
    }
}
