/*
 * Loads letter papers into letterPagerData on viewModelScope: getPaper is called with 10, then
 * again with the reported total when more items exist. Failures go to showErrorToast, and a null
 * first response publishes nothing.
 */
package com.quavoro.community.ui.letterpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.response.PaperBgResponse
import kotlinx.coroutines.launch

class LetterPaperVM : BaseViewModel() {
    val letterPagerData = MutableLiveData<List<PaperBgResponse>?>()

    fun getLetterPager() {
        viewModelScope.launch {
            try {
                val response = privateApi.getPaper(null, 10)?.data
                if (response != null) {
                    // The first page is short; request again with the full total
                    if (response.total > response.items?.size ?: 0) {
                        val response2 = privateApi.getPaper(null, response.total)?.data
                        letterPagerData.value = response2?.items
                    } else {
                        letterPagerData.value = response.items ?: listOf()
                    }
                }
            } catch (e: Throwable) {
                showErrorToast(e)
            }
        }
    }

}
