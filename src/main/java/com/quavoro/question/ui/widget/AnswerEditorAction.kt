/*
 * Serves as a click handler for the answer editor, and the constructor used picks its behaviour.
 * Mode 0 toggles the editor container between its minimum height and a taller height, then swaps
 * the toggle icon. On API 30 and above the resize is animated; below that, layout params are set
 * directly. Mode 1 submits the trimmed input through the container's publishListener and locks the
 * editor into a loading state. Both modes read and write state held on the container: its
 * animator, pendingState and child views.
 */
package com.quavoro.question.ui.widget

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.R
import com.quavoro.question.databinding.QaIncludeAnswerInputBinding

class AnswerEditorAction : Function1<View, Unit> {
    private val mode: Int
    private val container: AnswerEditorContainer
    private val binding: QaIncludeAnswerInputBinding

    /**
     * Taking the container first selects mode 0, the height toggle; the order of the two
     * parameters alone decides the behaviour.
     */
    constructor(container: AnswerEditorContainer, binding: QaIncludeAnswerInputBinding) {
        this.mode = 0
        this.container = container
        this.binding = binding
    }

    /**
     * Taking the binding first selects mode 1, submit.
     */
    constructor(binding: QaIncludeAnswerInputBinding, container: AnswerEditorContainer) {
        this.mode = 1
        this.container = container
        this.binding = binding
    }

    override fun invoke(view: View) {
        when (mode) {
            // toggles the editor height; the view's tag holds the current state
            0 -> {
                // Cancelling first lets a new toggle start from the height the view has already
                // reached, so it does not race the running animation.
                if (container.animator.isRunning) container.animator.cancel()
                val target: Int
                // pendingState caches the container's on-screen top Y. It is measured only while
                // it is still 0 and is reused on later toggles.
                if (container.pendingState == 0) {
                    val array = IntArray(2)
                    container.getLocationOnScreen(array)
                    container.pendingState = array[1]
                }

                // An untagged view counts as collapsed, so the first click grows the editor.
                val expand = view.tag as? Boolean ?: false
                val imgRes: Int
                if (expand) {
                    target = container.minHeight - container.height
                    view.tag = false
                    imgRes = R.drawable.qa_ic_comment_expand_normal
                } else {
                    // Growth is a height delta: with pendingState 1200 and dpToPx returning 132,
                    // target is 1068 and the new height is height + 1068.
                    target =
                        container.pendingState - dpToPx(
                            44,
                            binding
                        )
                    view.tag = true
                    imgRes = R.drawable.qa_ic_comment_collapse_normal
                }

                // Below API 30, the parent FrameLayout's minimumHeight is raised before the resize
                // whenever the new height exceeds it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    (container.parent as? FrameLayout)?.let {
                        if (container.height + target > it.minimumHeight) {
                            it.minimumHeight = it.height + target
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    container.animator.setIntValues(container.height, container.height + target)
                    container.animator.start()
                } else {
                    (container.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
                        height = container.height + target
                        container.layoutParams = this
                    }
                }

                container.binding.icon.setImageResource(imgRes)
                container.requestLayout()
            }
            else -> {
                // Text is read from the binding passed in, while the button and field that get
                // locked belong to container.binding.
                val input = binding.editText.text.toString().trim()
                // Blank or whitespace-only input shows a toast and returns before anything is
                // disabled.
                if (input.isEmpty()) {
                    container.context.showToast("内容为空")
                    return
                }
                container.binding.submitButton.setCurrentState(ShapeLoadingBtn.BtnState.LOADING)
                container.binding.editText.isEnabled = false
                container.publishListener?.invoke(input)
            }
        }
    }
}
