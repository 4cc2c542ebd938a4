/*
 * Handles input-dialog events by mode: 0 clears the edit text, 1 only dismisses the dialog, and
 * any other mode dismisses it and reports the given string with flag false.
 */
package com.quavoro.student.user.ui.guide

internal class InputContentDialogListener(
    private val dialog: InputContentDialog,
    private val mode: Int
): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                dialog.binding.inputBinding.editText.text?.clear()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                val value = input as String
                dialog.dismiss()
                dialog.onResult(value, false)
            }
        }
    }
}
