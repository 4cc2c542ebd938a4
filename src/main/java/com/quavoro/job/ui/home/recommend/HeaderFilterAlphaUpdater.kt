/*
 * Turns a 0..1 fraction into a white background with that opacity on the header filter layout; the
 * integer argument is ignored.
 */
package com.quavoro.job.ui.home.recommend

import android.graphics.Color

/**根据透明度更新头部筛选布局的背景色*/
class HeaderFilterAlphaUpdater(private val recommendFragment: JobRecommendFragment) :
    (Float, Int) -> Unit {
    override fun invoke(alphaF: Float, alphaInt: Int) {
        val alphaValue = (alphaF * 255).toInt()
        // The value is clamped to 0..255: 1.3 gives 331, which becomes 255, and -0.2 gives -51,
        // which becomes 0.
        val location = if (alphaValue > 255) 255 else alphaValue
        val alpha = if (location < 0) 0 else location
        val alphaColor = Color.argb(alpha, 255, 255, 255)
        recommendFragment.headerFilterBinding.contentLayout.setBackgroundColor(
            alphaColor
        )
    }
}
