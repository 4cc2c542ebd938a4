/*
 * Hosts dialog content inside a CoordinatorLayout driven by a Material BottomSheetBehavior, so the
 * sheet's own sliding replaces the base ViewDialog's enter and exit animations and background
 * fades. addContent wraps the caller's view, attaches the shared behavior in STATE_HIDDEN and
 * hands the wrapper to ViewDialog.addContent. show then posts a move to expanded or collapsed. The
 * behavior callback sets the dim background's alpha from the slide offset, records the latest
 * state and turns STATE_HIDDEN into dismiss. dismiss first asks the behavior to hide, so the base
 * teardown runs only once the sheet is already hidden.
 */
package com.quavoro.viewdialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import kotlin.math.abs

@SuppressLint("ViewConstructor")
abstract class BottomSheetViewDialog(context: Context, defStyleAttr: Int = 0) :
    ViewDialog(context, defStyleAttr) {

    /**
     * The caller's view, not the CoordinatorLayout wrapper; getContentView returns it so
     * base-class code works on the sheet itself.
     */
    private var contentView: View? = null

    /**
     * A single behavior instance backs peekHeight, maxHeight and skipCollapsed and is attached in
     * addContent, so values set before addContent are kept.
     */
    val bottomSheetBehavior = BottomSheetBehavior<FrameLayout>()
    var peekHeight: Int
        get() = bottomSheetBehavior.peekHeight
        set(value) {
            // Passing false applies the new peek height without animating the change.
            bottomSheetBehavior.setPeekHeight(value, false)
        }
    var maxHeight: Int
        get() = bottomSheetBehavior.maxHeight
        set(value) {
            bottomSheetBehavior.maxHeight = value
            val targetView = contentView
            if (targetView != null) {
                // The behavior applies max height during layout, so if content already exists its
                // wrapper is asked to lay out again.
                targetView.parent?.requestLayout()
            }
        }

    var skipCollapsed: Boolean
        get() = bottomSheetBehavior.skipCollapsed
        set(value) {
            bottomSheetBehavior.skipCollapsed = value
        }

    private val attachedViews = ArrayList<Any>()

    init {
        if (defStyleAttr != 0) {
            val typedArray = context.obtainStyledAttributes(
                defStyleAttr, R.styleable.BottomSheetViewDialog
            )
            // 默认的 peekHeight
            val defaultPeekHeight =
                typedArray.getDimensionPixelSize(1, -1)
            typedArray.recycle()
            // Only a styled dialog overrides peekHeight; the -1 fallback matches
            // BottomSheetBehavior.PEEK_HEIGHT_AUTO.
            peekHeight = defaultPeekHeight
        }
        // Skipping the collapsed state by default makes show open the sheet fully expanded.
        skipCollapsed = true
    }

    override fun getContentView(): View? {
        return contentView
    }


    /**
     * BottomSheetBehavior works on a direct child of a CoordinatorLayout, so the view is wrapped
     * in a new one; width, height and margins are copied, while other fields such as gravity are
     * dropped.
     */
    override fun addContent(view: View, layoutParam: ViewGroup.LayoutParams) {
        val contentView = CoordinatorLayout(context)
        val parms = CoordinatorLayout.LayoutParams(layoutParam.width, layoutParam.height)
        if (layoutParam is MarginLayoutParams) {
            parms.topMargin = layoutParam.topMargin
            parms.leftMargin = layoutParam.leftMargin
            parms.rightMargin = layoutParam.rightMargin
            parms.bottomMargin = layoutParam.bottomMargin
        }
        // Starting hidden, which needs isHideable, lets the posted state change in show slide the
        // sheet up from below.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        parms.behavior = bottomSheetBehavior
        contentView.addView(view, parms)

        // Keeps the inner view so getContentView and the maxHeight setter refer to the sheet, not
        // the wrapper.
        this.contentView = view
        // The wrapper fills the dialog so the sheet slides against the dialog's bottom edge.
        super.addContent(
            contentView, @SuppressLint("RestrictedApi")
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Last state reported by onStateChanged; onSlide reads it to spot the final hiding slide.
     */
    private var state = 0;

    private val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // With skipCollapsed and auto peek, or without skipCollapsed, alpha follows the
            // hidden-to-collapsed range, so offset -0.3 gives 0.7 and positive offsets keep 1;
            // with skipCollapsed and a fixed peek, alpha follows collapsed-to-expanded, so 0.4
            // gives 0.4 and negative offsets give 0.
            if (hasBackgroundViewBg) {
                if (skipCollapsed) {
                    if (peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
                        if (slideOffset <= 0) {
                            backgroundView.alpha = 1 - abs(slideOffset)
                        } else {
                            backgroundView.alpha = 1F;
                        }
                    } else {
                        if (slideOffset >= 0) {
                            backgroundView.alpha = slideOffset
                        } else {
                            backgroundView.alpha = 0F;
                        }
                    }
                } else {
                    if (slideOffset <= 0) {
                        backgroundView.alpha = 1 - abs(slideOffset)
                    } else {
                        backgroundView.alpha = 1F;
                    }
                }
            }

            slideActionListener?.invoke(slideOffset, state)
            // playExitAnimation does nothing here, so reaching offset -1 while settling is where
            // the dialog leaves its container; showing is cleared first so the base dismiss does
            // not repeat this teardown.
            if (state == BottomSheetBehavior.STATE_SETTLING && slideOffset == -1f && showing) {
                showing = false
                onDestroy()
                container?.removeView(this@BottomSheetViewDialog)

            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Stored before reacting so onSlide sees STATE_SETTLING during a hide.
            state = newState
            //隐藏
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Hides started by dragging also pass through dismiss, which finds the state
                // already hidden and goes straight to the base teardown.
                dismiss()
            }
        }

    }
    private var slideActionListener: ((slideOffset: Float, state: Int) -> Unit)? = null

    /**
     * The listener receives every slide offset with the last reported state, after the background
     * alpha is updated.
     */
    fun setOnSlideActionListener(listener: (slideOffset: Float, state: Int) -> Unit) {
        slideActionListener = listener
    }

    override fun playEnterAnimation() {
        // 动画由 BottomSheetBehavior 处理
    }

    override fun playExitAnimation() {
        // 动画由 BottomSheetBehavior 处理
    }

    /**
     * Two steps: the first call only starts the hide, and STATE_HIDDEN in the callback calls
     * dismiss again to reach the base version.
     */
    override fun dismiss() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            super.dismiss()
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun fadeInBackground() {
        // 背景透明度由 onSlide 控制
    }

    override fun fadeOutBackground() {
        // 背景透明度由 onSlide 控制
    }

    override fun show() {
        super.show()
        //延迟处理
        post {
            // Posted so the behavior leaves STATE_HIDDEN after the dialog has been added to its
            // container and can be laid out.
            bottomSheetBehavior.state = if (skipCollapsed) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun setContentView(rootView: View) {
        var parms = rootView.layoutParams
        if (parms == null) {
            // Height falls back from max height to peek height to WRAP_CONTENT, and a value of 0
            // or less means unset.
            var height = bottomSheetBehavior.maxHeight
            // For example maxHeight 0 and peekHeight 600 give a 600 px tall sheet, while
            // peekHeight left at auto (-1) falls through to WRAP_CONTENT.
            if (height <= 0) {
                height = bottomSheetBehavior.peekHeight
            }
            if (height <= 0) {
                height = LayoutParams.WRAP_CONTENT
            }
            parms = LayoutParams(LayoutParams.MATCH_PARENT, height)
        }
        addContent(rootView, parms)
    }

    /**
     * Adds the view directly to the dialog beside the sheet wrapper, pinned to the top, drawn
     * above it by the maximal z, and GONE until the caller shows it.
     */
    fun setTopView(view: View) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.TOP
        view.z = Float.MAX_VALUE
        view.visibility = GONE
        addView(view, params)
    }

}
