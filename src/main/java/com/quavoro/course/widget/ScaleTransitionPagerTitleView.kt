/*
 * A text tab title that grows up to 1.25 times while it becomes selected and shrinks back while it
 * leaves, on top of the colour change from ColorTransitionPagerTitleView. Once the enter or leave
 * progress passes halfway, it starts a 200ms padding animation. The enlarging and shrinking flags
 * let each direction start only one animation until the opposite direction runs. getContentLeft
 * and getContentRight report the text edges as if drawn at full scale.
 */
package com.quavoro.course.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import com.quavoro.ktutils.core.dpToPx
import app.course.listener.PagerTitlePaddingUpdater
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    /**
     * Scale at full selection; the content-edge methods below repeat the same 1.25 as a literal.
     */
    val maxScale = 1.25f
    val horizontalPadding = 10.dpToPx(this)
    var enlarging = false
    var shrinking = false

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // Linear from 1 at enterPercent 0 to 1.25 at 1; for example, 0.4 gives 1.1.
        val scale = 1f + (maxScale - 1f) * enterPercent
        scaleX = scale
        scaleY = scale
        if (enterPercent > 0.5f && !enlarging) {
            enlarging = true
            shrinking = false
            // Extra width on each side caused by the scale: a 100px view at scale 1.15 gains
            // (115-100)/2 = 7.5px, which is added to the 10dp base and then truncated.
            val widthSpace = (scale * width - width) / 2
            val padding = (widthSpace + horizontalPadding).toInt()
            ValueAnimator.ofInt(10.dpToPx(this), padding).apply {
                duration = 200
                addUpdateListener(PagerTitlePaddingUpdater(this@ScaleTransitionPagerTitleView, 1))
                start()
            }
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Linear from 1.25 at leavePercent 0 down to 1 at 1; for example, 0.6 gives 1.1.
        val scale = maxScale + (1f - maxScale) * leavePercent
        scaleX = scale
        scaleY = scale
        if (leavePercent > 0.5f && !shrinking) {
            shrinking = true
            enlarging = false
            // Animates from the current left padding back to the 10dp base.
            ValueAnimator.ofInt(paddingLeft, 10.dpToPx(this)).apply {
                duration = 200
                addUpdateListener(PagerTitlePaddingUpdater(this@ScaleTransitionPagerTitleView, 0))
                start()
            }
        }
    }

    override fun getContentLeft(): Int {
        val bound = Rect()
        // For multi-line text, trailing empty lines are dropped and the line with the most
        // characters is measured. On a tie the earlier line is kept, since only a strictly longer
        // line replaces it.
        val rawContent: String = if (this.text.toString().contains("\n")) {
            val lines = this.text.toString().split(Regex("\\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
            var longestLine = ""
            for (line in lines) {
                if (line.length > longestLine.length) {
                    longestLine = line
                }
            }
            longestLine
        } else {
            this.text.toString()
        }
        paint.getTextBounds(rawContent, 0, rawContent.length, bound)
        // The text width is scaled by 1.25, so the edge is the same whether or not the view is
        // scaled at the moment.
        val contentWidth = bound.width() * 1.25f
        // Half the scaled text width left of the view centre, plus 2dp. For left 0, width 200 and
        // 80px of text: 100 - 50 - 2dp.
        return left + width / 2 - contentWidth.toInt() / 2 - 2.dpToPx(this)
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        val rawContent: String = if (this.text.toString().contains("\n")) {
            val lines = this.text.toString().split(Regex("\\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
            var longestLine = ""
            for (line in lines) {
                if (line.length > longestLine.length) {
                    longestLine = line
                }
            }
            longestLine
        } else {
            this.text.toString()
        }
        paint.getTextBounds(rawContent, 0, rawContent.length, bound)
        val contentWidth = bound.width() * 1.25f
        // Mirrors getContentLeft around the view centre, with the 2dp added outward on the right.
        return left + width / 2 + contentWidth.toInt() / 2 + 2.dpToPx(this)
    }

    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
