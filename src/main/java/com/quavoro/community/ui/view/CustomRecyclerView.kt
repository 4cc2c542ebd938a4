/*
 * Keeps enclosing containers, chiefly a ViewPager2, from taking vertical drags away from this list
 * while leaving horizontal drags to them. On attach it gathers ancestors into parents, and each
 * gesture then toggles requestDisallowInterceptTouchEvent on that set from the drag direction
 * measured since ACTION_DOWN.
 */
package com.quavoro.community.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var touchStartX = 0f
    private var touchStartY = 0f
    private val parents = mutableSetOf<ViewParent>()

    // 拦截滑动判断
    private var isIntercepting = false
    private val touchSlope = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Walks up from the direct parent: a ViewPager2 is added and ends the walk, a ConstraintLayout
     * ends it without being added, and anything else is added while the walk goes on until parent
     * is null. If the direct parent is a ConstraintLayout the set stays empty and no requests are
     * sent.
     */
    private fun collectParents(parent: ViewParent) {
        when {
            // ViewPager2 容器，加入后停止向上查找
            parent is ViewPager2 -> {
                parents.add(parent)
            }

            // 遇到 ConstraintLayout 停止向上查找
            parent is ConstraintLayout -> {
                return
            }

            else -> {
                parents += parent
                parent.parent?.let { collectParents(it) }
            }
        }
    }

    private fun setParentsDisallowIntercept(disallow: Boolean) {
        for (p in parents) {
            p?.requestDisallowInterceptTouchEvent(disallow)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        collectParents(parent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val eventAction = event?.action
        when (eventAction) {
            MotionEvent.ACTION_DOWN -> {
                // 记录触摸事件的起始坐标
                touchStartX = event!!.x
                touchStartY = event.y
                // Clears the direction lock for the new gesture.
                isIntercepting = false
                // 禁止父View拦截事件
                setParentsDisallowIntercept(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // 当前 View 已经拦截了事件，则不再往下走了
                if (isIntercepting) {
                    super.onTouchEvent(event)
                    // 继续禁止父View拦截事件
                    setParentsDisallowIntercept(true)
                    return true
                }
                // 计算触摸移动的距离
                val currentX = event!!.x
                val currentY = event.y
                // Distances are measured from the down point, not the previous move. Example: 30
                // px across and 10 px down gives deltaY > deltaX false, so parents may intercept;
                // equal distances also count as horizontal.
                val deltaX = abs(currentX - touchStartX)
                val deltaY = abs(currentY - touchStartY)
                // 纵向滑动时禁止父View拦截，横向滑动交给父View处理
                setParentsDisallowIntercept(deltaY > deltaX)
                // 纵向滑动时由当前 View 接管事件
                isIntercepting = deltaY > deltaX
            }
        }
        return super.onTouchEvent(event)
    }

}
