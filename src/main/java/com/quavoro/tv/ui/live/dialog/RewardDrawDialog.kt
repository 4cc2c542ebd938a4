/*
 * Reward draw dialog showing a title and a scrolling list of LiveConversionItem entries. The draw
 * button asks canDrawCallback and, when allowed, plays the reveal. The close button dismisses and
 * calls onDismissCallback. When constructed with didDraw true, the dialog opens already in the
 * participated state.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogRewardDrawBinding

class RewardDrawDialog(
    context: Context,
    title: String,
    list: ArrayList<LiveConversionItem>,
    didDraw: Boolean
) : Dialog(context, R.style.LiveDialogStyle) {

    val binding = TvDialogRewardDrawBinding.inflate(LayoutInflater.from(context))
    var canDrawCallback: (() -> Boolean)? = null
    var onDismissCallback: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back presses can close it but outside taps cannot, and closing by back skips
        // onDismissCallback, which the close button calls.
        setCancelable(true)
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        binding.titleText.text = title
        binding.scrollList.setData(list)
        if (didDraw) {
            // This runs before the click handlers are attached, and it leaves the draw button
            // disabled.
            showParticipatedState()
        }
        binding.drawText.onClick(RewardDrawClickHandler(this, 0))
        binding.close.onClick(RewardDrawClickHandler(this, 1))
    }

    fun showParticipatedState() {
        // Jumping straight to the end of the transition skips the animation for an already-joined
        // user.
        binding.rootLayout.transitionToEnd()
        binding.scrollList.stopScrolling()
        binding.drawText.apply {
            isEnabled = false
            text = "已参与抽奖"
            inject.apply {
                // The greyed color is set on inject, and applyBackground then redraws the button
                // with it.
                defaultColor = 0xFFBCC1FF.toInt()
            }.applyBackground()
        }
    }

    fun playRevealAnimation() {
        binding.scrollList.startDrawing()
        // RewardDrawRunnable steps 0 and 1 run 2 s and 4 s after the list starts drawing.
        binding.rootLayout.postDelayed(RewardDrawRunnable(this, 0), 2000)
        binding.rootLayout.postDelayed(RewardDrawRunnable(this, 1), 4000)
    }
}
