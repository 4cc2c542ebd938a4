/*
 * Text tab title that, on top of the colour fade from its base class, scales its text up to 1.25
 * as its tab is entered and back down as it is left. It also animates its horizontal padding so
 * the enlarged text keeps room. Once a swipe passes halfway, a 280 ms ValueAnimator widens or
 * narrows the padding, and each new animator cancels the one the other direction left running. The
 * enterAnimating and leaveAnimating flags let each direction start only one animation per
 * crossing. The content bounds report the longest text line at selected scale, centred on the
 * view.
 */
package com.quavoro.activity.tabone

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import com.quavoro.ktutils.core.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) :
    ColorTransitionPagerTitleView(context) {
    /**
     * Set when the enter animation starts and cleared by onLeave, so further onEnter calls past
     * 0.5 do not restart it.
     */
    private var enterAnimating = false

    private var leaveAnimating = false

    private var animator: ValueAnimator? = null

    private val selectedScale = 1.25f

    private val basePadding = dpToPx(10)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)

        val scale = 1 + (selectedScale - 1) * enterPercent

        scaleX = scale
        scaleY = scale

        if (enterPercent > 0.5f && !enterAnimating) {
            enterAnimating = true
            leaveAnimating = false

            // Widen the padding so the scaled text keeps its spacing
            val scaledWidth = width * scale
            // With width 100 at enterPercent 0.6 the scale is 1.15, so scaledWidth is 115 and
            // padding is 7.5 + basePadding, truncated.
            val padding = ((scaledWidth - width) / 2 + basePadding).toInt()

            animator?.cancel()
            animator = ValueAnimator.ofInt(dpToPx(10), padding).apply {
                duration = 280
                addUpdateListener { onEnterAnimationUpdate(it) }
            }.also {
                it.start()
            }
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)

        val scale = selectedScale + (1 - selectedScale) * leavePercent

        scaleX = scale
        scaleY = scale

        if (leavePercent > 0.5f && !leaveAnimating) {
            leaveAnimating = true
            enterAnimating = false

            animator?.cancel()
            // Starts from the current left padding, wherever an interrupted enter animation
            // stopped, and returns to 10 dp.
            animator = ValueAnimator.ofInt(paddingLeft, dpToPx(10)).apply {
                duration = 280
                addUpdateListener { onLeaveAnimationUpdate(it) }
            }.also {
                it.start()
            }
        }
    }

    override fun getContentLeft(): Int {
        val bound = Rect()
        // For multi-line text the longest line by character count sets the width; the regex
        // matches a newline, the same character the contains check looks for.
        val source = if (text.toString().contains("\n")) {
            text.split("\\n".toRegex())
                .toTypedArray().maxByOrNull { it.length }.orEmpty()
        } else {
            text.toString()
        }
        paint.getTextBounds(source, 0, source.length, bound)
        // Scaled by 1.25 because the selected title is drawn enlarged.
        val textWidth = (bound.width() * selectedScale).toInt()
        // Example: left 0, width 160 and a text bound of 80 px give a textWidth of 100 and a
        // content left of 30 minus 2 dp.
        val contentPos = left + width / 2 - textWidth / 2 - dpToPx(2)

        return contentPos
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        val source = if (text.toString().contains("\n")) {
            text.split("\\n".toRegex())
                .toTypedArray().maxByOrNull { it.length }.orEmpty()
        } else {
            text.toString()
        }
        paint.getTextBounds(source, 0, source.length, bound)
        val textWidth = (bound.width() * selectedScale).toInt()
        val contentPos = left + width / 2 + textWidth / 2 + dpToPx(2)

        return contentPos
    }

    private fun onEnterAnimationUpdate(animator: ValueAnimator) {
        val padding = animator.animatedValue as Int
        // Top and bottom padding are set to 0 on every frame, replacing vertical padding set
        // earlier, such as the 6 dp bottom padding from TabAdapter.
        setPadding(padding, 0, padding, 0)
    }

    private fun onLeaveAnimationUpdate(animator: ValueAnimator) {
        val padding = animator.animatedValue as Int
        setPadding(padding, 0, padding, 0)
    }

}
