/*
 * A text view that shows at most six lines until expanded and animates each switch between the
 * truncated and the full text. setText stores the full text as a SpannedString; collapse and
 * expand call the superclass setText directly, so the stored full text survives truncation.
 * onMeasure collapses the text whenever it lays out past six lines while not expanded. The
 * expanded flag survives state save and restore, and setCopyContent wires up a long-press copy.
 */
package com.quavoro.question.ui.widget

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class ReviewTextView : AppCompatTextView {
    private var expanded = false
    private val collapsedLines = 6
    @JvmField
    var copyContent = ""
    private var sourceText: CharSequence? = null
    private var expandStateListener: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(
        context,
        null,
        0
    ) {
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        movementMethod = LinkMovementMethod.getInstance()

        breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        if (isInEditMode) {
            SpannableStringBuilder().apply {
                append("很多人都说应届生不适合做产品经理，说这个岗位应届生做不好\u3002但是，为什么很多公司就招应届生生生")
                append("很多人都说应届生不适合做产品经理，说这个岗位应届生做不好\u3002但是，为什么很多公司就招应届生生生")
                append("很多人都说应届生不适合做产品经理，说这个岗位应届生做不好\u3002")
                spannableString = SpannedString(this)
            }
        }
        if (isInEditMode) {
            text = "很多人都说应届生不适合做产品经理，说这个"
        }
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        sourceText = text
        // A non-empty SpannedString is kept as is. Anything else is copied into a new
        // SpannedString, with null becoming empty text.
        if ((text?.length ?: 0) > 0 && text is SpannedString) {
            spannableString = text
            super.setText(text, type)
        } else {
            SpannableStringBuilder().apply {
                append(sourceText ?: "")
                spannableString = SpannedString(this)
                super.setText(spannableString, type)
            }
        }
    }

    private lateinit var spannableString: SpannedString

    fun collapse() {
        // parent must be a ViewGroup, or the cast throws.
        beginDelayedTransition(parent as ViewGroup)
        (layout?.getLineEnd(mMaxLines - 1) ?: 0).let {
            var endIndex = if (it == 0) spannableString.length else it
            spannableString.subSequence(0, endIndex).trim().let {
                super.setText(it, BufferType.NORMAL)
                expanded = false
                expandStateListener?.invoke(false)
            }
        }
    }

    fun expand() {
        beginDelayedTransition(parent as ViewGroup)
        super.setText(spannableString, BufferType.NORMAL)
        expanded = true
        expandStateListener?.invoke(true)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The line count is known only after the first pass, so the second pass sizes the view for
        // the truncated text.
        if (!expanded && lineCount > mMaxLines) {
            collapse()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    val mMaxLines: Int
        get() = collapsedLines


    override fun onRestoreInstanceState(state: Parcelable?) {
        var state1 = state
        if (state1 is Bundle) {
            state1.run {
                state1 = getParcelable<Parcelable>("super")
                // A restored true flag keeps onMeasure from collapsing the text again.
                expanded = getBoolean("isExpand", false)
            }
        }
        super.onRestoreInstanceState(state1)

    }

    override fun onSaveInstanceState(): Parcelable? {
        Bundle().let {
            it.putParcelable("super", super.onSaveInstanceState())
            it.putBoolean("isExpand", expanded)
            return it
        }
    }

    fun setCopyContent(content: String) {
        copyContent = content
        // Each call installs a new mode 0 long-click listener, which copies copyContent.
        setOnLongClickListener(ContentLongClickListener(this, 0))

    }

    fun setExpandStateChangeListener(listener: (Boolean) -> Unit) {
        expandStateListener = listener
    }

    companion object {
        fun beginDelayedTransition(parent: ViewGroup) =
            TransitionSet().run {
                // Sequential ordering runs the bounds change before the fade-in, and each
                // transition gets 250 ms.
                setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
                setDuration(250L)
                TransitionManager.beginDelayedTransition(parent, this)
            }
    }
}
