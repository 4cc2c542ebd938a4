/*
 * Dispatches on an integer action code to one of three click behaviours, and the constructor
 * arguments are cast according to that code, so each code needs matching argument types. Code 0
 * looks up the clicked holder's position in a list adapter and opens that item. Code 1 checks the
 * input dialog's text length, then submits it. Any other code confirms the wheel entry selected in
 * a major picker.
 */
package com.quavoro.student.user.ui.guide

import android.content.Context
import android.view.View
import com.quavoro.ktutils.core.showToast

internal class GuideDialogAction(
    private val action: Int,
    private val firstArg: Any,
    private val secondArg: Any?
): (Any?) -> Unit{
    override fun invoke(input: Any?) {
        val view = input as View
        when (action) {
            0 -> {
                val listAdapter = firstArg as ListAdapter
                // The position comes from the clicked holder, so the item is read from the adapter
                // at the position that holder is bound to.
                val position = (secondArg as ListAdapter.VH).bindingAdapterPosition
                val item = listAdapter.getItem(
                    position
                )
                if (item != null) {
                    listAdapter.onItemClick(item)
                }
            }
            1 -> {
                val dialog = firstArg as InputContentDialog
                val text = dialog.binding.inputBinding.editText.text.toString()
                val context = secondArg as Context
                if (dialog.isSchoolMode) {
                    // School mode accepts 4 to 50 characters and the other mode accepts up to 30.
                    // For example, a 3-character school name shows a toast and returns, and the
                    // dialog stays open.
                    if (text.length < 4) {
                        context.showToast("请输入学校全称")
                        return
                    }
                    if (text.length > 50) {
                        context.showToast("超过字数限制")
                        return
                    }
                }else {
                    if (text.length > 30) {
                        context.showToast("超过字数限制")
                        return
                    }
                }
                // The dialog is dismissed before the result goes out with flag true; the
                // listener's string path passes false.
                dialog.dismiss()
                dialog.onResult.invoke(text, true)
            }
            else -> {
                val defaultCode = MajorClassifyDialog.Companion.defaultCode
                val dialog = firstArg as MajorClassifyDialog
                dialog.dismiss()
                val list = secondArg as List<String>
                // If the wheel index is outside the list, the dialog is still closed, but no
                // callback fires.
                val item = list.getOrNull(dialog.binding.wheelView.currentItem) ?: return
                dialog.callback.invoke(item)
            }
        }
    }
}
