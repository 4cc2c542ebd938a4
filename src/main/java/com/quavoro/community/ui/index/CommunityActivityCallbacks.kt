/*
 * Links CommunityActivity to two callbacks that act on its binding. A fragment result decides
 * whether the pager accepts swipes, and window insets push the title bar below the system bars.
 * Neither callback keeps state of its own.
 */
package com.quavoro.community.ui.index

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentResultListener

class CommunityActivityCallbacks(
    val activity: CommunityActivity
) : OnApplyWindowInsetsListener, FragmentResultListener {

    /**
     * The result depends on both the key_vp_slide_v flag and the current page. For example, true
     * on page 0 locks paging, while true on page 2 or false on any page allows it.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Paging is locked only while the first page reports vertical sliding
        val enabled = !result.getBoolean("key_vp_slide_v") ||
                activity.binding.pager.currentItem != 0
        activity.binding.pager.isUserInputEnabled = enabled
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        activity.binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the top system bar inset is applied here, as a margin on the title bar. Bottom
            // and side insets are not used.
            topMargin = systemInsets.top
        }

        // The insets are returned unchanged, so this listener does not consume them.
        return insets
    }
}
