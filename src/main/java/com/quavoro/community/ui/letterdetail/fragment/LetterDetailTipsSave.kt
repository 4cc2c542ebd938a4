/*
 * Marks the once-only reply tip shown; a null detail counts as not owner.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.util.TreeHoleDataStoreUtils

suspend fun LetterDetailFragmentVM.saveOnceReplyTips() {
    TreeHoleDataStoreUtils.saveOnceReplyTipsShowed(getDetailResponse()?.isOwner == true)
}
