/*
 * Tip dialog saying the company's account limit is reached and joining is not possible. The given
 * message is shown as the main account contact to ask about more seats. Tapping firstText
 * dismisses it. The window is centred and 315 dp wide.
 */
package com.quavoro.hr.user.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginDialogUpperLimitBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class UpperLimitTipDialog(
    context: Context,
    private val message: String
) : Dialog(context, R.style.HrBaseDialogTheme) {

    private val binding = HrLoginDialogUpperLimitBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setContentView(binding.root)
        // The message is placed inside the parentheses of the fixed notice text.
        binding.secondText.text = "该企业账号数已经达上限，暂不支持加入，您可联系该企业主账号（${message}）沟通账号数扩容"
        // Kind 3 reaches DialogActionHandler's else branch, which casts to UpperLimitTipDialog and
        // dismisses.
        binding.firstText.onClick(DialogActionHandler(this, 3))
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
