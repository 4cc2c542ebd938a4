/*
 * Builds a tappable row by inflating a layout that holds a title, a content text and an optional
 * next arrow into this ConstraintLayout. The title, hint, arrow visibility and single-line mode
 * come from styled attributes at construction. A tap anywhere on the row calls a callback that can
 * be set later. setContent and setHintBold switch the content text between bold and normal
 * typefaces.
 */
package com.quavoro.hr.user.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.hr.user.R
import com.quavoro.ktutils.view.onClick

class HrLoginTitleContentNextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val defStyleAttr: Int
        get() = 0

    private val titleView: TextView
    private val contentView: TextView

    init {
        val attributeSet = context.obtainStyledAttributes(
            attrs,
            R.styleable.contentNextStyleable
        )
        val title = attributeSet.getString(R.styleable.contentNextStyleable_hr_login_cn_title) ?: ""
        val hint = attributeSet.getString(R.styleable.contentNextStyleable_hr_login_cn_hint) ?: ""
        val showNext = attributeSet.getBoolean(R.styleable.contentNextStyleable_hr_login_cn_show_next, false)
        val singleLine = attributeSet.getBoolean(R.styleable.contentNextStyleable_hr_login_cn_single_line, false)
        attributeSet.recycle()
        inflate(context, R.layout.hr_login_view_title_content_next, this)
        titleView = findViewById(R.id.title_view)
        contentView = findViewById(R.id.content_view)
        val nextIcon = findViewById<ImageView>(R.id.ic_next)
        contentView.hint = hint
        nextIcon.visibility = if (showNext) {
            VISIBLE
        } else {
            GONE
        }
        titleView.text = title
        contentView.isSingleLine = singleLine
        // The lambda reads onNextClick when the tap happens, so a callback set later with
        // setOnNextClickFunction is used, and nothing happens while it is null.
        this.onClick {
            onNextClick?.invoke()
        }
    }

    private var onNextClick: (() -> Unit)? = null


    fun setHintBold(hint: String, bold: Boolean) {
        if (bold) {
            contentView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            contentView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        contentView.hint = hint
    }

    /**
     * Returns an empty string rather than null when the content view has no text.
     */
    fun getContent(): String {
        return contentView.text?.toString() ?: ""
    }

    fun getHint(): String {
        return contentView.hint?.toString() ?: ""
    }

    fun setContent(content: CharSequence?) {
        // Blank content shows the hint, so the typeface is set to bold for the hint and to normal
        // for real content.
        if (content.isNullOrBlank()) {
            contentView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            contentView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Trims surrounding whitespace before display. A null content stays null and clears the
        // text.
        contentView.text = content?.trim()
    }

    fun setOnNextClickFunction(function: () -> Unit) {
        this.onNextClick = function
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
