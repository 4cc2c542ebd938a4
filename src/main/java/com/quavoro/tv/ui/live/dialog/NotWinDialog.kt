package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogNotWinBinding
import com.quavoro.tv.ui.live.LiveDialogHandler

/**
 * Back and outside touches cannot close this dialog, so only the close icon or the title button
 * dismisses it. `won` only picks the button label.
 */
class NotWinDialog(
    context: Context,
    val won: Boolean
) : Dialog(context,R.style.LiveDialogStyle) {

    var binding: TvDialogNotWinBinding? =
        TvDialogNotWinBinding.inflate(LayoutInflater.from(context))
    var callback: LiveDialogHandler? = null

    init {
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            setGravity(Gravity.CENTER)
            // Fixed 300dp width, height wraps the content.
            setLayout(this@NotWinDialog.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.LiveDialogAnimation)
        }
        if (won) {
            binding!!.tvTitle.text = "知道了"
        } else {
            binding!!.tvTitle.text = "我也要抽奖"
        }
        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
        binding!!.tvTitle.setOnClickListener {
            dismiss()
        }
    }
    /**
     * binding is null after this, so any later binding!! access throws.
     */
    override fun dismiss() {
        super.dismiss()
        binding = null
    }
}
