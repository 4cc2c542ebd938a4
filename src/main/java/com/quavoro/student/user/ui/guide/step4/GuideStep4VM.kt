/*
 * Holds the save result and the guide options, fetching options with argument 1 as soon as the
 * model is constructed.
 */
package com.quavoro.student.user.ui.guide.step4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.OptionModel

class GuideStep4VM : BaseViewModel() {
    val saveResult = MutableLiveData<Int?>()
    val optionResult = MutableLiveData<OptionModel?>()

    init {
        viewModelScope.launchCatch {
            // Options are read from the response's msg field.
            optionResult.value = loginApi.getGuideOptions(1).msg
        }
    }
}
