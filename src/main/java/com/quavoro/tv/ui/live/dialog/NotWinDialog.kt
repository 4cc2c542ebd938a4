/*
 * Non-cancelable result dialog whose title button reads one of two labels depending on won.
 * Tapping the title button calls callback with the dialog and won, then dismisses. The close icon
 * only dismisses.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogNotWinBinding

class NotWinDialog(
    context: Context,
    @JvmField val won: Boolean
) : Dialog(context,R.style.LiveDialogStyle) {

    var binding: TvDialogNotWinBinding? =
        TvDialogNotWinBinding.inflate(LayoutInflater.from(context))
    /**
     * The room's answer to the title button (LiveDialogHandler case 4), given the dialog and [won].
     */
    @JvmField
    var callback: ((Any?, Any?) -> Unit)? = null

    init {
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        // Neither back presses nor outside taps close it, so only the two buttons can.
        setCancelable(false)
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(this@NotWinDialog.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.LiveDialogAnimation)
        }
        if (won) {
            binding!!.titleView.text = "知道了"
        } else {
            binding!!.titleView.text = "我也要抽奖"
        }
        binding!!.closeImage.setOnClickListener {
            dismiss()
        }
        binding!!.titleView.setOnClickListener {
            // The callback runs before dismiss, while binding is still set.
            callback?.invoke(this, won)
            dismiss()
        }
    }
    override fun dismiss() {
        super.dismiss()
        // Dropping the binding here means any later binding!! access throws.
        binding = null
    }
}
