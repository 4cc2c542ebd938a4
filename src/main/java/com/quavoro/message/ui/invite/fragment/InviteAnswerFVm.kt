/*
 * Serves a paged list of the user's answer invitations and tracks which ones were closed locally.
 * getListFlow wraps PageResource in a Pager and puts a header item before each run of entries with
 * the same publishTime, marked by a negated inviteId. closeInviteAnswer calls the service on IO,
 * then puts the id at the front of inviteAnswers so observers can hide that item without reloading
 * the pages.
 */
package com.quavoro.message.ui.invite.fragment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.ktutils.core.launchOnIo
import com.quavoro.ktutils.core.withIo
import com.quavoro.question_export.InviteAnswerModel
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope

class InviteAnswerFVm : BaseViewModel() {
    /**
     * The most recently closed id comes first, and duplicates are kept.
     */
    val inviteAnswers = MutableStateFlow<List<Long>>(emptyList())

    fun closeInviteAnswer(inviteId: Long) {
        viewModelScope.launchOnIo {
            withIo {
                ServiceManager.get(QuestionService::class)?.closeInviteAnswer(inviteId)
            }
            // The id is added once the IO block returns, even when the service is not registered
            // and nothing was called.
            inviteAnswers.update { old ->
                val temp = mutableListOf<Long>()
                temp.add(inviteId)
                temp.addAll(old)
                temp
            }
        }
    }

    fun getListFlow(): Flow<PagingData<InviteAnswerModel>> =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            InviteAnswerFVm.PageResource()
        }.flow.map { pagingData ->
            pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->

                when {
                    // For example, if the first item has inviteId 7, a header with inviteId -7 and
                    // that item's publishTime goes before it.
                    before == null && after != null ->
                        InviteAnswerModel(
                            //如果为负数值，说明该数据为分割线数据
                            inviteId = -after.inviteId,
                            tag = "publish_time",
                            publishTime = after.publishTime
                        )
                    // A header goes between two items only when publishTime changes, so times A,
                    // A, B get a header only before the third item.
                    before != null && after != null && before.publishTime != after.publishTime -> {
                        //如果为负数值，说明该数据为分割线数据
                        InviteAnswerModel(
                            inviteId = -after.inviteId,
                            tag = "publish_time",
                            publishTime = after.publishTime
                        )
                    }
                    else -> null
                }
            }
        }.cachedIn(viewModelScope)

    /**
     * Throws when QuestionService is not registered; key and pageSize are passed straight to
     * getMyInvite.
     */
    class PageResource() : AppResponsePagingSource<InviteAnswerModel>() {
        override suspend fun fetchPage(key: String?, pageSize: Int): AppResponse<PageResponse<List<InviteAnswerModel>>> =
            (ServiceManager.get(QuestionService::class)
                ?: throw Throwable("未找到服务模块")).getMyInvite(key, pageSize)
    }


}
