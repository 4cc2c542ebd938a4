/*
 * Animates one single-choice answer item on each frame. The animated fraction drives the holder's
 * color evaluator for the fill and text colors and is also used as the image alpha. The mode
 * changes only the target fill color.
 */
package app.ui.animators

import android.animation.ValueAnimator
import android.graphics.Color
import com.quavoro.tv.ui.live.adapter.answer.SingleChoiceAdapter

/**
 * 背景色渐变：
 * 0、默认背景色 -> 目标背景色（-526086 -7629569）
 * 其他、默认背景色 -> 目标背景色（-526086 -38530）
 */
class SingleChoiceColorAnimator(
    val holder: SingleChoiceAdapter.VH,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Mode is read on every frame, but it is a val, so one listener instance always takes the same
     * branch.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Only a float animator works here, because any other animated value type fails
                // this cast with ClassCastException.
                val fraction = animation.animatedValue as Float
                val binding = holder.binding
                val normalColor = holder.colorEvaluator.evaluate(
                    fraction,
                    -526086,
                    -7629569
                ) as Int
                binding.rootView.helper.setNormalFillColor(normalColor)
                // The text color blends between the same two values in both modes, so only the
                // fill differs between them.
                binding.text.setTextColor(
                    holder.colorEvaluator.evaluate(
                        fraction,
                        -6380882,
                        Color.WHITE
                    ) as Int
                )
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
                // Alpha is the unscaled fraction, e.g. 0.5 halfway through a 0 to 1 animation, so
                // values outside 0..1 do not suit it.
                binding.image.alpha = fraction
            }
        }

    }
}
