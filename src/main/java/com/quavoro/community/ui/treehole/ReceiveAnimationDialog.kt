/*
 * Shows a centered, wrap-content dialog over a 0.3 dim that plays the receive animation, which is
 * loaded and started in onStart and cancelled in onStop. It has no end listener, so it stays open
 * after playback until it is dismissed, including by a touch outside. Taps go through
 * TreeHoleDialogCallback with this dialog and 1.
 */
package com.quavoro.community.ui.treehole

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogTreeHoleReceiveAnimationBinding
import com.quavoro.ktutils.view.onClick

/**
 * postId is kept as a public read-only property for whoever holds the dialog.
 */
class ReceiveAnimationDialog(context: Context, val postId: Long) :
    Dialog(context, R.style.TreeHoleDialogTheme) {
    private val binding = CommunityDialogTreeHoleReceiveAnimationBinding.inflate(
        layoutInflater,
        null,
        false
    )

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setWindowAnimations(DEFAULT_FLAG)
            setGravity(Gravity.CENTER)
            setDimAmount(0.3f)
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        binding.animationView.onClick(TreeHoleDialogCallback(this, 1))
    }

    override fun onStart() {
        super.onStart()
        binding.animationView.setAnimation(com.quavoro.baselibrary.R.raw.lottie_receive)
        binding.animationView.setImageAssetsFolder("lottie/receive")
        binding.animationView.playAnimation()
    }

    override fun onStop() {
        super.onStop()
        binding.animationView.cancelAnimation()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
