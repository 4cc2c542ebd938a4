/*
 * Checks a job description with the server and publishes it through sensitiveResult only when the
 * check passes; failures go to an error toast and leave sensitiveResult unchanged.
 */
package com.quavoro.hr.user.ui.intern

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch

class JobDescriptionVM : BaseViewModel() {
    val sensitiveResult = MutableLiveData<String>()

    fun checkSensitiveWords(content: String) = viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
        api.checkSensitiveWord(content)
        // Runs only after checkSensitiveWord returns; the server's refusal is shown instead.
        sensitiveResult.value = content
    }
}
