/*
 * Adds an elastic pull to a NestedScrollView. Dragging past the top, or up past the bottom, moves
 * the first child by a damped offset, and while that offset is positive the header background is
 * shifted and scaled to fill the gap. On release a ValueAnimator eases the child back with
 * DampInterpolator and resets the background when it ends. onFinishInflate must set both lateinit
 * views before the first touch, because dispatchTouchEvent reads them.
 */
package com.quavoro.activity.mine.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.widget.NestedScrollView
import com.quavoro.activity.R

class MineScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs, DEFAULT_FLAG) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    // 当前是否在拉伸中
    private var isPulling = false

    // 上一次手指触点的Y坐标
    private var previousY: Int = 0

    // 当前触点Y坐标
    private var currentY: Int = 0

    // 按下手指的Y坐标
    private var downY = 0

    // 滑动的距离
    private var deltaY = 0

    // 需要拉伸和缩放的子View
    private lateinit var childView: ViewGroup

    // 需要缩放的背景
    private lateinit var bgView: View

    // 背景宽高比
    private var bgAspectRatio = 0f

    // 下拉复原动画
    private var restoreAnimator: ValueAnimator? = null

    init {
        // Turns off the platform overscroll effect so only the custom pull is shown.
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pausing lets a finger catch the return animation mid-flight; if the gesture
                // never pulls, the release resumes it.
                restoreAnimator?.pause()
                downY = ev.y.toInt()
                previousY = downY
                //如果回弹动画中途触点再点击下屏幕
                if (childView.translationY == 0f) {
                    //更新背景宽高比
                    bgAspectRatio =
                        bgView.width.toFloat() / bgView.height.toFloat()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                currentY = ev.y.toInt()
                // 计算拉伸的额偏移量
                deltaY = currentY - previousY
                previousY = currentY
                //子视图高度大于滚动视图高度表示可以向下滚动
                if (childView.height > height + scrollY || currentY - downY >= 0) {
                    //既不在顶部也未越过底部时，交给默认滚动处理
                    if (scrollY != 0 && childView.height >= height + scrollY) {
                        return super.dispatchTouchEvent(ev)
                    }
                    //向上滑动时不拉伸
                    if (currentY - downY <= 0) {
                        return super.dispatchTouchEvent(ev)
                    }
                }
                //计算渐进效果系数
                var progressiveness = (currentY - downY).toFloat()
                if (progressiveness < 0) progressiveness *= -1f
                var scaleFactor: Float
                val height = height.toFloat()
                scaleFactor = if (height == 0f) 0.5f
                else {
                    if (progressiveness > height) 0f
                    else (height - progressiveness) / height
                }
                // For upward pulls the factor is inverted: 200px up gives 0.2 and a rate of 0.3.
                if (currentY - downY < 0) {
                    scaleFactor = 1 - scaleFactor
                }
                //滑动越远，拉扯的幅度越小
                childView.translationY += (0.25f + 0.25f * scaleFactor) * deltaY
                if (childView.translationY > 0) {
                    //背景底部跟着视图变化，当拉到底部等于视图高度时，高度比为2，形成两倍效果
                    bgView.apply {
                        // Example: a background of 800×400 and an offset of 100 give translationY
                        // -50 and scaleY 500/400 = 1.25. A ratio of 2 gives scaleX 500×2/800 =
                        // 1.25, so both axes scale alike.
                        this.translationY = -1 * (childView.translationY / 2)
                        //背景高度 = 背景高度 + 拉伸的额偏移量
                        val bgHeight = (this.height + childView.translationY)
                        //高度缩放比 = 背景的新高度 / 背景原本高度
                        val bgScaleHeight = bgHeight / this.height
                        //计算宽度的缩放比，宽度的增加值 = 新的高度 * 原始宽高比
                        val bgScaleWidth = (bgHeight * bgAspectRatio) / this.width
                        this.scaleY = bgScaleHeight
                        this.scaleX = bgScaleWidth
                    }
                }
                isPulling = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a gesture that reached the pull code starts a return animation; a plain tap
                // resumes the paused one instead.
                if (isPulling) {
                    //如果存在偏移
                    if (childView.translationY != 0f) {
                        // The old animator is cancelled before it is replaced, so two animations
                        // never write translationY together.
                        restoreAnimator?.cancel()
                        //回弹恢复初始状态的距离
                        val distance = childView.translationY
                        //初始化回弹动画
                        restoreAnimator = ValueAnimator.ofFloat(distance, 0f)
                        restoreAnimator!!.addUpdateListener { valueAnimator ->
                            // 子视图位置偏移恢复
                            childView.translationY = valueAnimator.animatedValue as Float
                        }
                        //监听动画结束，初始化背景尺寸
                        restoreAnimator!!.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}
                            override fun onAnimationEnd(animator: Animator) {
                                bgView.apply {
                                    this.translationY = 0f
                                    this.scaleY = 1f
                                    this.scaleX = 1f
                                }
                            }

                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                        restoreAnimator!!.duration = 600
                        restoreAnimator!!.interpolator = DampInterpolator()
                        restoreAnimator!!.start()
                    }
                } else {
                    restoreAnimator?.resume()
                }
                currentY = 0
                downY = currentY
                isPulling = false
            }
        }
        // Every event that did not return early still reaches NestedScrollView, so its own touch
        // state stays in step.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 阻尼插值器，回弹时逐渐减速
     */
    class DampInterpolator : Interpolator {
        /**
         * Computes 1 − (1 − t)^5. At t = 0.5 the result is already 0.96875, so most of the return
         * happens early and the end slows down.
         */
        override fun getInterpolation(input: Float): Float {
            val x = 1 - input
            return 1 - x * x * x * x * x
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child must be a ViewGroup that holds iv_my_top_bg. With no child, both
        // lateinit fields stay unset until the first touch reads them.
        if (childCount > 0) {
            childView = getChildAt(0) as ViewGroup
            bgView = childView.findViewById(R.id.iv_my_top_bg)
        }
    }
}
