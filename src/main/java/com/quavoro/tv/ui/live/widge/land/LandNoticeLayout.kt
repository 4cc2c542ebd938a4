/*
 * A notice strip with an icon followed by a LiveNoticeMarqueeView. setText hands text to the
 * marquee and, when the strip is hidden or mid-hide, slides it down into view. When the marquee
 * reports its scroll has ended, onScrollEnd slides the strip up by its own height over 300 ms, and
 * HideAnimationListener then sets it GONE and clears hideAnimation. The shared state is
 * hideAnimation: it is non-null from the start of a hide until that listener runs, setText cancels
 * it, or the view is detached.
 */
package com.quavoro.tv.ui.live.widge.land

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.quavoro.tv.R
import com.quavoro.tv.ui.live.widge.LiveNoticeMarqueeView

class LandNoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val marqueeView = LiveNoticeMarqueeView(context)
    private var hideAnimation: TranslateAnimation? = null

    private val decelerateInterpolator = DecelerateInterpolator(1.2f)

    init {
        orientation = HORIZONTAL
        // Sizes are given in dp and multiplied by screen density, then truncated. At density 2,
        // for example, this gives 10 px of padding top and bottom.
        val padding = (5 * context.resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        gravity = Gravity.CENTER_VERTICAL
        // At density 3 this is 29 * 3 = 87 px.
        minimumHeight = (29 * context.resources.displayMetrics.density).toInt()

        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = (15 * context.resources.displayMetrics.density).toInt()
                setMargins(margin, 0, margin, 0)
            }
            setImageResource(R.drawable.live_portrait_notice_mark)
        }

        addView(imageView)

        marqueeView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = (4 * context.resources.displayMetrics.density).toInt()
            setMargins(margin, 0, 0, 0)
        }

        addView(marqueeView)

        // Each scroll end of the marquee asks the strip to hide itself. onScrollEnd ignores the
        // request if a hide is already under way or the strip is already GONE.
        marqueeView.setOnScrollEnd { onScrollEnd() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation is cancelled with its listener still attached, so any end callback it
        // delivers also sets the strip GONE.
        hideAnimation?.cancel()
        hideAnimation = null
    }

    private fun onScrollEnd() {
        // hasEnded() == false means a hide started earlier is still running. Starting another one
        // would restart the slide from the top.
        if (hideAnimation?.hasEnded() == false) {
            return
        }
        if (visibility == GONE) {
            return
        }
        // Y moves from 0 to -1 times the strip's own height, so it slides up by exactly its full
        // height. X stays at 0.
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f, TranslateAnimation.RELATIVE_TO_SELF,
            0f, TranslateAnimation.RELATIVE_TO_SELF,
            0f, TranslateAnimation.RELATIVE_TO_SELF,
            -1f
        ).apply {
            setAnimationListener(HideAnimationListener(this@LandNoticeLayout))
            duration = 300
            interpolator = decelerateInterpolator
        }
        startAnimation(animation)
        hideAnimation = animation
    }

    fun setText(text: String) {
        // The slide-in runs when the strip is not VISIBLE or is still sliding up. The marquee text
        // is replaced on every call.
        val hiding = hideAnimation != null
        hideAnimation?.let {
            // The listener is removed before cancel(), so an end callback delivered by the cancel
            // cannot set the strip GONE right after it is shown again.
            it.setAnimationListener(null)
            it.cancel()
        }
        hideAnimation = null
        if (hiding || visibility != VISIBLE) {
            // This is the reverse of the hide: Y goes from -1 times the own height to 0, so the
            // strip drops in from just above its slot.
            val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF,
                -1f, TranslateAnimation.RELATIVE_TO_SELF,
                0f
            ).apply {
                duration = 300
                interpolator = decelerateInterpolator
            }
            // Visibility is set before the animation starts, so a GONE strip is laid out and drawn
            // while it slides in.
            visibility = VISIBLE
            startAnimation(animation)
        }
        marqueeView.setText(text)
    }

    /**
     * Only onAnimationEnd does anything. Clearing hideAnimation there lets a later scroll end
     * start a new hide, and tells setText that no hide is pending.
     */
    private class HideAnimationListener(private val layout: LandNoticeLayout) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            layout.visibility = GONE
            layout.hideAnimation = null
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }
}
