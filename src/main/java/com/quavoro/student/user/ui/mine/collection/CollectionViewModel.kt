/*
 * Sends a cancel-collection request on the view model's scope and shows any thrown error as an
 * error toast. When the response carries a message, it publishes a new list through the
 * collections state flow and shows a success toast.
 */
package com.quavoro.student.user.ui.mine.collection

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.user.api.loginApi
import kotlinx.coroutines.flow.MutableStateFlow

open class CollectionViewModel : BaseViewModel() {

    val collections = MutableStateFlow<List<String>>(emptyList())

    fun cancelCollection(uuid: String) {
        viewModelScope.launchCatch(
            onError = { e ->
                showErrorToast(e)
            }
        ) {
            val result = loginApi.cancelCollect(uuid)
            // A null message ends the coroutine early, so the list is not updated and no success
            // toast is shown.
            if (result.msg == null) {
                return@launchCatch
            }
            collections.value
                .toMutableList()
                .apply {
                    add(uuid)
                }
                .also {
                    collections.value = it
                }
            showToast("取消收藏成功")
        }
    }

}
