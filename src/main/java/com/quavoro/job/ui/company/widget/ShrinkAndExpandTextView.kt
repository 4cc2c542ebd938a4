/*
 * A text view that switches between a collapsed and an expanded line limit and animates each
 * switch inside a given container. Every text change clears the stored line count and posts a
 * measurement that lays the text out with no line limit. That count is handed to a listener only
 * when it changes, and a listener registered after measuring gets the last count at once.
 */
package com.quavoro.job.ui.company.widget

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import kotlin.LazyThreadSafetyMode

class ShrinkAndExpandTextView : AppCompatTextView {
    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Sets the collapsed limit to 3, replacing the default of 5, and applies the limit that
         * matches the current state.
         */
        fun resetMaxLines(view: ShrinkAndExpandTextView) {
            view.collapsedMaxLines = 3
            view.expandedMaxLines = Int.MAX_VALUE
            view.maxLines = if (view.expanded) Int.MAX_VALUE else 3
        }

        // Measures the text without a line limit and reports the real line count when it changes
        fun computeRealLineCount(view: ShrinkAndExpandTextView) {
            // Before the first layout the view width is 0, so the width is clamped at 0 rather
            // than going negative once padding is subtracted.
            val width = (view.width - view.compoundPaddingLeft - view.compoundPaddingRight).coerceAtLeast(0)
            val builder =
                StaticLayout.Builder.obtain(view.text, 0, view.text.length, view.paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    //首朝左
                    .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                    // 行间距
                    .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
                    // 是否包含额外边距
                    .setIncludePad(view.includeFontPadding)
                    .setBreakStrategy(view.breakStrategy)
                    .setHyphenationFrequency(view.hyphenationFrequency)
                    .setMaxLines(Int.MAX_VALUE)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setJustificationMode(view.justificationMode)
            }

            // Ellipsizing is copied only when the view has no key listener.
            if (view.ellipsize != null && view.keyListener == null) {
                builder.setEllipsize(view.ellipsize)
                    .setEllipsizedWidth(width)
            }

            val layout = builder.build()
            // Because setText resets the count to -1, the first measurement after a text change
            // differs from it and is reported.
            if (view.realLineCount != layout.lineCount) {
                view.realLineCount = layout.lineCount
                view.realLineCountListener?.invoke(layout.lineCount)
            }
        }
    }

    /**
     * Built on first toggle without locking, since it is only read from that method.
     */
    private val interpolator: Interpolator by lazy(LazyThreadSafetyMode.NONE) {
        AccelerateDecelerateInterpolator()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    var expandedMaxLines = Int.MAX_VALUE
    var collapsedMaxLines = 5
    var expanded = false
    /**
     * -1 means the current text has not been measured yet.
     */
    var realLineCount = -1
    var realLineCountListener: ((Int) -> Unit)? = null

    fun toggleExpand(container: ViewGroup) {
        expanded = !expanded
        val transitionSet = TransitionSet()
        // Runs bounds change and then the fade, each lasting the 350 ms set below.
        transitionSet.ordering = TransitionSet.ORDERING_SEQUENTIAL
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(Fade(Fade.IN))
        transitionSet.duration = 350L
        transitionSet.interpolator = interpolator
        // Must come before the maxLines change so the transition captures that layout change.
        TransitionManager.beginDelayedTransition(container, transitionSet)
        maxLines = if (expanded) expandedMaxLines else collapsedMaxLines
    }

    fun setDefStatus(expand: Boolean) {
        expanded = expand
        maxLines = if (expand) expandedMaxLines else collapsedMaxLines
    }

    fun setOnRealLineCountListener(block: (Int) -> Unit) {
        realLineCountListener = block
        // Replays a count that was already measured.
        if (realLineCount != -1) {
            block(realLineCount)
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        realLineCount = -1
        super.setText(text, type)
        // Posted so measuring runs after layout, when the view width is known.
        post {
            computeRealLineCount(this)
        }
    }
}
