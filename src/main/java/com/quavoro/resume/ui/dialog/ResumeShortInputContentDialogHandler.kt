/*
 * Runs one callback for the short-input dialog, picked by the action code fixed at construction.
 * Selection actions dismiss the dialog and pass the chosen string to onConfirm. The confirm action
 * checks the typed text first, and the other view actions either dismiss the dialog or clear the
 * field.
 */
package com.quavoro.resume.ui.dialog

import android.view.View
import com.quavoro.ktutils.core.showToast

/**
 * Selection and click callbacks of [ResumeShortInputContentDialog], chosen by [action].
 */
class ResumeShortInputContentDialogHandler(
    private val dialog: ResumeShortInputContentDialog,
    private val action: Int
) : Function1<Any?, Unit> {
    /**
     * The argument must be a String for action 0 and unknown codes, and a View for actions 1 to 4;
     * any other type throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                val selected = arg as String
                dialog.dismiss()
                dialog.onConfirm?.invoke(selected)
            }
            1 -> {
                val v = arg as View
                dialog.dismiss()
            }
            2 -> {
                val v = arg as View
                val input = dialog.binding.viewInputBinding.inputEditText.text.toString()
                // The limit is a minimum length: with limit 2, input "A" shows a toast and
                // returns, so the dialog stays open.
                dialog.limit?.let {
                    if (input.length < it) {
                        // When showList is true the first message is shown; otherwise the English
                        // one is.
                        dialog.context.showToast( when (dialog.editType) {
                                EditType.Major -> if (dialog.showList) "请输入专业全称" else "Please enter the full name of your major"
                                EditType.School -> if (dialog.showList) "请输入学校全称" else "Please enter the full name of your school"
                                else -> if (dialog.showList) "请输入完整内容" else "Please enter the content"
                            }
                        )
                        return
                    }
                }

                // Empty input is rejected here even when no limit is set.
                if (input.isEmpty()) {
                    dialog.context.showToast(if (dialog.showList) "请输入完整内容" else "Please enter the content"
                    )
                    return
                }
                // The email pattern runs only after the length checks pass.
                if (dialog.editType == EditType.Email) {
                    val emailAddressPattern =
                        "\\w[-\\w.+&!#$%&'*+-/=?^_`{|}~]*@([A-Za-z0-9+-_]+\\.)+[A-Za-z]{2,14}".toRegex()
                    if (!emailAddressPattern.matches(input)) {
                        dialog.context.showToast( if (dialog.showList) "请输入正确的邮箱地址" else "Please enter the correct email address"
                        )
                        return
                    }
                }
                dialog.dismiss()
                dialog.onConfirm?.invoke(input)
            }
            3 -> {
                val v = arg as View
                // Clears the field but leaves the dialog open.
                dialog.binding.viewInputBinding.inputEditText.text?.clear()
            }
            4 -> {
                val v = arg as View
                dialog.dismiss()
            }
            else -> {
                val selected = arg as String
                dialog.dismiss()
                dialog.onConfirm?.invoke(selected)
            }
        }
    }
}
