package com.quavoro.message.ui.assistant

import com.google.android.material.appbar.AppBarLayout

/**
 * The assistants page's branch of alumni.ui.alumni.AppBarOffsetListener (that dispatcher also
 * serves the alumni page): as the app bar collapses, the title fades in and the title bar's
 * background fills, both by the scrolled share of the total scroll range.
 */
class AssistantsOffsetListener(private val activity: AssistantsActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val range = appBarLayout?.totalScrollRange?.toFloat() ?: 0f
        val fraction = if (range > 0f) -verticalOffset / range else 0f
        val titleBar = activity.binding.headerBinding.titleBar
        titleBar.titleView.alpha = fraction
        titleBar.background?.mutate()?.alpha = (255f * fraction).toInt()
    }
}
