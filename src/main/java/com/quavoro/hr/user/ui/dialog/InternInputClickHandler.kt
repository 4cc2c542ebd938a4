/*
 * Handles two popup actions by kind. Kind 0 sends non-blank input and the previous lastText to the
 * listener. Other kinds replace the input with a picked String title.
 */
package com.quavoro.hr.user.ui.dialog

internal class InternInputClickHandler(
    private val view: InternInputPopupView,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = view.binding.inputEdit.text
                if (!text.isNullOrBlank()) {
                    view.hideKeyboard()
                    view.listener.invoke(text, view.lastText)
                }
            }
            else -> {
                view.binding.inputEdit.text?.clear()
                // The flag is raised before setText, and lastText is updated, so the popup can
                // tell this programmatic change from typing.
                view.skipTextReset = true
                val title = p1 as String
                view.lastText = title
                view.binding.inputEdit.setText(title)
                // Puts the cursor at the end of the inserted title.
                view.binding.inputEdit.let { it.setSelection("${it.text}".length) }
            }
        }
    }
}
