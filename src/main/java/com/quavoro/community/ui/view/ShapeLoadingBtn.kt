/*
 * A button that swaps its label for a spinning loading drawable while in the LOADING state. A
 * Scroller serves as an angle animator: it runs from 0 to 360 over 600 ms, onDraw rotates the
 * drawable by the current value, and computeScroll keeps requesting frames and restarts the spin
 * while loading lasts. setCurrentState saves and restores the label and sets the enabled and
 * selected flags. Attaching to a window resumes the spin and detaching stops it.
 */
package com.quavoro.community.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.Scroller

import androidx.core.content.ContextCompat

import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.community.R

class ShapeLoadingBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppPrimaryButton(context, attrs) {

    enum class BtnState {
        NORMAL, LOADING, DISABLE
    }

    private val loadingDrawable = ContextCompat.getDrawable(context, R.drawable.ic_loading)
    /**
     * Starts as DISABLE, but no text or enabled flags follow from it until setCurrentState is
     * called.
     */
    private var state = BtnState.DISABLE
    /**
     * The linear interpolator keeps the rotation speed constant, so back-to-back runs join into a
     * smooth spin.
     */
    private val scroller = Scroller(context, LinearInterpolator())
    private val scrollDuration = 600
    /**
     * Gates the automatic restart in computeScroll; stopScroll clears it, and LOADING and
     * reattaching set it again.
     */
    private var scrollEnabled = true

    /**
     * Holds the label while LOADING blanks the text, so NORMAL and DISABLE can put it back.
     */
    private var originalText: String? = null

    init {
        val colors = intArrayOf(
            ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.primary_pressed_start),
            ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.primary_pressed_middle),
            ContextCompat.getColor(context, com.quavoro.baselibrary.R.color.primary_pressed_end)
        )
        // The normal-state colours are set to the library's pressed gradient.
        helper.setNormalColors(colors)
    }

    private fun runLoadingScroll() {
        if (visibility != VISIBLE && !scrollEnabled) {
            scroller.forceFinished(true)
        } else {
            when (state) {
                BtnState.LOADING -> {
                    // Scrolls x from 0 to 360 degrees, so 300 ms in, currX is 180 and the drawable
                    // is upside down.
                    scroller.startScroll(0, 0, 360, 0, scrollDuration)
                    postInvalidate()
                }

                else -> Unit
            }
        }
    }

    private fun stopScroll() {
        scrollEnabled = false
        scroller.forceFinished(true)
    }

    fun isLoading() = state == BtnState.LOADING

    /**
     * Called during drawing: each frame advances the angle and asks for another frame until the
     * run ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            postInvalidate()
        } else if (scroller.isFinished) {
            // restart the spin while still loading
            if (scrollEnabled && state == BtnState.LOADING) {
                runLoadingScroll()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (state == BtnState.LOADING) {
            scrollEnabled = true
            runLoadingScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScroll()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        loadingDrawable?.let {
            if (state == BtnState.LOADING) {
                canvas.save()
                // Rotates around the view centre, where the drawable is then centred at its
                // intrinsic size.
                canvas.rotate(scroller.currX.toFloat(), width * 1f / 2, height * 1f / 2)
                val left = width * 1f / 2 - it.intrinsicWidth * 1f / 2
                val top = height * 1f / 2 - it.intrinsicHeight * 1f / 2
                it.setBounds(
                    left.toInt(),
                    top.toInt(),
                    left.toInt() + it.intrinsicWidth,
                    top.toInt() + it.intrinsicHeight
                )
                it.draw(canvas)
                canvas.restore()
            }
        }
    }

    fun setCurrentState(state: BtnState) {
        this.state = state
        when (state) {
            BtnState.LOADING -> {
                // Saved only when nothing is stored yet, so a second LOADING call does not
                // overwrite the label with the blank text.
                if (originalText.isNullOrEmpty()) originalText = text.toString()
                text = ""
                scrollEnabled = true
                isEnabled = true
                isSelected = true
                runLoadingScroll()
            }

            BtnState.NORMAL -> {
                stopScroll()
                if (originalText.isNullOrEmpty()) {
                    originalText = text.toString()
                }
                // The label is restored only when the text is blank, so a label set while not
                // loading is kept.
                if (text.isEmpty()) {
                    text = originalText
                }
                isEnabled = true
                isSelected = false
                invalidate()
            }

            BtnState.DISABLE -> {
                stopScroll()
                if (originalText.isNullOrEmpty()) {
                    originalText = text.toString()
                }
                if (text.isEmpty()) {
                    text = originalText
                }
                isEnabled = false
                isSelected = false
                invalidate()
            }

        }
    }
}
