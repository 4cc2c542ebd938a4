/*
 * Animates one multiple-choice answer item on each frame. The animated value is taken as a
 * fraction and passed with start and end colors to the holder's color evaluator to set the fill
 * and text colors. The same fraction is used directly as the image's alpha. Mode 0 picks one
 * target fill color and any other value picks the other; the text and image updates are the same
 * in both.
 */
package app.ui.animators

import android.animation.ValueAnimator
import android.graphics.Color
import com.quavoro.tv.ui.live.adapter.answer.MultipleChoiceAdapter

class MultipleChoiceColorAnimator(
    val holder: MultipleChoiceAdapter.VH,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The cast requires a float animator; any other value type throws
                // ClassCastException on the first frame.
                val fraction = animation.animatedValue as Float
                val binding = holder.binding
                val normalColor = holder.colorEvaluator.evaluate(
                    fraction,
                    -526086,
                    -7629569
                ) as Int
                binding.rootView.helper.setNormalFillColor(normalColor)
                binding.text.setTextColor(
                    holder.colorEvaluator.evaluate(
                        fraction,
                        -6380882,
                        Color.WHITE
                    ) as Int
                )
                // Alpha takes the raw fraction, so values should stay in 0..1: a 0 to 1 run fades
                // the image from invisible to opaque.
                binding.image.alpha = fraction
            }

            else -> {
                val fraction = animation.animatedValue as Float
                val binding = holder.binding
                val selectedColor = holder.colorEvaluator.evaluate(
                    fraction,
                    -526086,
                    -38530
                ) as Int
                binding.rootView.helper.setNormalFillColor(selectedColor)
                binding.text.setTextColor(
                    holder.colorEvaluator.evaluate(
                        fraction,
                        -6380882,
                        Color.WHITE
                    ) as Int
                )
                binding.image.alpha = fraction
            }
        }
    }

}
