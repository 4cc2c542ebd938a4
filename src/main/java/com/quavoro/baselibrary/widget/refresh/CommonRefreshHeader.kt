/*
 * A refresh header for the com.scwang smart refresh layout that shows a frame animation as its
 * background. The animation is stopped at construction, and onStartAnimator is the only callback
 * that starts it. onFinish stops it and rewinds it to its first frame, so each refresh begins from
 * the same image. Dragging, release, colours and state changes have no effect on it.
 */
package com.quavoro.baselibrary.widget.refresh

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.quavoro.baselibrary.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshHeader

open class CommonRefreshHeader @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * The resource must inflate to an AnimationDrawable, or the cast throws while the header is
     * being built.
     */
    private val animationDrawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.common_refresh_header_anim,
        null
    ) as AnimationDrawable


    init {
        background = animationDrawable
        // Held still after becoming the background; onStartAnimator is the only place that starts it.
        animationDrawable.stop()
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Stop comes before the rewind so the animation cannot advance past frame 0 once it has been
     * reset. A later onStartAnimator then plays from the start.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
        // Returns 0 whether or not the refresh succeeded.
        return 0
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Starting here rather than in onReleased means the frames play only once the layout runs
        // the refresh animation.
        animationDrawable.start()
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onMoving(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {

    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    /**
     * Always Translate, regardless of attrs or defStyleAttr.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun getView(): View {
        return this
    }
}
