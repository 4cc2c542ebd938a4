/*
 * Behavior for a LinearLayout bottom sheet that starts collapsed and fades a mask view as the
 * sheet slides. A tap outside the sheet collapses it when it is expanded. Nested scrolling of a
 * NestedScrollView hides the sheet or restores it. The scroll logic sets isHideable true only
 * together with STATE_HIDDEN and false only together with STATE_COLLAPSED, so the flag also
 * records whether scrolling hid the sheet. The mask is found on the first layout, and until then
 * onSlide changes nothing.
 */
package com.quavoro.job.ui.company.v2.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.job.R
import java.lang.ref.WeakReference

/**
 * Bottom sheet that collapses on outside taps and hides while the content scrolls.
 */
internal class CompanyBottomSheetBehavior(context: Context, attrs: AttributeSet) : BottomSheetBehavior<LinearLayout>(context, attrs) {
/** 遮罩View，随BottomSheet滑动显示或隐藏 */
private var maskViewRef: WeakReference<View>? = null

    init {
        state = STATE_COLLAPSED
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). The mask
            // shows only above collapsed, and halfway to expanded gives alpha 0.5. Negative
            // offsets hide the mask without touching its alpha.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                maskViewRef?.get()?.apply {
                    visibility = if (slideOffset > 0) View.VISIBLE else View.GONE
                    if (slideOffset >= 0) {
                        alpha = slideOffset
                    }
                }
            }
        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: LinearLayout, layoutDirection: Int): Boolean {
        // The mask is looked up once and held weakly, so the behavior does not keep the view
        // alive.
        if (maskViewRef == null) {
            maskViewRef = WeakReference<View>(parent.findViewById(R.id.v_mask))
        }
        super.onLayoutChild(parent, child, layoutDirection)
        // Returns true whatever super returns, which tells the CoordinatorLayout that this child
        // is already laid out.
        return true
    }

    /**
     * 处理非BottomSheet部分点击事件展开状态
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: LinearLayout,
        event: MotionEvent
    ): Boolean {
        // Only ACTION_DOWN is tested, comparing the raw screen coordinates against the sheet's
        // global visible rectangle.
        if (event.action == MotionEvent.ACTION_DOWN) {
            Rect().also {
                child.getGlobalVisibleRect(it)
                val inChild = it.contains(event.rawX.toInt(), event.rawY.toInt())
                if (!inChild) {
                    //点击的是BottomSheet之外的部分
                    if (state == STATE_EXPANDED) {
                        // An outside tap on an expanded sheet collapses it and returns true, so
                        // the tap is consumed here. isHideable is cleared so that later scrolls
                        // treat the sheet as shown.
                        OoooO = false
                        isHideable = false
                        state = STATE_COLLAPSED
                        return true
                    }
                    OoooO = true
                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: LinearLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Reacts only to NestedScrollView targets other than the sheet. For example, content 2000,
        // view 800 and scrollY 1000 is not at the end (2000 > 1800), but scrollY 1200 is, so the
        // sheet comes back. Upward moves over 5 px hide the sheet, while downward moves under -5
        // px or a zero move restore it. Moves of 1 to 5 px either way leave it as it is.
        if (target is NestedScrollView && target.id != child.id) {
            val scrollY: Int = target.getScrollY()
            val contentHeight = target.getChildAt(0).height
            val viewHeight = target.height
            if (contentHeight > viewHeight + scrollY) {
                //内容未滚动到头
                if (dyConsumed > 5) {
                    //向上滚动
                    if (!isHideable) {
                        isHideable = true
                        state = STATE_HIDDEN
                    }
                } else if (dyConsumed < -5 || dyConsumed == 0) {
                    //向下滚动
                    if (isHideable) {
                        isHideable = false
                        state = STATE_COLLAPSED
                    }
                }
            } else {
                //内容滚动到头
                if (isHideable) {
                    isHideable = false
                    state = STATE_COLLAPSED
                }
            }
        }
    }
}
