/*
 * Loads live rooms one page at a time from a server cursor kept in pageInfo, and publishes the
 * items, a first-page flag and a footer load state. refresh clears the cursor so that its load
 * counts as the first page. Two API error codes reset the list with a message, and other failures
 * go to postError.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr_double_push.api.api
import com.quavoro.hr_double_push.model.LiveRoom
import com.quavoro.httplibrary.ApiException
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

class MainViewModel : BaseViewModel() {
    val pageInfo = PageInfo()
    /**
     * The Boolean is true for first-page or reset results, telling the receiver to replace the
     * list.
     */
    val listResult = MutableLiveData<Pair<List<LiveRoom>, Boolean>>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<LoadState>()

    fun loadList() {
        // Set inside the coroutine and read in onError, so an error handler knows which page
        // failed.
        var isFirstPage = false
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val cursor = pageInfo.cursor
            isFirstPage = cursor.isNullOrBlank()
            val result = api.getLiveRooms(cursor, 20).data
            result?.apply {
                val currentTime: Long = System.currentTimeMillis() / 1000
                // Times are in seconds: at currentTime 1000 a room with endTime 999 is dropped,
                // while one ending at 1000 on both fields stays.
                val filterList = items?.filter {
                    currentTime <= it.endTime && currentTime <= it.selectEndTime
                }
                // A null or blank next cursor marks the last page.
                loadState.value = LoadState.NotLoading(result.next.isNullOrBlank())
                listResult.value = filterList.orEmpty() to isFirstPage
                pageInfo.cursor = result.next
            }
        }.apply {
            onCompletion.add {
                loading.postValue(false)
            }
            onError { e ->
                if (e is ApiException) {
                    when (e.code) {
                        20901 -> {
                            errorMessage.value = "你还没有报名双选会，快去报名吧！"
                            loadState.value = LoadState.None
                            listResult.value = emptyList<LiveRoom>() to true
                        }
                        20902 -> {
                            errorMessage.value = "你还没有设置直播时间，请去hr中心设置！"
                            loadState.value = LoadState.None
                            listResult.value = emptyList<LiveRoom>() to true
                        }
                        else -> {
                            postError(isFirstPage, e)
                        }
                    }
                } else {
                    postError(isFirstPage, e)
                }
            }
                .start()
        }
    }

    fun refresh() {
        pageInfo.cursor = null
        loadList()
    }

    private suspend fun postError(isFirstPage: Boolean, e: Throwable) {
        // On later pages the footer shows a retryable error; on the first page a toast is shown
        // and the list is marked as ended.
        if (!isFirstPage) {
            loadState.value = LoadState.Error(e)
        } else {
            showToast(e.message)
            loadState.value = LoadState.NotLoading(true)
        }
    }

    class PageInfo {
        var cursor: String? = null
    }
}
