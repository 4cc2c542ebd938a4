/*
 * Image view with a fixed loading icon that plays a spin plus a short grow-in when attached while
 * not gone, or whenever it is set visible, and drops the animation when detached.
 */
package com.quavoro.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.quavoro.baselibrary.R
import kotlin.jvm.JvmOverloads

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {
    init {
        setImageResource(R.mipmap.iv_loading)
    }

    fun startLoadingAnimation() {
        //旋转动画
        val rotateAnimation: Animation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.interpolator = LinearInterpolator()
        // One full turn every 800 ms about the view's centre, repeated forever at constant speed.
        rotateAnimation.duration = 800

        //缩放动画
        val scaleAnimation = ScaleAnimation(
            0.4f, 1f, 0.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.repeatCount = 0
        // Plays once: grows from 40% to full size around the centre in 200 ms while the spin
        // continues.
        scaleAnimation.duration = 200

        //合并动画
        val set = AnimationSet(false)
        set.addAnimation(rotateAnimation)
        set.addAnimation(scaleAnimation)
        // Starting a new set replaces any animation the view already had, so repeat calls restart
        // the grow-in rather than stacking.
        this.startAnimation(set)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        if (visibility == GONE) return
        startLoadingAnimation()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.clearAnimation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any call with VISIBLE restarts the animation, even if the view was already visible.
        if (visibility == VISIBLE) startLoadingAnimation()
    }
}
