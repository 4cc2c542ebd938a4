/*
 * ConstraintLayout holding a title text and a content line, whose initial title and content line
 * limit come from XML attributes. Reading content treats the literal 请输入 text as empty, and text
 * set through content or setContent is trimmed.
 */
package com.quavoro.resume.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeViewTitleContentNextBinding

class TitleContentNextView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    val defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ResumeViewTitleContentNextBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TitleContentNextView).apply {
            // Styleable entries are read by index: 1 gives the title text, and 0 gives the content
            // line limit, which defaults to one line.
            binding.nextText.text = getString(1)
            binding.contentText.maxLines = getInteger(0, 1)
            recycle()
        }
    }

    var content: String
        get() = binding.contentText.text.run { if (this != "请输入") (this ?: "").toString() else "" }
        set(value) = setContent(value)

    var title: CharSequence?
        get() = binding.nextText.text
        set(value) {
            binding.nextText.text = value
        }

    fun setContent(content: CharSequence?) {
        // Surrounding whitespace is removed, so "  abc " shows as abc, and null clears the text.
        binding.contentText.text = content?.trim()
    }

    fun setHint(hint: CharSequence) {
        binding.contentText.hint = hint
    }

    fun setMaxLine(line: Int) {
        binding.contentText.maxLines = line
    }

    fun setTitleAndHint(title: String?, hint: String?) {
        binding.apply {
            nextText.text = title
            contentText.hint = hint
        }
    }
}
