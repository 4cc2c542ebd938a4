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
import o00O0O0o.OooOO0O_2
import o00O0O0o.OooOO0_2
import o00O0O0o.OooO_2

open class CommonRefreshHeader @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OooO_2 {
    /**
     * Throws during construction if the resource is missing or is not an AnimationDrawable.
     */
    private val animationDrawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.common_refresh_header_anim,
        null
    ) as AnimationDrawable


    init {
        background = animationDrawable
        // Held still after becoming the background; OooOOO0 is the only place that starts it.
        animationDrawable.stop()
    }

    override fun OooO0OO(refreshLayout: OooOO0O_2, height: Int, maxDragHeight: Int) {
    }

    override fun OooO0Oo(refreshLayout: OooOO0O_2, success: Boolean): Int {
        animationDrawable.stop()
        // Rewinds to the first frame so the next run does not resume mid-sequence.
        animationDrawable.selectDrawable(0)
        return 0
    }

    override fun OooO0oo(percent: Float, offset: Int, height: Int) {

    }

    override fun OooOO0(): Boolean {
        return false
    }

    override fun OooOOO0(refreshLayout: OooOO0O_2, height: Int, maxDragHeight: Int) {
        animationDrawable.start()
    }

    override fun OooOOOO(kernel: OooOO0_2, height: Int, maxDragHeight: Int) {

    }

    override fun OooOOo0(refreshLayout: OooOO0O_2, oldState: RefreshState, newState: RefreshState) {

    }

    override fun OooOOoo(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {

    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Same Translate style as CommonRefreshFooter, so header and footer move alike.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun getView(): View {
        return this
    }
}
