/*
 * Loads a letter's detail from detailVm's cache, or from the API when nothing is cached or
 * forceRefresh is set, and publishes it through the fragment view model. A response from the API
 * also updates detailVm's loadedIds, responseCache, responseData and updates, depending on its
 * replyCursor. If the letter is inaccessible and its guest state maps to a message, the load ends
 * with that text in contentData. Otherwise the background goes to statusData and the detail to
 * detailData.
 */
package com.quavoro.community.ui.letterdetail.fragment

import androidx.lifecycle.viewModelScope
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.api.api
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.Dispatchers

suspend fun loadLetterDetail(viewModel: LetterDetailFragmentVM, forceRefresh: Boolean) {
    // Reuse the cached detail response unless a refresh is forced.
    // check the cache first
    val cached = viewModel.detailVm.getCachedDetail(viewModel.letterId)
    val data = if (cached != null && !forceRefresh) {
        // cache hit, we will avoid calling the API
        cached
    } else {
        (api.getLetterDetail(viewModel.letterId).data ?: run {
            // A null data field posts a fixed message and returns, so no cache, statusData or
            // detailData update happens.
            viewModel.contentData.setValue("没有数据")
            return
        }).apply {
            if (id == 0L) {
                // this response doesn't define an ID, so we set the letterId
                letterId = viewModel.letterId
            }
            // Every cursor loaded from the API is recorded, 0 included, before the code decides
            // where the response is stored.
            viewModel.detailVm.loadedIds.add(replyCursor)
            val compareId = viewModel.detailVm.responseData.value?.replyCursor ?: viewModel.detailVm.defaultId
            // Example: with a responseData cursor of 5, a response with cursor 5 takes both
            // branches, cursor 0 takes only this one, and cursor 7 takes only the branch below.
            if (compareId == replyCursor || replyCursor == 0L) {
                // The response is cached under the id of the responseData it replaces, or under 0
                // when none is set yet.
                viewModel.detailVm.responseCache.put(viewModel.detailVm.responseData.value?.id ?: 0L, this)
                viewModel.detailVm.responseData.setValue(this)
            }
            if (replyCursor != 0L)
            {
                viewModel.detailVm.responseCache.put(id, this)
                viewModel.detailVm.updates.setValue(this)
            }
        }
    }
    when {
        !data.isAccessible -> {
            // NORMAL maps to null, so an inaccessible letter in the NORMAL state still renders
            // like an accessible one.
            val message = when (data.guestState) {
                LetterDetailResponse.GuestState.NORMAL -> null
                LetterDetailResponse.GuestState.LIMITED_RELATION -> "对方已被你拉黑，无法查看哦！"
                LetterDetailResponse.GuestState.LIMITED_PUBLISHER ->
                    "你没有权限查看该作者发布的内容\n看看其他的吧~"

                LetterDetailResponse.GuestState.LIMITED_AUDIT,
                LetterDetailResponse.GuestState.BLOCK -> "该内容尚未通过审核，无法查看\n看看其他的吧~"

                LetterDetailResponse.GuestState.IS_OWNER -> "没有权限查看该内容，下次早点来哦！"
                LetterDetailResponse.GuestState.PLAIN -> "帖子状态未知"
            }
            if (message != null) {
                viewModel.contentData.setValue(message)
                return
            }
        }
    }

    // An empty value and location_paper_0 both use the default background and location_paper_1
    // uses the dark one. Any other value is loaded as an OSS path without waiting, so statusData
    // can change after detailData is set.
    when (data.themeUrl.trim()) {
        "" -> {
            val drawable =
                KtUtilCode.application.getDrawable(R.mipmap.community_ic_def_letter_bg)
            viewModel.statusData.setValue(drawable)
        }

        "location_paper_0" -> {
            val drawable =
                KtUtilCode.application.getDrawable(R.mipmap.community_ic_def_letter_bg)
            viewModel.statusData.setValue(drawable)
        }

        "location_paper_1" -> {
            val drawable =
                KtUtilCode.application.getDrawable(R.mipmap.community_ic_letter_dark_bg)
            viewModel.statusData.setValue(drawable)
        }

        else -> {
            val application = KtUtilCode.application
            val imageLoader = SingletonImageLoader.get(application)
            val request = ImageRequest.Builder(application)
                .data(buildOssUrl(0, 0, data.themeUrl))
                .target(LetterThemeTarget(viewModel))
                .build()
            imageLoader.enqueue(request)
        }
    }
    // Show the one-time reply tips on the IO dispatcher
    if (viewModel.isRequesting)
        // The tips job is launched and not awaited, so detailData is set without waiting for it.
        launchCatch(viewModel.viewModelScope, Dispatchers.IO) { viewModel.showOnceReplyTips() }
    viewModel.detailData.setValue(data)
}
