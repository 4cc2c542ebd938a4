/*
 * Routes a click by an integer mode: 0 hides the keyboard from the dialog's comment input, 1 sets
 * isSending first and then hides it, and any other value dismisses a ReplyTipsPopupWindow. The
 * target is cast to the type its mode expects, so a mismatched pair throws ClassCastException.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.view.View
import com.quavoro.ktutils.core.hideSoftInputFromView

/**
 *   mode
 *      0 收起键盘
 *      1 标记 isSending 后收起键盘
 *      其他 关闭回复提示弹框
 */
class InputDialogClickListener(
    private val target: Any,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                (target as InputDialog).binding.inputLayout.setCommentInput.let { editText ->
                    hideSoftInputFromView(editText)
                }
            }

            1 -> {
                (target as InputDialog).apply {
                    // Setting this before hiding lets KeyboardVisibilityListener dismiss the
                    // dialog once the computed keyboard height drops to 0.
                    isSending = true
                    binding.inputLayout.setCommentInput.let { editText ->
                        hideSoftInputFromView(editText)
                    }
                }
            }

            else -> {
                // 点击提示弹框
                (target as ReplyTipsPopupWindow).dismiss()
            }
        }
    }

}
