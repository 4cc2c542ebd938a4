/*
 * Gives a scrolling container a rubber-band edge by moving its first child with translationY at a
 * reduced rate instead of scrolling the content. This happens when the finger keeps pulling down
 * at the top or pushing up at the bottom. dispatchTouchEvent records the start Y on down and, on
 * each move, picks either normal scrolling or the damped translation. On up or cancel it animates
 * the offset back to zero, and the next down stops that rebound.
 */
package com.quavoro.baselibrary.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import androidx.core.widget.NestedScrollView

open class DampScrollView : NestedScrollView {

    /**
     * Y of the last ACTION_DOWN; moves compare against it to get the net drag direction and
     * distance since the finger went down.
     */
    private var touchStartY = INITIAL_VALUE
    private var lastTouchY = INITIAL_VALUE          //上一次TouchY
    private var isDragging = false   //当前是否正在滑动，用于执行回弹动画 

    /**
     * The child is moved by this per-move step rather than the net distance, so each step is
     * scaled by the ratio at that moment.
     */
    private var deltaY = 0                         //本次TouchY - 上一次TouchY
    private var currentTouchY = 0

    //主View（这里取第一个控件
    private lateinit var childView: View
    //回弹动画
    private var reboundAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Turns off the built-in edge effect so only the translation shows; the three-argument
        // constructor keeps the default.
        overScrollMode = OVER_SCROLL_NEVER
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * <pre>
     * 动态改变View的Y轴坐标，下滑时向下移动，上滑时向上移动
     * 1.ACTION_DOWN 当要滑动的时候，要停止正在执行的回弹动画；
     * 2.ACTION_MOVE 用滑动的距离乘以一个阻尼系数，增加滑动阻尼限制
     * 3.ACTION_UP 释放回弹动画执行
     * </pre>
     */
    public final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                reboundAnimator?.cancel()//正在执行的回弹动画，需要停掉
                touchStartY = event.y.toInt()
                lastTouchY = touchStartY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a move that took the damped path sets isDragging, and only a non-zero
                // offset needs the rebound.
                if (isDragging) {
                    if (childView.translationY != 0f) {
                        //平移View到原来的位置
                        //设置回弹动画
                        val animator = ValueAnimator.ofFloat(childView.translationY, 0f)
                        animator.duration = 650
                        animator.interpolator = DampInterpolator()

                        animator.addUpdateListener { childView.translationY = it.animatedValue as Float }
                        animator.start()
                        // Kept so the next ACTION_DOWN can cancel it, and the new drag starts from
                        // wherever the child has returned to.
                        reboundAnimator = animator
                    }
                }
                // lastTouchY is not reset here because ACTION_DOWN sets it again before the next
                // move.
                touchStartY = 0
                currentTouchY = 0
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                currentTouchY = event.y.toInt()
                deltaY = currentTouchY - lastTouchY
                lastTouchY = currentTouchY
                // Normal scrolling handles the move, except in two cases that fall through to the
                // damped translation. One is a net downward drag while scrollY is 0 or the child
                // is shorter than scrollY plus the view height. The other is a net upward drag
                // while the child is no taller than scrollY plus the view height.
                if ((childView.height > scrollY + height //子view的高度，大于父控件+父控件可滑动距离
                            || currentTouchY - touchStartY >= 0) //不是上滑
                    && ((scrollY != 0 //子view未在顶部
                            && childView.height >= scrollY + height) //子view的高度，不小于父控件+父控件可滑动距离
                            || currentTouchY - touchStartY <= 0) //不是下滑
                ) {
                    return super.dispatchTouchEvent(event)
                }

                //Y轴移动距离
                var yMove = (currentTouchY - touchStartY).toFloat()
                var out = 0f
                if (yMove < 0) {
                    yMove *= -1f
                }
                // out falls linearly from 1 with no movement to 0 at a full view height or beyond;
                // 0.5 covers a view that has no height yet.
                if (height.toFloat() == 0f) {
                    out = 0.5f
                } else {
                    if (yMove > height) {
                        out = 0f
                    } else {
                        out = (height.toFloat() - yMove) / height.toFloat()
                    }
                }
                var currentRatio = out
                // For an upward drag the ratio is inverted, so it grows with distance instead of
                // shrinking.
                if (currentTouchY - touchStartY < 0) {
                    currentRatio = 1 - currentRatio
                }
                val firstRatio = 0.25f
                val lastRatio = 0.5f
                // Maps the ratio into 0.25..0.5. With height 1000 and a 200 drag down, out is 0.8
                // and the factor 0.45, so a 10px step moves the child 4.5px; 200 up gives 1 - 0.8
                // = 0.2 and a factor of 0.3.
                currentRatio = firstRatio + currentRatio * (lastRatio - firstRatio)
                //根据比例改变Y轴偏移
                childView.translationY = childView.translationY + deltaY * currentRatio //拉扯速率预算
                isDragging = true
            }
        }

        //还是需要让上级及事件处理
        return super.dispatchTouchEvent(event)
    }

    //子View加载完成后调用
    public final override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first child is translated, and the damped path reads childView on every move,
        // so a child must exist before touches arrive.
        if (childCount > 0) {
            childView = getChildAt(0)
        }
    }

    //阻尼计算
    class DampInterpolator(): Interpolator {
        
        //返回的数值对应的是移动的比例
        //input为时间（0-1内）
        override fun getInterpolation(input: Float): Float {
            // 1 - (1 - t)^5 starts fast and eases to a stop; at t = 0.5 the child has already
            // covered about 97% of the way back.
            return 1 - (1 - input) * (1 - input) * (1 - input) * (1 - input) * (1 - input)
        }
    }

    companion object {
        //重置初始值
        private const val INITIAL_VALUE = 0
    }
}
