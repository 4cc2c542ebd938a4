/*
 * Loads the home tab list as soon as the view model is created and publishes either the tabs or
 * the failure message as LiveData.
 */
package com.quavoro.question.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.HomeTabModel
import kotlin.coroutines.EmptyCoroutineContext

class QAHomeViewModel : BaseViewModel() {

    val tabs = MutableLiveData<List<HomeTabModel>?>()
    val errorMessage = MutableLiveData<String?>()

    init {
        getTab()
    }

    fun getTab() {
        // The coroutine is created lazily so the error handler below is attached before it runs.
        // Starting it earlier could let a failure happen before anyone is listening.
        val lazyLaunch = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Each channel becomes a tab numbered by its position, so the first one is 0. Missing
            // data or a missing channel list sets the tabs to null.
            tabs.value = questionApi.getChannel().data?.channel?.mapIndexed { index, item ->
                HomeTabModel(index, item.topicName)
            }
        }
        lazyLaunch.onError.add { exception ->
            errorMessage.value = exception.message
        }
        lazyLaunch.start()
    }
}
