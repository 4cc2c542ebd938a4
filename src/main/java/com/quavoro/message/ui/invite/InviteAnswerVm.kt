/*
 * Loads the invite tab list as soon as the view model is created and publishes it through tabs.
 * The question service is looked up and called inside withIo, and any error is shown as a toast.
 */
package com.quavoro.message.ui.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.withIo
import com.quavoro.question_export.InviteTabModel
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.impl.service.ServiceManager

class InviteAnswerVm : BaseViewModel() {
    val tabs = MutableLiveData<List<InviteTabModel>>()

    init {
        getInviteTabList()
    }

    /**
     * Can be called again to reload; each successful call sets a new list on tabs.
     */
    fun getInviteTabList() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            val response = withIo {
                ServiceManager.get(QuestionService::class)?.getInviteTabInfo()
            }
            // A missing service, response or data leaves tabs unchanged, so observers receive
            // nothing.
            response?.data?.let {
                tabs.value = it
            }
        }
    }
}
