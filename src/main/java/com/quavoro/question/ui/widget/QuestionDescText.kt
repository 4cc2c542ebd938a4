package com.quavoro.question.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The description of a question or a topic: folded to three lines (ending in "…") until tapped;
 * a second tap folds it again.
 */
class QuestionDescText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var expanded = false

    init {
        fold()
        setOnClickListener {
            expanded = !expanded
            if (expanded) {
                maxLines = Int.MAX_VALUE
                ellipsize = null
            } else {
                fold()
            }
        }
    }

    private fun fold() {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
