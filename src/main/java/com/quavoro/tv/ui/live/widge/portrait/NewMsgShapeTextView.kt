/*
 * A view that moves in and out vertically using its ViewPropertyAnimator. slideIn animates
 * translationY to 0 and alpha to 1 with an overshoot and makes the view VISIBLE as it starts.
 * slideOut moves the view down by its height plus its bottom margin while fading it, and sets it
 * GONE at the end. canRunShowAnimation gates only slideIn, and both directions share one lazily
 * built interpolator.
 */
package com.quavoro.tv.ui.live.widge.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import com.quavoro.shape.widget.ShapeTextView

class NewMsgShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeTextView(context, attrs, 0) {

    private val interpolatorLazy: Lazy<Interpolator> = lazy(LazyThreadSafetyMode.NONE) {
        OvershootInterpolator(0.6f)
    }
    private val mInterpolator by interpolatorLazy

    /**
     * Setting this false stops slideIn calls but does not stop slideOut.
     */
    var canRunShowAnimation = true

    /**
     * Ignored when disabled. Any running animation is stopped first; a view already visible and
     * at rest is skipped.
     */
    fun slideIn() {
        if (!canRunShowAnimation) {
            return
        }
        // Cancelling a slideOut means its withEndAction is not run, so the view is not set GONE
        // after this slide-in. A half-finished slideOut leaves a non-zero offset, so the check
        // below lets the slide-in run.
        animate().cancel()
        if (visibility == VISIBLE && translationY == 0f && alpha == 1f) {
            return
        }

        animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(mInterpolator)
            .withStartAction { visibility = VISIBLE }
            .start()
    }

    fun slideOut() {
        // Only GONE is skipped, so calling this again during a slide-out restarts it from the
        // current position.
        if (visibility == GONE) {
            return
        }

        // The offset is the height plus any bottom margin; for example, 120 px high with a 16 px
        // margin moves 136 px down. Layout params without margins add 0.
        animate()
            .translationY(height.toFloat() + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(mInterpolator)
            .withEndAction { visibility = GONE }
            .start()
    }
}
