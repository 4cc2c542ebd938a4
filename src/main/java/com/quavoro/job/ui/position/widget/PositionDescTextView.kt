/*
 * Shows a description collapsed to its first 20 lines, ending in "..." and a clickable expand
 * hint, and shows the full text once the hint is tapped. setText records the content in fullText.
 * While expanded is false, each onMeasure rebuilds truncatedText from the current layout and shows
 * it through the superclass setter, which leaves fullText holding the full content. The click sets
 * expanded before restoring fullText, so later measures leave it untouched, and expanded is kept
 * across instance-state save and restore.
 */
package com.quavoro.job.ui.position.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.quavoro.job.R
import kotlin.LazyThreadSafetyMode

/**
 * 职位详情页描述文本控件
 */
class PositionDescTextView(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet) {

    /**
     * 是否展开
     */
    var expanded = false

    /**
     * 折叠范围的行数
     */
    @Suppress("SpellCheckingInspection")
    private val collapsedLineLimit = 20

    /**
     * 实际内容 text
     */
    var fullText: CharSequence? = null

    /**
     * 折叠范围内的 text
     */
    private val truncatedText = SpannableStringBuilder()

    /**
     * 点击展开 Span
     */
    private val clickSpanLazy = lazy(LazyThreadSafetyMode.NONE) { ClickSpan(this) }

    /**
     * LinkMovementMethod delivers touches to the ClickableSpan. Simple breaking lays lines out
     * greedily, so rewriting the tail does not move earlier line breaks.
     */
    init {
        movementMethod = LinkMovementMethod.getInstance()
        @Suppress("SpellCheckingInspection")
        breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (expanded) return
        // Index 19 is the 20th line. Its visible end, with trailing whitespace trimmed, bounds the
        // text that is kept.
        if (lineCount > collapsedLineLimit) {
            val last = collapsedLineLimit - 1
            var offset = layout.getLineVisibleEnd(last)
            // There is nothing visible to keep, so the untruncated layout stays as it is.
            if (offset <= 0) return
            val truncated = text.subSequence(0, offset)
            var clearEndLength = truncated.length
            val most = truncated.subSequence(
                0,
                truncated.indexOfLast { char ->
                    !char.isWhitespace()
                }.run { if (this >= 0) this + 1 else 0 }
            )
            clearEndLength -= most.length
            val lineStart = layout.getLineStart(last)
            truncatedText.run {
                clear()
                append(
                    if (offset - lineStart < 11) {
                        most
                    } else {
                        most.subSequence(0, offset - 11 - clearEndLength)
                    }
                )
                val expandHintWord = "..."
                append(expandHintWord)
                // The span starts after the dots, so it covers only the hint text.
                offset = length
                append("查看全部")
                setSpan(clickSpan, offset, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Measuring again makes the reported size match the truncated text instead of the full
            // one.
            super.setText(truncatedText, BufferType.NORMAL)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The span is created on first use and reused across measure passes; NONE mode skips
     * synchronization.
     */
    private val clickSpan by clickSpanLazy

    /**
     * Reads the same keys that onSaveInstanceState writes; any other state goes straight to the
     * superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val superState = state.getParcelable<Parcelable>("super")
            expanded = state.getBoolean("isExpand", false)
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("super", super.onSaveInstanceState())
            putBoolean("isExpand", expanded)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text
        super.setText(text, type)
    }

    private class ClickSpan(
        private val textView: PositionDescTextView
    ) : ClickableSpan() {

        /**
         * expanded is set before setText so the next measure keeps the full text. The parent
         * animates bounds and then fades in, 250 ms each.
         */
        override fun onClick(widget: View) {
            textView.let {
                it.expanded = true
                val transitionSet = TransitionSet().apply {
                    ordering = TransitionSet.ORDERING_SEQUENTIAL
                    addTransition(ChangeBounds())
                    addTransition(Fade(Fade.IN))
                    duration = 250
                }
                TransitionManager.beginDelayedTransition(widget.parent as ViewGroup, transitionSet)
                it.setText(it.fullText)
                it.truncatedText.clear()
            }
        }

        /**
         * The link color comes from resources, and the default underline is turned off.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = textView.context.getColor(R.color.ssxDefaultBlue)
            ds.isUnderlineText = false
        }
    }

    companion object {

        const val MODE_COLLAPSED = 0

    }

}
