/*
 * Adds a damped pull-to-stretch effect to a vertical scroll view. When the content is pulled past
 * its top, or upward at its bottom, the first child is moved with translationY instead of
 * scrolling, and a background view inside it is scaled and shifted to follow. dispatchTouchEvent
 * does all the work: ACTION_DOWN records the start point and pauses any running bounce-back,
 * ACTION_MOVE applies the damped offset, and ACTION_UP or ACTION_CANCEL animates the child back to
 * zero. onFinishInflate must bind both views before the first touch.
 */
package com.quavoro.student.user.ui.mine.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.widget.NestedScrollView
import com.quavoro.student.user.R

class MineScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs, 0) {

    /**
     * downY is the Y at touch down and measures the total pull; lastY is the previous move's Y,
     * used for per-event deltas.
     */
    private var downY = 0
    private var lastY = 0
    private var currentY = 0
    private var deltaY = 0

    private lateinit var childView: ViewGroup
    private lateinit var bgView: View

    private var isDragging = false
    private var restoreAnimator: ValueAnimator? = null
    private var bgWidthRatio = 0f

    init {
        // Turns off the platform edge glow so only this stretch shows at the ends.
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                restoreAnimator?.pause()
                lastY = event.y.toInt()
                downY = lastY
                if (childView.translationY == 0f) {
                    // The aspect ratio is taken only when the content is at rest, so a drag that
                    // catches a running bounce-back keeps the earlier value.
                    bgWidthRatio = bgView.width.toFloat() / bgView.height
                }
            }
            MotionEvent.ACTION_MOVE -> {
                currentY = event.y.toInt()
                deltaY = currentY - lastY
                lastY = currentY
                // 仅在顶部下拉或底部上拉时进行拉伸，其余情况正常滚动
                if (childView.height > scrollY + height || currentY - downY >= 0) {
                    if (scrollY != 0 && childView.height >= scrollY + height) {
                        // Returning here hands the move to normal scrolling and leaves isDragging
                        // unchanged.
                        return super.dispatchTouchEvent(event)
                    }
                    if (currentY - downY <= 0) {
                        return super.dispatchTouchEvent(event)
                    }
                }
                // 根据拖动距离计算阻尼系数
                var delta = (currentY - downY).toFloat()
                if (delta < 0f) {
                    delta *= -1f
                }
                val minHeight = height.toFloat()
                val ratio = if (minHeight == 0f) {
                    0.5f
                } else if (delta > minHeight) {
                    0f
                } else {
                    (minHeight - delta) / minHeight
                }
                // Example with a 1000px view: a 200px downward pull gives ratio 0.8 and dampRatio
                // 0.45, so a 10px finger move shifts the content 4.5px; the same pull upward gives
                // 0.3. dampRatio always stays between 0.25 and 0.5.
                val factor = if (currentY - downY < 0) 1 - ratio else ratio
                val dampRatio = factor * 0.25f + 0.25f
                val target = childView.translationY + deltaY * dampRatio
                childView.translationY = target
                if (childView.translationY > 0) {
                    val bgBottom = bgView.height + childView.translationY
                    // The background's bottom follows the content and its width keeps the stored
                    // aspect ratio: a 600x300 view with a 60px pull gets scaleY 1.2 and scaleX
                    // 720/600 = 1.2, and moves up 30px.
                    bgView.scaleY = bgBottom / bgView.height
                    val layoutWidth = bgBottom * bgWidthRatio
                    val ratioX = layoutWidth / bgView.width
                    bgView.scaleX = ratioX
                    bgView.translationY = -childView.translationY * 0.5f
                }
                isDragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    if (childView.translationY != 0f) {
                        restoreAnimator?.cancel()
                        val animator = ValueAnimator.ofFloat(childView.translationY, 0f)
                        animator.addUpdateListener {
                            childView.translationY = it.animatedValue as Float
                        }
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // The background stays stretched while the content returns and is
                                // reset only here; a cancelled animation skips this.
                                bgView.translationY = 0f
                                bgView.scaleY = 1f
                                bgView.scaleX = 1f
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        animator.duration = 600L
                        animator.interpolator = DampInterpolator()
                        animator.start()
                        restoreAnimator = animator
                    }
                } else {
                    // A tap without a drag lets the bounce-back paused on ACTION_DOWN finish.
                    restoreAnimator?.resume()
                }
                downY = DEFAULT_OFFSET
                currentY = DEFAULT_OFFSET
                isDragging = false
            }
        }
        // The event always reaches NestedScrollView as well, including stretching moves.
        return super.dispatchTouchEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            // The first child must be a ViewGroup containing the background view (the Me tab's
            // MineBgView, id 0x7f0a01ce, named avatar), or touch handling fails on the
            // uninitialised properties.
            childView = getChildAt(0) as ViewGroup
            bgView = childView.findViewById(R.id.avatar)
        }
    }

    /**
     * 阻尼插值器
     */
    class DampInterpolator : Interpolator {
        /**
         * Computes 1 - (1 - input)^5; at input 0.5 this is 1 - 1/32 ≈ 0.97, so nearly all the
         * motion happens in the first half.
         */
        override fun getInterpolation(input: Float): Float {
            val remain = 1f - input
            return 1f - remain * remain * remain * remain * remain
        }
    }

    companion object {
        private const val DEFAULT_OFFSET = 0
    }
}
