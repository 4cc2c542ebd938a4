/*
 * Holds the post outcome and the restored draft as LiveData and stores the draft text through
 * TreeHoleDataStoreUtils.
 */
package com.quavoro.community.ui.posttreehole

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.model.response.PostLetterResponse
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostLetterViewModel: BaseViewModel() {

    /**
     * Filled in by the sending coroutine in PostLetterAction and may be set to null.
     */
    val postResult = MutableLiveData<PostLetterResponse.Type>()
    val draft = MutableLiveData<LetterInfoRequest>()

    fun getContentDraft() {
        viewModelScope.launch {
            val data = TreeHoleDataStoreUtils.getPrivatePostDraft()
            if (data != null) {
                // A missing draft leaves draft untouched, so observers see no value at all.
                draft.value = data
            }
        }
    }

    fun saveContentDraft(request: LetterInfoRequest?) {
        // Runs on processLifecycleScope rather than viewModelScope, so clearing this ViewModel
        // does not cancel the write. Callers call finish() right after saving. Passing null
        // discards the draft.
        processLifecycleScope.launchCatch(context = Dispatchers.IO) {
            TreeHoleDataStoreUtils.setPrivatePostDraft(request)
        }
    }
}
