package com.quavoro.resume.ui.hobbyeditor

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class HobbyEditorViewModel : BaseViewModel() {
    val hobbyList = MutableLiveData<List<String>>()
    /**
     * Set to "save" only after the save request returns without error.
     */
    val saveResult = MutableLiveData<Any>()
}
