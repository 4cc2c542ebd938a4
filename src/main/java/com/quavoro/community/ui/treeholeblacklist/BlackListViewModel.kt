/*
 * Holds the blacklist screen's state. UserPageSource pages users from the private API. doBlack
 * adds or removes one user on the server, then mirrors that change in blackUsersFlow.
 */
package com.quavoro.community.ui.treeholeblacklist

import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.privateApi
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.response.BlackUser
import kotlinx.coroutines.flow.MutableStateFlow

class BlackListViewModel : BaseViewModel() {

    val blackUsersFlow = MutableStateFlow<List<String>>(emptyList())

    class UserPageSource : AppResponsePagingSource<BlackUser>() {
        override suspend fun fetchPage(key: String?, pageSize: Int) = privateApi.getBlackUsers(key, pageSize)!!
    }

    fun doBlack(isAdd: Boolean, userUuid: String) {
        viewModelScope.launchCatch(onError = { e ->
            showErrorToast(e)
        }) {
            // Request type 2 adds the user to the blacklist, 1 removes them.
            val request = BlackUserRequest(if (isAdd) 2 else 1, userUuid)
            privateApi.addBlackUser(request)
            // The list is copied into a new ArrayList before editing, because StateFlow emits only
            // when the new value differs from the old one. This update runs only after
            // addBlackUser returns. Adding the same token twice keeps both copies, and remove
            // drops one.
            blackUsersFlow.value = ArrayList(blackUsersFlow.value).apply {
                if (isAdd) {
                    add(request.otherToken)
                } else {
                    remove(request.otherToken)
                }
            }
        }
    }

}
