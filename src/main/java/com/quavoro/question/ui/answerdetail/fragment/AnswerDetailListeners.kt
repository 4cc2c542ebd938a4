/*
 * Handles two fragment callbacks in one object. A fragment result opens the answer author's user
 * center. Window insets pad the content layout and size the collapsing header around the system
 * bars.
 */
package com.quavoro.question.ui.answerdetail.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentResultListener
import com.quavoro.question.ui.center.UserCenterActivity
import kotlin.math.max

class AnswerDetailListeners(
    val fragment: AnswerDetailFragment,
) : FragmentResultListener, OnApplyWindowInsetsListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Request key and bundle are ignored; nothing happens while the answer detail or its
        // userUuid is null.
        val userUuid = fragment.detailVM.getAnswerDetail()?.userUuid ?: return
        UserCenterActivity.start(0, userUuid, fragment.requireContext())
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The bottom margin becomes the larger of the system-bar inset and its current value, so
        // repeated inset passes never shrink it; assigning layoutParams back makes the change take
        // effect.
        val contentLayout = fragment.binding.layout
        (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = max(systemBars.bottom, bottomMargin) }.also { contentLayout.layoutParams = it }
        // Waits for the title bar's layout so titleBarHeight is ready; the collapsed toolbar's
        // minimum height and the header content's height both equal the title bar plus the top
        // inset.
        fragment.binding.titleBar.doOnLayout {
            val binding = fragment.binding
            val titleBar = binding.titleBar
            binding.collapsingToolbarLayout.minimumHeight = titleBar.titleBarHeight + systemBars.top
            binding.headerLayout.headerContent.updateLayoutParams { height = titleBar.titleBarHeight + systemBars.top }
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
