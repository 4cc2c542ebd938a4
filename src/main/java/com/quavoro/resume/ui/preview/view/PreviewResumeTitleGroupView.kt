/*
 * Vertical layout holding a title, read from the styled attribute at construction or set later,
 * above a content area that receives child views through addChildView.
 */
package com.quavoro.resume.ui.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeViewPreviewTitleGroupBinding

class PreviewResumeTitleGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Inflating with this as parent merges the layout's views into this LinearLayout.
     */
    private val binding = ResumeViewPreviewTitleGroupBinding.inflate(
        LayoutInflater.from(context), this
    )

    var title: String?
        set(value) {
            binding.titleText.text = value
        }
        get() = binding.titleText.text?.toString()

    init {
        orientation = VERTICAL
        // 24dp of top padding and 20dp of bottom padding, converted to pixels for the current
        // density.
        setPadding(0, 24.dpToPx(context), 0, 20.dpToPx(context))

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.PreviewResumeTitleGroupView
        )
        // Index 0 is the first attribute of the styleable; recycle must follow the read.
        title = attributes.getString(0)
        attributes.recycle()
    }

    /**
     * Children go into contentLayout, so they appear below the title rather than beside it.
     */
    fun addChildView(view: View) {
        binding.contentLayout.addView(view)
    }
}
