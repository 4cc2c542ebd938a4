/*
 * Provides the answer input panel: a text box, a counter, an icon action and a publish button. It
 * sits inside a white shape with 15 dp rounded top corners. Each edit updates the button state and
 * the counter, and passes the text to the content listener. The animator changes the panel's
 * layout height frame by frame. The icon and the publish button each hand off to an
 * AnswerEditorAction, and that action reads the internal fields.
 */
package com.quavoro.question.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaIncludeAnswerInputBinding
import com.quavoro.shape.widget.ShapeConstraintLayout

class AnswerEditorContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ShapeConstraintLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    internal val binding: QaIncludeAnswerInputBinding
    /**
     * Each frame writes the current value to the height, so the values set on this animator must
     * be Ints.
     */
    internal val animator: ValueAnimator
    internal var pendingState = 0
    private var contentChangedListener: ((String) -> Unit)? = null
    internal var publishListener: ((String) -> Unit)? = null
    /**
     * Set to 292 dp, converted to pixels for this view's density.
     */
    internal val minHeight: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.qa_include_answer_input, this)
        binding = QaIncludeAnswerInputBinding.bind(this)
        // The animation runs for 200 ms with a linear interpolator; each frame sets the height.
        animator = ValueAnimator().apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener { value ->
                val lp = layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                lp.height = value.animatedValue as Int
                layoutParams = lp
            }
        }
        helper.normalFillColor = Color.WHITE
        helper.topLeftRadius = 15.dpToPxFloat(this)
        helper.topRightRadius = 15.dpToPxFloat(this)
        binding.icon.onClick(
            AnswerEditorAction(this, binding)
        )
        binding.editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){}
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    // Publishing is enabled only when at least one character has been typed.
                    val state = if (length > 0) {
                        ShapeLoadingBtn.BtnState.NORMAL
                    } else {
                        ShapeLoadingBtn.BtnState.DISABLE
                    }
                    // This also runs for text set through setContent, so the listener gets
                    // programmatic changes as well as typing.
                    contentChangedListener?.invoke(s.toString())
                    binding.submitButton.setCurrentState(state)
                    // The counter shows only near the limit. At 4949 characters it is invisible
                    // but keeps its space, at 4950 it appears, and at 5000 it is also activated.
                    binding.title.visibility = if (length >= 4950) VISIBLE else INVISIBLE
                    binding.title.isActivated = length >= 5000
                    binding.title.text = "$length/5000"
                }
            }
        )
        binding.submitButton.onClick(
            AnswerEditorAction(binding, this)
        )
        binding.submitButton.setButtonTexts("发布", "发布")
        binding.editText.isEnabled = true
        // The box starts empty, so the button starts disabled to match what afterTextChanged would
        // choose.
        binding.submitButton.setCurrentState(ShapeLoadingBtn.BtnState.DISABLE)
        minHeight = 292.dpToPx(this)
    }

    fun setContent(content: String) {
        // Empty content is ignored, so existing text is never cleared through this method.
        if (content.isNotEmpty()) {
            binding.editText.setText(content)
            // The cursor goes after the last character so typing continues at the end.
            binding.editText.setSelection(content.length)
        }
    }

    fun setOnAnswerContentChangedListener(block: (String) -> Unit) {
        contentChangedListener = block
    }

    fun setOnPublishAnswerListener(block: (String) -> Unit) {
        publishListener = block
    }
}
