/*
 * A notice strip with a solid background, an icon and a LiveNoticeMarqueeView. setText hands text
 * to the marquee and slides the strip down into view when it is hidden or mid-hide. When the
 * marquee reports its scroll has ended, the companion hideLayout slides the strip up by its own
 * height over 300 ms, and HideAnimationListener sets it GONE and clears hideAnimation.
 * hideAnimation is the state shared by these paths and by detach, which cancels it.
 */
package com.quavoro.tv.ui.live.widge.portrait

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

class PortraitNoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val marqueeView = LiveNoticeMarqueeView(context)
    private var hideAnimation: TranslateAnimation? = null

    private val interpolatorLazy: Lazy<DecelerateInterpolator> = lazy(LazyThreadSafetyMode.NONE) {
        DecelerateInterpolator(1.2f)
    }
    private val decelerateInterpolator by interpolatorLazy

    init {
        orientation = HORIZONTAL
        setBackgroundColor(0xFF4E5055.toInt())
        // The dp value is multiplied by density and truncated; at density 2.5, 5 dp gives 12 px.
        val padding = (5 * context.resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = (29 * context.resources.displayMetrics.density).toInt()

        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = (15 * context.resources.displayMetrics.density).toInt()
                // Only a left margin is set, so the marquee starts right after the icon plus its
                // own 4 dp margin.
                setMargins(margin, 0, 0, 0)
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

        // Every scroll end of the marquee asks for a hide, which hideLayout ignores while one is
        // running or the strip is GONE.
        marqueeView.setOnScrollEnd { onScrollEnd() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener stays attached here, so any end callback delivered by this cancel also sets
        // the strip GONE.
        hideAnimation?.cancel()
        hideAnimation = null
    }

    private fun onScrollEnd() {
        hideLayout(this)
    }

    fun setText(text: String) {
        // A hide still sliding up is stopped, so its end no longer sets the strip GONE.
        val hiding = hideAnimation != null
        hideAnimation?.let {
            // The listener is detached before cancel(), so no end callback delivered by the cancel
            // reaches HideAnimationListener.
            it.setAnimationListener(null)
            it.cancel()
        }
        hideAnimation = null
        if (hiding || visibility != VISIBLE) {
            // Y goes from -1 times the own height to 0, so the strip drops in from directly above
            // its slot.
            val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                -1.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f
            ).apply {
                duration = 300
                interpolator = decelerateInterpolator
            }
            // Visibility is set first, so a GONE strip is laid out and drawn during the slide-in.
            visibility = VISIBLE
            startAnimation(animation)
        }
        // The text is replaced on every call, whether or not a slide-in ran.
        marqueeView.setText(text)
    }

    private companion object {
        /**
         * As a member of the private companion, this reads and writes the layout's private
         * hideAnimation. Its guards make repeated scroll ends start at most one hide at a time.
         */
        fun hideLayout(layout: PortraitNoticeLayout) {
            if (layout.hideAnimation?.hasEnded() == false) {
                return
            }
            if (layout.visibility == GONE) {
                return
            }
            // Y moves from 0 to -1 times the own height, an upward slide by the strip's full
            // height, with X fixed.
            val animation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                -1.0f,
            ).apply {
                setAnimationListener(HideAnimationListener(layout))
                duration = 300
                interpolator = layout.decelerateInterpolator
            }
            layout.startAnimation(animation)
            layout.hideAnimation = animation
        }
    }

    private class HideAnimationListener(private val layout: PortraitNoticeLayout) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        /**
         * Clearing hideAnimation here lets the next scroll end start a new hide, and tells setText
         * that no hide is pending.
         */
        override fun onAnimationEnd(animation: Animation?) {
            layout.visibility = GONE
            layout.hideAnimation = null
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }
}
