/*
 * Hides the empty-state group once TreeHoleDataStoreUtils reports the receive tips as shown, and
 * shows it otherwise; must be called from a coroutine.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.View
import com.quavoro.community.databinding.CommunityLayoutTreeHoleLettersEmptyBinding
import com.quavoro.community.util.TreeHoleDataStoreUtils

internal suspend fun CommunityLayoutTreeHoleLettersEmptyBinding.updateEmptyState() {
  group.visibility = if (TreeHoleDataStoreUtils.isShowedListReceiveTips()) View.GONE else View.VISIBLE
}
