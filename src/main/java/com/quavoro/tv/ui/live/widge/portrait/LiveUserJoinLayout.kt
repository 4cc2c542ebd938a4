/*
 * Two stacked pill-shaped labels in a FrameLayout. Both start GONE, with tags 1 and 2. hideLayout
 * fades a label over 300 ms; HideAnimationListener sets animationRunning true when the fade
 * starts, and when it ends makes the label GONE and resets its tag to DEFAULT_FLAG.
 * ShowAnimationListener waits 3 s after a show animation ends, clears animationRunning, and fades
 * whichever label carries tag 2, checking primaryLabel first. The Handler, the flag and the latest
 * translate and alpha animations are shared state; detach cancels the animations, drops pending
 * posts and sets the flag false.
 */
package com.quavoro.tv.ui.live.widge.portrait

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.shape.widget.ShapeTextView
import java.util.concurrent.atomic.AtomicBoolean

class LiveUserJoinLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val primaryLabel = ShapeTextView(context).apply {
        isSingleLine = true
        textSize = 13f
        setTextColor(0xFFE2E2E4.toInt())
        setPadding(8.dpToPx(this), 4.dpToPx(this), 8.dpToPx(this), 4.dpToPx(this))
        visibility = GONE
        // The tag is an Int that marks the label's role. The delayed hide fades only a label whose
        // tag equals 2, and a finished fade sets it to 0.
        tag = 1
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                15.dpToPx(this@apply),
                0,
                35.dpToPx(this@apply),
                0
            )
        }

        helper.setNormalFillColor(0xFF17557F.toInt())
        helper.cornerRadius = 30.dpToPxFloat(this)
    }

    private val secondaryLabel = ShapeTextView(context).apply {
        isSingleLine = true
        textSize = 13f
        setTextColor(0xFFE2E2E4.toInt())
        setPadding(
            primaryLabel.paddingLeft,
            primaryLabel.paddingTop,
            primaryLabel.paddingRight,
            primaryLabel.paddingBottom
        )
        visibility = GONE
        tag = 2
        gravity = Gravity.CENTER_VERTICAL
        // Both labels use the same LayoutParams object, so they share one position and margins.
        // Changing the margins of one label also changes them for the other.
        layoutParams = primaryLabel.layoutParams

        helper.setNormalFillColor(0xFF17557F.toInt())
        helper.cornerRadius = 30.dpToPxFloat(this)
    }

    private val handler = Handler(context.mainLooper)
    /**
     * The flag starts true. Only the delayed hide and onDetachedFromWindow set it false, and it is
     * set true again whenever a fade starts.
     */
    private val animationRunning = AtomicBoolean(true)
    private var translateAnimation: TranslateAnimation? = null
    private var alphaAnimation: AlphaAnimation? = null

    private val overshootInterpolator = OvershootInterpolator()

    init {
        addView(primaryLabel)
        addView(secondaryLabel)
    }

    override fun onDetachedFromWindow() {
        translateAnimation?.cancel()
        translateAnimation = null
        alphaAnimation?.cancel()
        alphaAnimation = null
        // This drops a delayed hide posted by ShowAnimationListener, so it cannot run on a
        // detached layout.
        handler.removeCallbacksAndMessages(null)
        animationRunning.set(false)
        super.onDetachedFromWindow()
    }

    // Fades the given label out; the listener hides it and resets its tag
    private fun hideLayout(view: View) {
        val animation = AlphaAnimation(1f, 0f).apply {
            setAnimationListener(HideAnimationListener(view, this@LiveUserJoinLayout))
            duration = 300
        }
        view.startAnimation(animation)
        // Only the latest fade is kept here. If two fades overlap, detach cancels only the second
        // one.
        alphaAnimation = animation
    }

    private companion object {
        /**
         * This is the tag value after a fade. Since it is not 2, a faded label is no longer picked
         * by the delayed hide.
         */
        const val DEFAULT_FLAG = 0
    }

    private class HideAnimationListener(private val view: View, private val layout: LiveUserJoinLayout) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            layout.animationRunning.set(true)
        }

        override fun onAnimationEnd(animation: Animation?) {
            view.visibility = GONE
            view.tag = DEFAULT_FLAG
            layout.alphaAnimation = null
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }

    private class ShowAnimationListener(private val layout: LiveUserJoinLayout) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // The hide runs 3000 ms after the show animation ends. It is posted on the layout's
            // Handler, so detaching cancels it.
            layout.handler.postDelayed(
                {
                    layout.animationRunning.set(false)
                    // primaryLabel is checked first. If both labels carry tag 2, only primaryLabel
                    // fades on this pass.
                    if (layout.primaryLabel.tag == 2) {
                        layout.hideLayout(layout.primaryLabel)
                    } else if (layout.secondaryLabel.tag == 2) {
                        layout.hideLayout(layout.secondaryLabel)
                    }
                },
                3000
            )
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }
}
