/*
 * Fetches AI photo templates for a gender and publishes the response to templateList, which is
 * exposed read-only as templateListData. A failure clears templateTotal and posts the throwable to
 * errorLiveData. The coroutine is lazy, so its error handler is attached before start() runs it.
 */
package com.quavoro.student.user.ui.aiphoto.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.TemplatePhotoResponse
import com.quavoro.student.user.ui.aiphoto.home.Gender
import kotlin.coroutines.EmptyCoroutineContext

class SelectPhotoTemplateVM : BaseViewModel() {
    val templateList = MutableLiveData<TemplatePhotoResponse?>()
    val templateListData: LiveData<TemplatePhotoResponse?> = templateList
    fun getTemplateList(gender: Gender) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val response = loginApi.fetchAiHeadTemplate(gender.value.toString()).data
            response?.let {
                // A negative restNum is stored as 0, so -1 becomes 0 and 3 stays 3. A null data
                // leaves templateTotal unchanged, but templateList still receives null.
                templateTotal = if (it.restNum >= 0) it.restNum else 0
            }
            templateList.value = response
        }.apply {
            onError += {
                templateTotal = null
                errorLiveData.value = it
            }
        }.start()
    }
    var templateTotal: Int? = null
    val errorLiveData = MutableLiveData<Throwable?>()
}
