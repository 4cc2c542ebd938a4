/*
 * Loads the items returned by getMyFocus for focusType in pages of 20, keeping the merged list,
 * load state, total count and errors in LiveData for the fragment to observe. A null cursor means
 * the first page, which replaces the list and sets the total, while later pages append. cursor
 * also serves as the token that drops results from requests overtaken by a refresh.
 */
package com.quavoro.question.ui.center.fragment.attention

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.AttentionModel

class AttentionVM : BaseViewModel() {
    @JvmField
    val list = MutableLiveData<List<AttentionModel>?>()

    @JvmField
    val loadState = MutableLiveData<LoadState>()

    @JvmField
    val error = MutableLiveData<Throwable?>()

    @JvmField
    val cancelledModel = MutableLiveData<AttentionModel>()

    val count = MutableLiveData<Int>()

    /**
     * Sent to getMyFocus and deleteFocus; 2 is the value the handler labels as topics.
     */
    @JvmField
    var focusType = 2

    @JvmField
    var cursor: String? = null

    init {
        getList()
    }

    fun getList() {
        // Captured so both callbacks can compare it with the current cursor; a refresh resetting
        // cursor to null makes an older later-page request fail the check.
        val requestCursor = cursor
        viewModelScope.launchCatch(onError = onError@{ e ->
            // A refresh started meanwhile makes this result stale.
            if (requestCursor != cursor) return@onError
            // A first-page failure clears the list and reports the error for the empty view; a
            // later-page failure only sets an error load state.
            if (requestCursor == null) {
                list.value = null
                error.value = e
            } else {
                loadState.value = LoadState.Error(e)
            }
        }) {
            val response = questionApi.getMyFocus(focusType, requestCursor, 20).data
            // A refresh started meanwhile makes this response stale.
            if (requestCursor != cursor) return@launchCatch
            val items = response?.items
            val total = response?.total ?: 0
            val next = response?.next
            // End of data when next is missing or blank or the page came back empty, e.g. 20 items
            // with no next still count as the end.
            val flag =
                next == null || next.isBlank() || items.isNullOrEmpty()
            var newItems = items
            if (null == cursor) {
                count.value = total
                // An empty first page sets error to null, which the handler shows as the
                // no-content view.
                if (items.isNullOrEmpty()) {
                    error.value = null
                }
            } else if (!items.isNullOrEmpty()) {
                val newList = ArrayList(list.value ?: emptyList())
                newList.addAll(items)
                newItems = newList
            } else {
                // An empty later page keeps the current list.
                newItems = list.value
            }
            cursor = next
            list.value = newItems
            loadState.value = LoadState.NotLoading(flag)
        }
    }
}
