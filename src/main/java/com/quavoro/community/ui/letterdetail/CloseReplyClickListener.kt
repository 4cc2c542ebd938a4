/*
 * Handles a tap on the close-reply item of a MenuOwnerDialog. Mode 0 only asks for confirmation:
 * it shows a tips dialog and dismisses the menu. Its "关闭" button builds a new listener with mode 1
 * and runs it. Any other mode applies the closed state directly: the item is disabled with a
 * closed icon and label, onClosed is invoked, and the menu is dismissed.
 */
package com.quavoro.community.ui.letterdetail

import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.R
import com.quavoro.shape.helper.ShapeTextViewHelper

// 点击关闭回复按钮事件，mode 为 0 时先弹出确认提示，否则直接关闭回复
class CloseReplyClickListener(
    private val dialog: MenuOwnerDialog,
    private val onClosed: LetterDetailProvider,
    private val mode: Int
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        if (mode != 0) {
            // 禁用按钮并显示已关闭状态
            dialog.binding.shapeItem.isEnabled = false
            dialog.binding.shapeItem.text = "已关闭回复"
            val value = dialog.binding.shapeItem.helper
            var drawable = dialog.context.getDrawable(
                R.drawable.community_ic_chat_input_close_disbale
            )
            // A normalLeftTint of 0 is treated as "no tint", so the drawable is used untinted.
            if (value.normalLeftTint != 0) {
                drawable = drawable?.let { ShapeTextViewHelper.tintDrawable(it, value.normalLeftTint) }
            }
            value.normalLeftDrawable = drawable
            // The same drawable is used for the normal and disabled states, so the icon stays the
            // same while the item is disabled.
            value.disabledLeftDrawable = drawable
            value.applyCompoundDrawables()
            onClosed.invoke()
            dialog.dismiss()
        } else {
            // 显示提示
            TipsCommonDialog(dialog.context).apply {
                setTitleText("提示")
                setMessage("关闭回复后永久无法开启奥！请谨慎关闭，是否坚持关闭？")
                setPrimaryButton("再想想")
                // The lambda reuses the dismissed menu dialog's binding to apply the closed state
                // after the user confirms.
                setCancelButton("关闭") { CloseReplyClickListener(dialog, onClosed, 1).invoke(dialog.binding.shapeItem) }
            }.show()
            dialog.dismiss()
        }
    }
}
