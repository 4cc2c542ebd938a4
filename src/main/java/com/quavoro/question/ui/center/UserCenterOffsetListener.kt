/*
 * Fades the compact header in or out as the app bar collapses. It computes the scrolled fraction
 * on every offset change and toggles the header's visibility with a 150 ms alpha animation only
 * when that fraction crosses one half.
 */
package com.quavoro.question.ui.center

import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.material.appbar.AppBarLayout

internal class UserCenterOffsetListener(
    private val activity: UserCenterActivity,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        if (layout == null) return
        // verticalOffset is 0 when expanded and negative when collapsed, and it is divided by the
        // smaller of scroll range and header height: for example, a range of 400, a header of 600
        // and an offset of -250 give 0.625, which shows the header.
        val scrolledVisibleHeight =
            if (layout.totalScrollRange < activity.binding.headerLayout.height) -verticalOffset / layout.totalScrollRange.toFloat()
            else -verticalOffset / activity.binding.headerLayout.height.toFloat()
        if (scrolledVisibleHeight > 0.5F) {
            // The visibility check means the fade runs only once per crossing, and any running
            // fade is cancelled first.
            if (activity.headerBinding.root.visibility == View.INVISIBLE) {
                activity.headerBinding.root.animation?.cancel()
                activity.headerBinding.root.startAnimation(AlphaAnimation(0F, 1F).apply {
                    duration = 150
                })
                activity.headerBinding.root.visibility = View.VISIBLE
            }
        } else {
            if (activity.headerBinding.root.visibility == View.VISIBLE) {
                activity.headerBinding.root.animation?.cancel()
                activity.headerBinding.root.startAnimation(AlphaAnimation(1F, 0F).apply {
                    duration = 150
                })
                activity.headerBinding.root.visibility = View.INVISIBLE
            }
        }
    }
}
