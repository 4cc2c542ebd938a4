package app.course.listener

import android.animation.ValueAnimator
import com.quavoro.course.widget.ScaleTransitionPagerTitleView

class PagerTitlePaddingUpdater(
    private val titleView: ScaleTransitionPagerTitleView,
    private val variant: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Needs an Int-valued animator such as ValueAnimator.ofInt; a Float value makes the cast
     * throw.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animated value is used as horizontal padding on both sides
        val padding = valueAnimator.animatedValue as Int
        // Top and bottom padding are reset to 0 on every frame.
        titleView.setPadding(padding, 0, padding, 0)
    }
}
