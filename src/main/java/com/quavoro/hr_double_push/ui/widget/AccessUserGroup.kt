/*
 * Shows a watcher count beside up to three avatars taken from LiveUserStats. The view starts
 * hidden, and bindStats turns it on only when the count is positive. For each avatar slot it loads
 * an image sized from that slot's layout params into a fixed position of the recent-user list. Any
 * slot without a user at its position is hidden. The binding inflates lazily on first use, so the
 * layout's children are attached the first time viewBinding or bindStats is used.
 */
package com.quavoro.hr_double_push.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.hr_double_push.databinding.HrPushViewAccessUserBinding
import com.quavoro.hr_double_push.model.LiveUserStats

class AccessUserGroup @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    companion object {
        private const val FIRST_INDEX = 0
    }

    /**
     * Inflation attaches the layout to this view, so this must run once only, which the lazy
     * delegate ensures.
     */
    private val viewBindingLazy = lazy {
        HrPushViewAccessUserBinding.inflate(LayoutInflater.from(context), this, true)
    }
    val viewBinding: HrPushViewAccessUserBinding
        get() = viewBindingLazy.value

    /**
     * Hidden until bindStats sees a positive count, and forced visible in edit mode so the layout
     * preview shows content.
     */
    init {
        visibility = GONE
        if (isInEditMode) {
            visibility = VISIBLE
        }
    }

    fun bindStats(info: LiveUserStats) {
        with(viewBinding){
            val watchNum = info.userTotal
            // A count of 0 or less hides the whole group, so nothing inside it shows even if
            // avatars are present.
            visibility = if(watchNum > 0) VISIBLE else GONE
            // isVisible here is the group's own visibility set just above, so the count text
            // follows it.
            nameText.visibility = if(isVisible) VISIBLE else GONE
            nameText.text = watchNum.toString()
            val recentUserList = info.recentUserList

            // Slot sizes come from layout params and fall back to 0 when those are missing. A load
            // is enqueued even when no user exists at the index, and the null avatar goes to
            // buildOssUrl.
            firstAvatar.context.imageLoader.enqueue(
                ImageRequest.Builder(firstAvatar.context)
                    .data(buildOssUrl(firstAvatar.layoutParams?.width ?: 0, firstAvatar.layoutParams?.height ?: 0, recentUserList.getOrNull(FIRST_INDEX)?.avatar))
                    .target(firstAvatar)
                    .build()
            )
            // With a list of two users, the first and second slots show and the third is hidden.
            firstAvatar.isVisible = recentUserList.getOrNull(FIRST_INDEX) != null

            secondAvatar.context.imageLoader.enqueue(
                ImageRequest.Builder(secondAvatar.context)
                    .data(buildOssUrl(secondAvatar.layoutParams?.width ?: 0, secondAvatar.layoutParams?.height ?: 0, recentUserList.getOrNull(FIRST_INDEX+1)?.avatar))
                    .target(secondAvatar)
                    .build()
            )
            secondAvatar.isVisible = recentUserList.getOrNull(FIRST_INDEX+1) != null

            thirdAvatar.context.imageLoader.enqueue(
                ImageRequest.Builder(thirdAvatar.context)
                    .data(buildOssUrl(thirdAvatar.layoutParams?.width ?: 0, thirdAvatar.layoutParams?.height ?: 0, recentUserList.getOrNull(FIRST_INDEX+2)?.avatar))
                    .target(thirdAvatar)
                    .build()
            )
            thirdAvatar.isVisible = recentUserList.getOrNull(FIRST_INDEX+2) != null
        }
    }
}
