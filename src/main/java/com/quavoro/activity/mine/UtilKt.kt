/*
 * Shows a bottom picker with one fixed option, whose listener gets the action and the dialog;
 * nothing is shown when the fragment has no context.
 */
package com.quavoro.activity.mine

import com.quavoro.activity.SingleChoiceListener
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.BottomSinglePickerDialog

fun showPickerDialog(fragment: BaseViewBindingFragment, action: () -> Unit) {
    val context = fragment.context ?: return
    BottomSinglePickerDialog(context).apply {
        addOption("取消收藏", SingleChoiceListener(1, action, this))
    }.show()
}
