package com.quavoro.hr.user.ui.intern

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import kotlinx.coroutines.coroutineScope

class JobDescriptionVM : BaseViewModel() {
    val sensitiveResult = MutableLiveData<String>()

    suspend fun checkSensitiveWords(content: String) = coroutineScope {
        api.checkSensitiveWord(content)
        // Runs only after checkSensitiveWord returns; if it throws, observers receive nothing.
        sensitiveResult.value = content
    }
}
