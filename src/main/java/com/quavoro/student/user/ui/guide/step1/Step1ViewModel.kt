/*
 * A step-one view model whose only addition is resultLiveData, holding the submit response's
 * nullable Int.
 */
package com.quavoro.student.user.ui.guide.step1

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class Step1ViewModel : BaseViewModel() {
    val resultLiveData: MutableLiveData<Int?> = MutableLiveData<Int?>()
}
