/*
 * Cancels a collected item through newApi in viewModelScope and, when the response has data,
 * appends its id to a shared StateFlow and shows a toast; subclasses inherit this.
 */
package com.quavoro.activity.mine.collection

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchSafe
import com.quavoro.model.http.api.newApi
import kotlinx.coroutines.flow.MutableStateFlow

open class CollectionViewModel : BaseViewModel() {
    val collectionList: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    fun cancelCollection(collectId: String) {
        launchSafe(viewModelScope, null, {
            handleError(it)
        }, {
            val response = newApi.cancelCollect(collectId)
            // A null data field ends the call silently, with no list change and no toast.
            if(response.data == null) return@launchSafe
            collectionList.apply {
                // Copying into a new list gives the StateFlow an unequal value, so collectors are
                // notified.
                val list = ArrayList(value)
                list.add(collectId)
                value = list
            }
            showToast("取消收藏成功")
        })
    }
}
