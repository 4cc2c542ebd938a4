/*
 * A clickable row with a fixed subtitle and a value text that has a hint, inflated from its own
 * layout and set up from the ExhibitionView XML attributes.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserViewExhibitionBinding

class ExhibitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val binding: StuUserViewExhibitionBinding

    val contentView: AppCompatTextView
        get() = binding.titleText

    init {
        // Passing this as root attaches the layout, so bind(this) finds its views as direct
        // children.
        LayoutInflater.from(context).inflate(R.layout.stu_user_view_exhibition, this)
        binding = StuUserViewExhibitionBinding.bind(this)
        context.obtainStyledAttributes(attrs, R.styleable.ExhibitionView).apply {
            // Read by raw styleable index: entry 1 becomes the subtitle and entry 0 the hint.
            val title = getString(1)
            val hint = getString(0)
            // Both values are read into locals first, since a recycled TypedArray must not be
            // used.
            recycle()
            binding.subtitleText.text = title
            binding.titleText.hint = hint
        }
    }

    /**
     * Null clears the text, so the hint shows.
     */
    fun setContent(content: String?) {
        binding.titleText.text = content
    }

    fun setOnClick(click: () -> Unit) {
        // Only the inner exhibitionView child receives clicks, not this whole layout.
        binding.exhibitionView.onClick { click() }
    }

    /**
     * Replaces the subtitle set from XML.
     */
    fun setTile(title: String) {
        binding.subtitleText.text = title
    }
}
