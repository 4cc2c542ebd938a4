/*
 * Hides the empty layout's group when the stored received-list-tips flag is true and shows it
 * otherwise.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.View
import com.quavoro.community.databinding.CommunityLayoutTreeHoleLettersEmptyBinding
import com.quavoro.community.util.TreeHoleDataStoreUtils

internal class LettersEmptyGroupVisibility(
    private val binding: CommunityLayoutTreeHoleLettersEmptyBinding
){
    /**
     * The flag is read through a suspend call, so this must run inside a coroutine.
     */
    suspend fun update() {
        binding.group.visibility = if (TreeHoleDataStoreUtils.isShowedListReceiveTips()) View.GONE else View.VISIBLE
    }
}
