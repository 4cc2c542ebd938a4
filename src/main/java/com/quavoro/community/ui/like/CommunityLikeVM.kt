/*
 * Loads one post's likes page by page, starting at page 1. Each success posts the page to
 * likeListLiveData and advances the page counter. Each failure posts the error to resultLiveData.
 * Both results carry a flag that is true for the first page.
 */
package com.quavoro.community.ui.like

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.api
import com.quavoro.community.model.response.LikeResponse
import com.quavoro.ktutils.core.launchCatch

internal class CommunityLikeVM(
    private val postUuid: String
) : BaseViewModel() {

    val likeListLiveData = MutableLiveData<Pair<Boolean, List<LikeResponse>?>>()

    val resultLiveData = MutableLiveData<Pair<Boolean, Any?>>()

    internal var page = 1

    fun loadLikeList() {
        // The page is captured at launch, so the first-page flag and the page sent to the server
        // match.
        val requestPage = page
        viewModelScope.launchCatch(
            onError = { throwable ->
                resultLiveData.value = Pair(requestPage == 1, throwable)
            }
        ) {
            val result = api.getLikeList(postUuid, requestPage)
            // If page changed while the request ran, the result is dropped and page is not
            // advanced.
            if (requestPage == page) {
                likeListLiveData.value = Pair(requestPage == 1, result?.data)
                page++
            }
        }
    }
}
