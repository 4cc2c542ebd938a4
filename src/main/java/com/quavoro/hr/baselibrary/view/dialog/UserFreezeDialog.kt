/*
 * Dialog telling the user their account is frozen: it shows the given message and, when confirm is
 * pressed, closes and runs the callback.
 */
package com.quavoro.hr.baselibrary.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.hr.baselibrary.R
import com.quavoro.hr.baselibrary.databinding.HrBaseDialogUserFreezeBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class UserFreezeDialog(
    activity: Activity,
    private val message: String,
    private val callback: () -> Unit
) : Dialog(activity, R.style.HrBaseDialogTheme) {

    private val binding = HrBaseDialogUserFreezeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogCancelable(false)
        setContentView(binding.root)
        binding.messageText.text = message
        binding.confirmButton.onClick {
            // Dismisses before running the callback, so the dialog is closed before the callback
            // may finish the activity.
            dismiss()
            callback()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the content view exists, fixing the width at 315 dp while the
        // height follows the content.
        window?.setLayout(dpToPx(315), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
