/*
 * Loads the hot question list once, when the view model is created, numbers the entries from 1 and
 * publishes them in hotTalkingList; on error it shows a toast and sets loadFailed to true.
 */
package com.quavoro.message.ui.invite.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.withIo
import com.quavoro.question_export.HotQuestionModel
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.impl.service.ServiceManager

class HotTalkingVM : BaseViewModel() {

    val hotTalkingList = MutableLiveData<List<HotQuestionModel>?>()
    val loadFailed = MutableLiveData<Boolean>()

    init {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
            loadFailed.value = true
        }) {
            // If the service is not registered or the response has no data, neither LiveData is
            // set.
            withIo {
                ServiceManager.get(QuestionService::class)?.getHotTalkingList()
            }?.data?.let {
                // The first item gets index 1, the third gets 3.
                it.forEachIndexed { index, hotQuestionModel ->
                    hotQuestionModel.index = index + 1
                }
                hotTalkingList.value = it
            }
        }
    }
}
