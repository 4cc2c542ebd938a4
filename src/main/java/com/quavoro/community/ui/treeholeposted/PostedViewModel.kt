/*
 * Builds a paged list of letters fetched from privateApi.getMyDeliver, with date header rows added
 * between them, and keeps a flag that controls whether a tip is visible. Each page load also
 * reports the total letter count through a callback. Paging data flows from LetterPageSource
 * through Pager. getListFlow then wraps each letter and adds TimeModel separators, and cachedIn
 * keeps the result in viewModelScope. The tip flag is read once at creation and read again after
 * showedListPostTips stores it.
 */
package com.quavoro.community.ui.treeholeposted

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.privateApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.community.model.response.Letter
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PostedViewModel : BaseViewModel() {

    sealed class UiModel {
        class LetterModel(val letter: Letter) : UiModel()
        class TimeModel(val time: String?) : UiModel()
    }

    val tipsVisible = MutableLiveData<Boolean>()

    /** How many letters I posted in all, reported with every page. */
    val letterCount = MutableLiveData<Int>()

    /**
     * Tips show only while the stored flag says they were not shown yet; it is read off the main
     * thread and posted to LiveData.
     */
    init {
        viewModelScope.launchCatch(Dispatchers.IO) {
            tipsVisible.postValue(!TreeHoleDataStoreUtils.isShowedListPostTips())
        }
    }

    /**
     * Uses pages of 10 without placeholders. cachedIn lets later collectors reuse the loaded pages
     * rather than starting a new load.
     */
    val listFlow: Flow<PagingData<UiModel>> = getListFlow(
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            LetterPageSource(PostedFragmentAction(this, 4))
        }.flow
    ).cachedIn(viewModelScope)

    /**
     * A header goes before the first letter and before any letter whose time differs from the one
     * above it. For times A, A, B the list becomes Time(A), L1, L2, Time(B), L3. With
     * FULLY_COMPLETE, the leading header appears only once nothing more can load before the first
     * item.
     */
    private fun getListFlow(flow: Flow<PagingData<Letter>>): Flow<PagingData<UiModel>> {
        return flow.map { pagingData ->
            pagingData
                .map { UiModel.LetterModel(it) }
                .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
                    when {
                        before == null && after != null -> {
                            UiModel.TimeModel(after.letter.time)
                        }
                        before != null && after != null -> {
                            // Plain String? equality, so two null times count as the same and get
                            // no header between them.
                            if (before.letter.time == after.letter.time) {
                                null
                            } else {
                                UiModel.TimeModel(after.letter.time)
                            }
                        }
                        else -> null
                    }
                }
        }
    }

    class LetterPageSource(
        private val totalCountCallback: (Int) -> Unit
    ) : AppResponsePagingSource<Letter>() {
        override suspend fun fetchPage(
            key: String?,
            pageSize: Int
        ): AppResponse<PageResponse<List<Letter>>> {
            val response = privateApi.getMyDeliver(key, pageSize)
            // Runs on every page fetch, before the response is returned; a response without data
            // reports 0.
            totalCountCallback.invoke(response.data?.total ?: 0)
            return response
        }
    }

    fun showedListPostTips() {
        viewModelScope.launch {
            TreeHoleDataStoreUtils.showedListPostTips()
            // The store call is awaited first, so the flag read here already reflects the write.
            tipsVisible.postValue(!TreeHoleDataStoreUtils.isShowedListPostTips())
        }
    }
}
