/*
 * Routes clicks in the template dialog by a fixed action code: 0 dismisses the dialog, 1 applies
 * the shown case, and 2 or any other code loads the next case.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog

class TemplateActionListener(
    private val dialog: TemplateDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Close the dialog
            0 -> {
                dialog.dismiss()
            }

            // Use the current case, asking first when it would overwrite existing content
            1 -> {
                // While editing, the case is applied only after the user confirms in a tips
                // dialog. Confirming calls ActivityActionCallback with code 2 and the clicked
                // view.
                if (dialog.isEditing) {
                    TipsCommonDialog(dialog.context).apply {
                        setTitleText("提示")
                        setMessage("立即使用当前案例，将会覆盖原有内容")
                        setCancelButton("取消")
                        setPrimaryButton("确定", listener = { ActivityActionCallback(dialog, 2).invoke(view) })
                    }.show()
                } else {
                    // The text is read from descText at click time and passed to the callback
                    // before the dialog closes.
                    val content = dialog.binding.descText.text.toString()
                    dialog.callback.onOptionSelected(content)
                    dialog.dismiss()
                }
            }

            // Show the next case
            2 -> {
                // The dialog's hasMoreCases flag is passed through unchanged.
                dialog.loadNextCase(dialog.hasMoreCases)
            }

            else -> {
                dialog.loadNextCase(dialog.hasMoreCases)
            }
        }
    }

}
