/*
 * Drives the tree-hole screen by loading letter counts and welcome state from privateApi,
 * receiving letters, and tracking whether the guide has been shown. State is exposed through
 * LiveData fields and the showGuide StateFlow, all written from viewModelScope coroutines.
 * Receiving a letter lowers the local receive count, maps the response code to a result type, and
 * then calls getWelcomeInfo, which overwrites letterCounts with the server's numbers.
 * saveTreeHoleGuideShowed stores the guide flag before fetching user info.
 */
package com.quavoro.community.ui.treehole

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.community.api.privateApi
import com.quavoro.community.base.CreateTreeHoleRoleVM
import com.quavoro.community.model.response.ReceiveLetterResponse
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.flow.MutableStateFlow

class TreeHoleViewModel : CreateTreeHoleRoleVM() {

    /**
     * The first value is the receive count and the second is the send count, as getWelcomeInfo
     * sets them.
     */
    val letterCounts: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

    val showWelcome: MutableLiveData<Boolean> = MutableLiveData()

    val welcomeText: MutableLiveData<List<String>> = MutableLiveData()

    val receivedLetterId: MutableLiveData<Long> = MutableLiveData()

    /**
     * Set only for non-success outcomes or a failed request, since a success goes to
     * receivedLetterId instead.
     */
    val receiveResult: MutableLiveData<ReceiveLetterResponse.Type?> = MutableLiveData()

    val showGuide = MutableStateFlow(false)

    init {
        viewModelScope.launchCatch {
            if (TreeHoleDataStoreUtils.isShowedTreeHoleGuide()) {
                showGuide.value = true
            } else {
                getPrivateUserInfo("获取树洞用户信息失败.")
            }
        }
    }

    fun receiving() {
        viewModelScope.launchCatch(onError = { _ ->
            receiveResult.value = ReceiveLetterResponse.Type.Unknown("哎呀，网络不太好，收取失败，再试试呢？")
        }) {
            // A null response or null data ends the coroutine without touching the counts or
            // refreshing the welcome info.
            val data = privateApi.receiveLetter()?.data ?: return@launchCatch

            // Optimistic decrement that never goes below zero, so (3, 5) becomes (2, 5) while (0,
            // 5) stays unchanged.
            if ((letterCounts.value?.first ?: 0) > 0) {
                letterCounts.value = ((letterCounts.value?.first ?: 0) - 1) to (letterCounts.value?.second ?: 0)
            }

            val msg = data.tips
            // Codes 0 to 4 map to distinct outcomes, and any other code becomes Unknown carrying
            // the server tips.
            val result = when (data.type) {
                0 -> ReceiveLetterResponse.Type.Success(msg)
                1 -> ReceiveLetterResponse.Type.UserInfoMiss(msg)
                2 -> ReceiveLetterResponse.Type.UserMute(msg)
                3 -> ReceiveLetterResponse.Type.UpperLimit(msg)
                4 -> ReceiveLetterResponse.Type.Random(msg)
                else -> ReceiveLetterResponse.Type.Unknown(msg)
            }
            if (result is ReceiveLetterResponse.Type.Success) {
                receivedLetterId.value = data.data?.postId
            } else {
                receiveResult.value = result
            }

            // The re-fetch replaces the locally decremented counts with the server's values.
            getWelcomeInfo()
        }
    }

    /**
     * A coroutine with its own catch, so a failed welcome fetch shows a toast instead of posting
     * the receive-failure result.
     */
    fun getWelcomeInfo() {
            viewModelScope.launchCatch(onError = { e -> showToast(e.message) }) {
                val welcome = privateApi.getWelcome()?.data
                // Missing welcome data resets both counts to 0.
                letterCounts.value = (welcome?.receiveNum ?: 0) to (welcome?.sendNum ?: 0)
                if (welcome != null) {
                    // An already set flag is only overwritten when the user is no longer new
                    if (showWelcome.value == null || !welcome.isNew) showWelcome.value = welcome.isNew
                    welcomeText.value = welcome.welcomeTips
                }
            }
    }

    fun saveTreeHoleGuideShowed() {
        viewModelScope.launchCatch {
            TreeHoleDataStoreUtils.saveTreeHoleGuideShowed()
            // User info is fetched only after the flag has been written.
            getPrivateUserInfo("获取树洞用户信息失败.")
        }
    }

    companion object
}
