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
import o00O0O0o.OooO0o_2
import o00O0O0o.OooOO0O_2
import o00O0O0o.OooOO0_2

open class CommonRefreshFooter @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), OooO0o_2 {
    /**
     * Throws during construction if the resource is missing or is not an AnimationDrawable.
     */
    private val animationDrawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.common_refresh_footer_anim,
        null
    ) as AnimationDrawable


    init {
        // The animation is the view's background, so its frames fill the whole footer.
        background = animationDrawable
    }

    override fun OooO00o(success: Boolean): Boolean {
        // OooO00o and OooO0Oo both stop the animation that OooO0OO starts.
        animationDrawable.stop()
        return true
    }

    override fun OooO0OO(refreshLayout: OooOO0O_2, height: Int, maxDragHeight: Int) {
        animationDrawable.start()
    }

    override fun OooO0Oo(refreshLayout: OooOO0O_2, success: Boolean): Int {
        animationDrawable.stop()
        return 0
    }

    override fun OooO0oo(percent: Float, offset: Int, bottomHeight: Int) {
    }

    override fun OooOO0(): Boolean {
        return false
    }

    override fun OooOOO0(refreshLayout: OooOO0O_2, height: Int, maxDragHeight: Int) {

    }

    override fun OooOOOO(kernel: OooOO0_2, height: Int, maxDragHeight: Int) {

    }

    override fun OooOOo0(refreshLayout: OooOO0O_2, oldState: RefreshState, newState: RefreshState) {

    }

    override fun OooOOoo(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate keeps the footer's size fixed and moves it along with the content.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * The refresh layout hosts this FrameLayout itself rather than a wrapped child.
     */
    override fun getView(): View {
        return this
    }
}
