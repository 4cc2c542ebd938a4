/*
 * Setting text folds it to shrinkMaxLine lines and hides both links. A posted check then shows
 * "展开" only when the laid-out text runs past the limit. A tap on either link swaps the line limit,
 * hides the tapped link and shows the other one.
 */
package com.quavoro.question.ui.topic.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.ktutils.view.onClick

/**
 * A topic description that folds to [shrinkMaxLine] lines: the text, the "展开" view shown while a
 * longer text is folded and the "收起" view shown while it is unfolded.
 */
class TopicDetailDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val textView = AppCompatTextView(context)
    val expandView = AppCompatTextView(context)
    val collapseView = AppCompatTextView(context)

    /**
     * With the default of Int.MAX_VALUE the text never folds and "展开" never appears. A new value
     * applies to the text at once.
     */
    var shrinkMaxLine: Int = Int.MAX_VALUE
        set(value) {
            field = value
            textView.maxLines = value
        }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
            // The limit is applied again so that new text starts folded, even if the previous text
            // was unfolded.
            textView.maxLines = shrinkMaxLine
            expandView.visibility = View.GONE
            collapseView.visibility = View.GONE
            // The line count is known only after the text is laid out.
            textView.post {
                // With a limit of 3, for example, a five-line text shows "展开" and a three-line
                // text shows neither link.
                if (textView.lineCount > shrinkMaxLine) expandView.visibility = View.VISIBLE
            }
        }

    init {
        orientation = VERTICAL
        textView.setTextColor(Color.parseColor("#FF333333"))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        expandView.text = "展开"
        expandView.setTextColor(Color.parseColor("#FF2E6BE6"))
        expandView.visibility = View.GONE
        addView(expandView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        collapseView.text = "收起"
        collapseView.setTextColor(Color.parseColor("#FF2E6BE6"))
        collapseView.visibility = View.GONE
        addView(collapseView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        expandView.onClick { expand(this, it) }
        collapseView.onClick { collapse(this, it) }
    }

    companion object {
        /**
         * Removes the line limit, hides the tapped link (the "展开" view when called from init) and
         * shows "收起".
         */
        @JvmStatic
        fun expand(view: TopicDetailDescView, clicked: View) {
            view.textView.maxLines = Int.MAX_VALUE
            clicked.visibility = View.GONE
            view.collapseView.visibility = View.VISIBLE
        }

        /**
         * Returns the text to shrinkMaxLine lines, hides the tapped link and shows "展开" again,
         * without measuring the text again.
         */
        @JvmStatic
        fun collapse(view: TopicDetailDescView, clicked: View) {
            view.textView.maxLines = view.shrinkMaxLine
            clicked.visibility = View.GONE
            view.expandView.visibility = View.VISIBLE
        }
    }
}
