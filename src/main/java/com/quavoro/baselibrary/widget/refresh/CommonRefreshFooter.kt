/*
 * A refresh footer for the com.scwang smart refresh layout whose only visual is a frame animation
 * set as its background. The layout drives it through the RefreshFooter callbacks: onReleased
 * starts the animation, and onFinish or setNoMoreData stop it. Most other callbacks are empty, so
 * drag progress, colours and state changes leave the footer unchanged. The class is open, so
 * subclasses can react to those callbacks.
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
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel

open class CommonRefreshFooter @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), RefreshFooter {
    /**
     * The cast requires the drawable resource to inflate to an AnimationDrawable; any other type
     * throws at construction. The drawable is loaded without a theme.
     */
    private val animationDrawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.common_refresh_footer_anim,
        null
    ) as AnimationDrawable


    init {
        background = animationDrawable
    }

    override fun setNoMoreData(success: Boolean): Boolean {
        // setNoMoreData and onFinish both stop the animation that onReleased starts.
        animationDrawable.stop()
        // Reports true whatever success is, after stopping the animation.
        return true
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        animationDrawable.start()
    }

    /**
     * Stops on whatever frame is showing, because no frame is selected here. The header, by
     * contrast, rewinds to frame 0.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationDrawable.stop()
        // Returns 0 for every outcome, so success and failure end the same way.
        return 0
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, bottomHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    /**
     * Fixed to Translate for every instance; it is not read from attrs.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * The footer is its own view, so the layout measures and positions this FrameLayout directly.
     */
    override fun getView(): View {
        return this
    }
}
