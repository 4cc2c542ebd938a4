package com.quavoro.question.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.ui.answerdetail.comment.base.ExpandStateCache

/**
 * A comment or reply text that folds to six lines: a ReviewTextView, the "展开" bar shown while the
 * text is folded and the "收起" view shown while it is unfolded. The unfolded state of each review
 * is kept in an ExpandStateCache, so a recycled row shows the state of the review it now binds.
 */
class ReviewContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val textView = ReviewTextView(context)
    val expandBar = AppCompatTextView(context)
    val collapseView = AppCompatTextView(context)

    var expandStateCache: ExpandStateCache? = null
        private set
    var cacheKey: Pair<Long, String> = 0L to ""
        private set

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        orientation = VERTICAL
        textView.setTextColor(Color.parseColor("#FF333333"))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        expandBar.text = "展开"
        expandBar.setTextColor(Color.parseColor("#FF2E6BE6"))
        expandBar.visibility = View.GONE
        addView(expandBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        collapseView.text = "收起"
        collapseView.gravity = Gravity.END
        collapseView.setTextColor(Color.parseColor("#FF2E6BE6"))
        collapseView.visibility = View.GONE
        addView(collapseView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        textView.setExpandStateChangeListener { ReviewContentCallback(this, 0).invoke(it) }
        expandBar.onClick(ReviewContentCallback(this, 1))
        collapseView.onClick(ReviewContentCallback(this, 2))
    }

    /**
     * Binds the folded state of review [id] (with its current text) from [cache]: a review the
     * user unfolded before is shown unfolded.
     */
    fun bindExpandState(cache: ExpandStateCache?, id: Long) {
        expandStateCache = cache
        cacheKey = id to textView.text.toString()
        expandBar.visibility = View.GONE
        collapseView.visibility = View.GONE
        if (cache?.expandStates?.get(cacheKey) == true) {
            expand()
        }
    }

    fun expand() {
        textView.expand()
        expandBar.visibility = View.GONE
        collapseView.visibility = View.VISIBLE
    }

    companion object {
        fun collapseWithTransition(view: ReviewContentView, clicked: View) {
            view.textView.collapse()
            clicked.visibility = View.GONE
        }
    }
}
