/*
 * Post-registration dialog built from a binding inflated at construction. It cannot be cancelled
 * by the user. Its action text shows only for users whose type is "master". The confirm button
 * dismisses and runs onConfirm, while tapping the message text only dismisses. onStart sets the
 * window to 315 dp wide with wrap-content height.
 */
package com.quavoro.hr.user.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isVisible
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginDialogRegitserSuccessBinding
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class RegisterSuccessDialog(
    activity: HrLoginHomeActivity,
    val onConfirm: () -> Unit
) : Dialog(activity, R.style.HrBaseDialogTheme) {

    /**
     * Inflated with the dialog's layoutInflater, so the views exist before onCreate attaches them.
     */
    private val binding = HrLoginDialogRegitserSuccessBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setContentView(binding.root)
        setDialogCancelable(false)
        binding.actionText.isVisible = HrUserManager.userInfo.type == "master"
        binding.confirmButton.onClick(RegisterSuccessClickHandler(this, 0))
        binding.messageText.onClick(RegisterSuccessClickHandler(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // Width is fixed here each time the dialog starts; height follows the content.
        window?.setLayout(dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
