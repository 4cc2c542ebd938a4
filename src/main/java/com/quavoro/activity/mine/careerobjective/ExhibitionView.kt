/*
 * Compound view that shows a title and a content text with a hint, with the title and hint read
 * from XML attributes at construction. Callers can later fill the content, replace the title and
 * attach a click action.
 */
package com.quavoro.activity.mine.careerobjective

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ViewExhibitionBinding
import com.quavoro.ktutils.view.click

class ExhibitionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    companion object {
        const val styleNone = 0
    }

    private val binding = ViewExhibitionBinding.inflate(LayoutInflater.from(context), this)
    val contentView: AppCompatTextView get() = binding.tvContent

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExhibitionView
        )
        // Index 1 is read as the title and index 0 as the hint, so these positions must match the
        // attribute order of R.styleable.ExhibitionView.
        val title = attributes.getString(1)
        val hint = attributes.getString(0)
        attributes.recycle()

        binding.secondText.text = title

        binding.tvContent.hint = hint

    }


    /**
     * Passing null clears the text, so the XML hint shows again.
     */
    fun setContent(content: String?) {
        binding.tvContent.text = content
    }

    fun setTile(title: String) {
        binding.secondText.text = title
    }

    fun setOnClick(click: () -> Unit) {
        binding.root.click { click() }
    }
}
