/*
 * A white, vertical LinearLayout that inflates its group layout into itself and shows a title, an
 * optional clickable text and a content container that callers fill with child views.
 */
package com.quavoro.resume.ui.preview.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import com.quavoro.resume.databinding.ResumeLayoutGroupBinding

class GroupView : LinearLayout{
    /**
     * Inflation attaches the layout to this view, so its children become this layout's own
     * children.
     */
    private val binding = ResumeLayoutGroupBinding.inflate(LayoutInflater.from(context),this)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        setBackgroundColor(Color.WHITE)
        orientation = VERTICAL
    }
    fun setTitle(title: CharSequence?){
        binding.secondTextView.text = title
    }
    fun setOnReasonClickListener(l: OnClickListener?){
        // Passing null both hides the text and clears its click handler.
        binding.firstTextView.isGone = l == null
        binding.firstTextView.setOnClickListener(l)
    }
    fun addContent(view:View){
        binding.contentLayout.addView(view)
    }
    fun clearContentPadding(){
        binding.contentLayout.setPadding(0, 0, 0, 0)
    }
}
