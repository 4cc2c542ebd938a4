/*
 * A titled text input view that reads a maximum length and a title from XML attributes and limits
 * its EditText to that length. After each edit it shows a "typed/max" counter. Edits are passed to
 * an optional listener, and losing focus hides the keyboard. Clicks on the container and on the
 * field go to TextEditBoxClickHandler with indices 0 and 1. setInputConfig can replace the title,
 * hint and limit at runtime.
 */
package com.quavoro.resume.ui.editPersonalInfo.widget

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.text.buildSpannedString
import androidx.core.text.color

import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeViewPersonalInfoEditItemBinding
import com.quavoro.resume.ui.editPersonalInfo.NameInputChangeListener

import app.ui.textedit.TextEditBoxClickHandler

class TextEditBoxOne @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: ResumeViewPersonalInfoEditItemBinding
    var onContentChangeListener: ((EditText, String) -> Unit)? = null
    /**
     * Kept in step with the length filter so the counter's denominator matches the current limit.
     */
    private var maxLength = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.resume_view_personal_info_edit_item, this)
        binding = ResumeViewPersonalInfoEditItemBinding.bind(this)
        context.obtainStyledAttributes(attrs, R.styleable.TextEditBoxOne).apply {
            // Styleable index 0 is the maximum length, which defaults to 15; index 1 is the title.
            maxLength = getInt(0, 15)
            binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

            val titleInfoText = getString(1)
            binding.titleText.text = titleInfoText
            // recycle() must come after every read from the typed array.
            recycle()
        }
        orientation = VERTICAL
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                hideKeyboard()
            }
        }

        binding.editText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The listener runs before the counter updates and receives the whole text.
                    // Example: with a limit of 15 and "abc" typed, the counter shows "3/15" with
                    // the 3 drawn in color5.
                    onContentChangeListener?.invoke(binding.editText, s.toString())
                    // 已输入字数 / 最大字数
                    binding.valueText.text = buildSpannedString {
                        color(getColor(R.color.color5)) {
                            append("${s?.length ?: 0}")
                        }
                        append("/${maxLength}")
                    }
                }
            })

        this.onClick(TextEditBoxClickHandler(this, 0))
        binding.editText.onClick(TextEditBoxClickHandler(this, 1))
    }

    fun hideKeyboard() {
        binding.editText.hideSoftInputAndBlur()
    }

    fun setInputConfig(maxLen: Int, title: String?, hint: String?) {
        binding.apply {
            titleText.text = title
            editText.hint = hint
            maxLength = maxLen
            // New filters do not shorten text that is already longer than maxLen, and the
            // counter's denominator changes only on the next edit.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
        }
    }


    fun getContent(): String {
        val text = binding.editText.text.toString()
        // Text equal to the literal "请输入" is reported as empty.
        return if (text == "请输入") "" else text
    }

    fun getTitle(): CharSequence {
        return binding.titleText.text
    }

    fun setContent(content: CharSequence) {
        // Leading and trailing whitespace is removed; setText triggers afterTextChanged, so the
        // listener and the counter both run.
        binding.editText.setText(content.trim())
    }

    fun setInputType(type: Int) {
        binding.editText.inputType = type
    }
}
