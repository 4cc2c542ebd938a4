/*
 * Eases the container's offset from 0 to targetOffset over 200 ms and stores the animator on the
 * container. The end of the animation is handed to CenterIndexEndListener. As a Runnable, the work
 * happens only when run is called.
 */
package draratix

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

import com.quavoro.tv.ui.selvatro.widget.CenterIndexEndListener
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer

class PlanetCenterAnimator(
    val container: PlanetGroupContainer, val targetOffset: Float
) : Runnable {
    override fun run() {
        val anim = ValueAnimator.ofFloat(0f, targetOffset)
        anim.duration = 200L
        anim.interpolator = DecelerateInterpolator(1.1f)

        var lastValue = 0f
        anim.addUpdateListener {
            val updated = it.animatedValue as Float
            // Frames that repeat the last value, such as the first frame at 0, do not reassign
            // offset.
            if (updated != lastValue) {
                lastValue = updated
                container.offset = updated
            }
        }
        anim.addListener(CenterIndexEndListener(container))
        anim.start()
        container.centerAnimator = anim
    }
}
