/*
 * Centered 315dp confirmation dialog with submit and cancel text actions. Tapping the dim root
 * dismisses it, while shapeLayout swallows its own taps so clicks inside the card don't reach that
 * handler. Callers set the tips and listeners before showing it.
 */
package com.quavoro.message.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgDialogAppScoreBinding

class AppScoreDialog(activity: FragmentActivity) : Dialog(activity, R.style.MessageDialogTheme) {

    /**
     * Inflated with no parent, so the root's own layout params are not applied. The window size is
     * set in onStart instead.
     */
    private val binding =
        MsgDialogAppScoreBinding.bind(layoutInflater.inflate(R.layout.msg_dialog_app_score, null, false))

    fun setTips(tips: String) {
        binding.confirmText.setText(tips)
    }



    fun setOnSubmitListener(action: () -> Unit) {
        // Clicking closes the dialog, then runs the action.
        binding.titleText.onClick {
            dismiss()
            action.invoke()
        }
    }


    /**
     * Despite the name, this only wires a click on messageText. It doesn't hook Dialog's cancel
     * callback, so a back-press cancel won't run the action. Like submit, it dismisses first.
     */
    fun setOnCancelListener(action: () -> Unit) {
        binding.messageText.onClick {
            dismiss()
            action.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.onClick {
            dismiss()
        }
        binding.shapeLayout.onClick {
            /** 阻止事件向父View传递 */
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setGravity(Gravity.CENTER)
            // The width of 315dp is turned into pixels, and -2 is WRAP_CONTENT for the height.
            setLayout(dpToPx(315), -2)
        }
    }
}
