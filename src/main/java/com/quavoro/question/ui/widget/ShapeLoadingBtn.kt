/*
 * A text button with three states. NORMAL and DISABLE show the stored normal or selected text,
 * while LOADING clears the background and text and spins a drawable in the center. setCurrentState
 * drives everything: it swaps backgrounds, sets the text and the enabled flag, and starts or stops
 * the spin. The spin is a Scroller running from 0 to 360 over 600 ms. computeScroll redraws while
 * it runs and restarts it when a turn ends, and onDraw rotates the icon by the scroller's current
 * x. Both texts survive save and restore through a Bundle.
 */
package com.quavoro.question.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.question.R
import com.quavoro.shape.widget.ShapeTextView

/**
 * 带有加载动画、禁用状态的按钮
 */
class ShapeLoadingBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeTextView(context, attrs) {

    /**
     * 当前状态 Normal 正常显示文字 Loading 开启loading动画
     * Disable 禁用样式
     */
    private var currentState = BtnState.DISABLE
    /**
     * Gates the spin loop: computeScroll restarts a finished turn only while this is true, and
     * detaching clears it.
     */
    private var animating = true
    private val paint: Paint
    private val rect: RectF
    /**
     * Drawn centered and rotated while loading; it defaults to ic_loading, and setLoadDrawableIcon
     * replaces it.
     */
    private var loadIcon: Drawable


    //存储正常状态下的背景
    private var savedBackground: Drawable? = null
    private var normalText: CharSequence? = null//设置正常状态的Text
    private var selectedText: CharSequence? = null //设置选中状态下的Text

    /**
     * These texts are shown in NORMAL and DISABLE, chosen by isSelected; the visible text changes
     * only on the next setCurrentState.
     */
    fun setButtonTexts(normalText: CharSequence, selectedText: CharSequence) {
        this.normalText = normalText
        this.selectedText = selectedText
    }


    private companion object {
    }

    enum class BtnState {
        NORMAL, LOADING, DISABLE
    }

    fun isLoading(): Boolean {
        return currentState == BtnState.LOADING
    }

    private fun stopSpin() {
        animating = false
        scroller.forceFinished(true)
    }

    private fun startSpin() {
        // Returns early only when both hold: the view is not visible and animating is already
        // false.
        if (visibility != VISIBLE && !animating) {
            scroller.forceFinished(true)
            return
        }
        //开启动画
        if (currentState == BtnState.LOADING) {
            // One full turn: currX goes from 0 to 360 degrees over 600 ms at the constant speed of
            // the LinearInterpolator.
            scroller.startScroll(0, 0, 360, 0, 600)
            invalidate()//重新绘制,执行onDraw
        }
    }

    override fun computeScroll() {
        // computeScrollOffset moves currX to match the elapsed time, so 300 ms in gives 180
        // degrees; the posted redraw calls back here, which forms the frame loop.
        if (scroller.computeScrollOffset()) {
            postInvalidate()
        } else if (scroller.isFinished && animating && currentState == BtnState.LOADING) {
            startSpin()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the spin after reattaching, since onDetachedFromWindow stopped it.
        if (currentState == BtnState.LOADING) {
            animating = true
            startSpin()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSpin()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (currentState == BtnState.LOADING) {
            // Covers the whole view and fills it with the normal fill color at 5 dp corners, in
            // place of the background that LOADING cleared.
            rect[0f, 0f, width.toFloat()] = height.toFloat()
            paint.color = helper.normalFillColor
            canvas.drawRoundRect(rect, dpToPxFloat(5), dpToPxFloat(5), paint)
            canvas.save()
            // The rotation pivots on the view center, and save and restore keep it from affecting
            // later drawing.
            canvas.rotate(scroller.currX.toFloat(), width / 2f, height / 2f)
            // Centers the icon at its intrinsic size; for example, a 100 px wide view with a 24 px
            // icon gives left = 50 - 12 = 38.
            val left = width / 2f - loadIcon.intrinsicWidth / 2f
            val top = height / 2f - loadIcon.intrinsicHeight / 2f
            loadIcon.setBounds(left.toInt(), top.toInt(), left.toInt() + loadIcon.intrinsicWidth, top.toInt() + loadIcon.intrinsicHeight)
            loadIcon.draw(canvas)
            canvas.restore()
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Falls back to the current text when a key is absent.
            normalText = state.getCharSequence("normalText", text)
            selectedText = state.getCharSequence("selectedText", text)
            super.onRestoreInstanceState(state.getParcelable("super"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the parent state under "super" so onRestoreInstanceState can unwrap it.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putCharSequence("normalText", normalText)
        bundle.putCharSequence("selectedText", selectedText)
        return bundle
    }

    fun setCurrentState(state: BtnState) {
        // Keeps the first background it sees as the normal one, so it can be put back after
        // LOADING or selection has replaced it.
        if (savedBackground == null) {
            savedBackground = background
        }
        if (isSelected) {
            if (helper.selectedDrawable == null) {
                background = null
            } else {
                background = helper.selectedDrawable
            }
        } else {
            if (savedBackground != null) {
                background = savedBackground
            }
        }
        currentState = state
        // Padding is cleared for every state.
        setPadding(0, 0, 0, 0)
        when (state) {
            BtnState.NORMAL -> {
                stopSpin()
                text = if (isSelected) selectedText else normalText
                isEnabled = true
                invalidate()
            }
            BtnState.DISABLE -> {
                stopSpin()
                text = if (isSelected) selectedText else normalText
                isEnabled = false
                invalidate()
            }
            BtnState.LOADING -> {
                // Saves the background before clearing it, so a later NORMAL or DISABLE call can
                // restore it.
                if (background != null) {
                    if (savedBackground == null) {
                        savedBackground = background
                    }
                    background = null
                }
                // Clearing the text does not touch normalText, because setText copies only
                // non-empty text.
                text = ""
                animating = true
                isEnabled = false
                startSpin()
            }
        }
    }


    fun setLoadDrawableIcon(drawableResId: Int) {
        loadIcon = ContextCompat.getDrawable(context, drawableResId)!!
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Only a non-empty text seeds the stored texts, and only while both are still empty; for
        // example, setting "OK" with nothing stored makes both normalText and selectedText "OK".
        if (text != null && text.isNotEmpty()) {
            //尚未设置正常/选中文字时，使用首次设置的有效文字
            if ((normalText == null || normalText!!.isEmpty()) &&
                (selectedText == null || selectedText!!.isEmpty())
            ) {
                normalText = "$text"
                selectedText = "$text"
            }
        }
        super.setText(text, type)
    }

    private val scroller: Scroller = Scroller(context, LinearInterpolator())

    init {
        // Seeds both texts from the text the view holds at this point in construction.
        normalText = text
        selectedText = text
        rect = RectF()
        paint = Paint()
        loadIcon = ContextCompat.getDrawable(context, R.drawable.ic_loading)!!
    }
}
