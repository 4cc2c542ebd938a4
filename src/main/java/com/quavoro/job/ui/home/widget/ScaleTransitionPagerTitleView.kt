/*
 * Pager title that grows to 1.25 times its size as it becomes selected and shrinks back as it is
 * left, following the indicator's scroll percentage frame by frame. Once a transition passes
 * halfway, a 280 ms animator widens or restores the horizontal padding through
 * PaddingUpdateListener. getContentLeft and getContentRight report the bounds of the enlarged
 * text.
 */
package com.quavoro.job.ui.home.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import com.quavoro.ktutils.core.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    /**
     * These flags stop the padding animation from restarting on every later frame of the same
     * transition; each halfway crossing sets one and clears the other.
     */
    private var isEnlarged = false
    private var isShrunk = false
    private var currentAnimator: ValueAnimator? = null
    val basePadding = dpToPx(10, this)
    private val selectedScale = 1.25f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // Example: enterPercent 0.4 gives 1 + 0.25 × 0.4 = 1.1.
        val scale = 1.0f + (selectedScale - 1.0f) * enterPercent
        scaleX = scale
        scaleY = scale
        if (enterPercent > 0.5f && !isEnlarged) {
            isEnlarged = true
            isShrunk = false
            // Uses the scale at the frame that crossed halfway, not 1.25. For example, width 100
            // px and scale 1.15 give 7.5 px plus basePadding per side, truncated.
            val targetPadding =
                ((width * scale - width) / 2 + basePadding).toInt()

            // A shrink animation that is still running is cancelled so the two do not both set the
            // padding.
            currentAnimator?.cancel()
            currentAnimator = ValueAnimator.ofInt(
                dpToPx(10, this),
                targetPadding
            ).apply {
                duration = 280L
                addUpdateListener(PaddingUpdateListener(this@ScaleTransitionPagerTitleView, 1))
                start()
            }
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val scale = selectedScale + (1.0f - selectedScale) * leavePercent
        scaleX = scale
        scaleY = scale
        if (leavePercent > 0.5f && !isShrunk) {
            isShrunk = true
            isEnlarged = false
            currentAnimator?.cancel()
            currentAnimator = ValueAnimator.ofInt(
                getPaddingLeft(),
                dpToPx(10, this)
            ).apply {
                duration = 280L
                addUpdateListener(PaddingUpdateListener(this@ScaleTransitionPagerTitleView, 0))
                start()
            }
        }
    }
    override fun getContentLeft(): Int {
        val fontMetrics = Rect()
//        1.25倍放大
        val paddingEnter: Float
        // Scaling uses the view's default centre pivot, so the enlarged text stays centred on left
        // + width/2. For example, left 200, width 100 and text 40 px give 200 + 50 - 25 - 2dp.
        if (this.text.toString().contains("\n")) {
           val temTxt = this.text.toString()
            // A multi-line title is measured by its longest line, counted in characters. Trailing
            // empty lines are dropped, and a title with no lines gives an empty string of width 0.
            val maxNumberStr = temTxt.split(Regex("\\n"))
                .dropLastWhile { it.isEmpty() }
                .maxByOrNull { it.length } ?: ""
            paint.getTextBounds(maxNumberStr, 0, maxNumberStr.length, fontMetrics)
            paddingEnter = (fontMetrics.width()) * 1.25f
        } else {
            paint.getTextBounds(this.text.toString(), 0, this.text.toString().length, fontMetrics)
         paddingEnter = (fontMetrics.width()) * 1.25f
        }
        //真实布局计算，控件自增后宽度
        return left + width / 2 - paddingEnter.toInt() / 2 - dpToPx(2, this)
    }

    /**
     * Mirrors getContentLeft, adding the same measured half-width plus 2dp to the centre.
     */
    override fun getContentRight(): Int {
        val fontMetrics = Rect()
        val paddingEnter: Float
        if (this.text.toString().contains("\n")) {
            val temTxt = this.text.toString()
            val maxNumberStr = temTxt.split(Regex("\\n"))
                .dropLastWhile { it.isEmpty() }
                .maxByOrNull { it.length } ?: ""
            paint.getTextBounds(maxNumberStr, 0, maxNumberStr.length, fontMetrics)
            paddingEnter = (fontMetrics.width()) * 1.25f
        } else {
            paint.getTextBounds(this.text.toString(), 0, this.text.toString().length, fontMetrics)
            paddingEnter = (fontMetrics.width()) * 1.25f
        }
        //真实布局计算，控件自增后宽度
        return left + width / 2 + paddingEnter.toInt() / 2 + dpToPx(2, this)
    }

    companion object {
        const val DEFAULT_PADDING = 0
    }
}
