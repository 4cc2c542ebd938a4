/*
 * After suspending 300 ms, stores in loadingState the reply-tips result for the detail's isOwner
 * flag, treating a null detail as false.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.util.TreeHoleDataStoreUtils
import kotlinx.coroutines.delay

/**
 * 延迟 300ms 后，根据详情数据更新回复提示的状态
 */
internal suspend fun LetterDetailFragmentVM.showOnceReplyTips() {
    delay(300)
    loadingState.value = TreeHoleDataStoreUtils.showOnceReplyTips(
        getDetailResponse()?.isOwner == true
    )

}
