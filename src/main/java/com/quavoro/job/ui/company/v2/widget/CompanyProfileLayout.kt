/*
 * Builds a vertical block with a bold title, a collapsible summary text and an arrow icon below
 * it, all created in code. The summary reports its real line count through a listener. That
 * callback makes the whole block visible and shows the icon only when the text runs past three
 * lines. Tapping the icon asks the summary to toggle expansion within the parent view group. It
 * then rotates the icon to 180 degrees when the summary reports itself expanded, and back to 0
 * when not.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.quavoro.job.R
import com.quavoro.job.ui.company.widget.ShrinkAndExpandTextView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick

class CompanyProfileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val summaryView: ShrinkAndExpandTextView
    private val expandIcon: AppCompatImageView
    /**
     * The icon's animator is created on the first tap and reused after that; NONE means the lazy
     * does no locking, so its first access is not guarded across threads.
     */
    private val animateLazy = lazy(LazyThreadSafetyMode.NONE) {
        expandIcon.animate()
    }
    private val animateCompat get() = animateLazy.value

    init {
        orientation = VERTICAL
        isBaselineAligned = false

        val titleView = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextColor(-0x1)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = "企业介绍"
            textSize = 18F
        }

        // The margin, text size and line spacing are converted from dp with this view's own
        // context; -0x1 is the ARGB int 0xFFFFFFFF, opaque white, also used for the title.
        summaryView = ShrinkAndExpandTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.setMargins(0, 10.dpToPx(this), 0, 0)
            }
            setTextColor(-0x1)
            textSize = 14F
            setLineSpacing(8.dpToPxFloat(this), 1F)
            ellipsize = TextUtils.TruncateAt.END
            ShrinkAndExpandTextView.resetMaxLines(this)
            setDefStatus(false)
        }

        expandIcon = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.setMargins(0, 12.dpToPx(this), 0, 0)
                it.gravity = Gravity.CENTER_HORIZONTAL
            }
            setImageResource(R.drawable.expand)
            val verticalPadding = 8.dpToPx(this)
            val horizontalPadding = 20.dpToPx(this)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // Stays hidden until the line count callback decides the text is long enough to need
            // it.
            isVisible = false
        }

        addView(titleView)
        addView(summaryView)
        addView(expandIcon)
        expandIcon.onClick {
            // The toggle receives the parent so it can animate inside it; when the layout is not
            // attached to a ViewGroup the expand step is skipped, but the icon still rotates from
            // the current state.
            val parentLayout = parent as? ViewGroup
            if (parentLayout != null) {
                summaryView.toggleExpand(parentLayout)
            }
            // Reads expanded after the toggle, so the rotation follows the new state: 180 when
            // open, 0 when closed.
            if (summaryView.expanded)
                animateCompat.rotation(180F).start()
            else animateCompat.rotation(0F).start()
        }
        // For example, a summary that lays out in 5 lines shows the icon, while one with 3 lines
        // keeps it hidden; the callback also sets this whole layout VISIBLE, so a block that
        // started hidden appears only once a line count is reported.
        summaryView.setOnRealLineCountListener {
            visibility = VISIBLE
            expandIcon.isVisible = it > 3
        }
    }

}
