/*
 * Shows a full-screen, undimmed dialog that plays the post animation and dismisses itself when it
 * ends. onStart loads the animation and its image folder and starts playback, and onStop cancels
 * it, so each showing replays from the start. Taps go through TreeHoleDialogCallback with this
 * dialog and 0.
 */
package com.quavoro.community.ui.treehole

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogTreeHolePostAnimationBinding
import com.quavoro.ktutils.view.onClick

class PostAnimationDialog(context: Context) : Dialog(context, R.style.TreeHoleDialogTheme) {
    /**
     * Inflated with no parent and attached by setContentView in init, so the content view exists
     * before onCreate adjusts the window.
     */
    private val binding = CommunityDialogTreeHolePostAnimationBinding.inflate(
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
            // Zero dim and a match-parent layout let the animation cover the screen without
            // darkening what lies behind it.
            setDimAmount(0f)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        binding.animationView.onClick(TreeHoleDialogCallback(this, 0))
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Closes the dialog once a play finishes, with no tap needed.
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    override fun onStart() {
        super.onStart()
        binding.animationView.setAnimation(com.quavoro.baselibrary.R.raw.lottie_post)
        binding.animationView.setImageAssetsFolder("lottie/post")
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
