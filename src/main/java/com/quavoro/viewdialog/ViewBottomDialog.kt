/*
 * Turns a subclass's content view into a bottom sheet inside the base ViewDialog by wrapping it in
 * a CoordinatorLayout whose layout params carry ownerBehavior. setContentView builds that wrapper
 * and calls createLayoutParams, which reads expandable and ownerBehavior, so both must be set
 * before content is assigned. The lazily built callback passes each slide offset to slideListener
 * and removes the dialog from viewDialogContainer at offset -1 while settling.
 */
package com.quavoro.viewdialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

@SuppressLint("ViewConstructor")
abstract class ViewBottomDialog protected constructor() : ViewDialog(null, 0) {
    var expandable = false

    protected var ownerBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var slideListener: ((Float) -> Unit)? = null

    private val bottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                slideListener?.invoke(slideOffset)
                // Once the sheet settles fully hidden, the dialog is taken out of its container
                if (ownerBehavior?.state == BottomSheetBehavior.STATE_SETTLING && slideOffset == -1f) {
                    viewDialogContainer?.removeDialog(this@ViewBottomDialog)
                }
            }
        }
    }

    override fun dismiss() {
        // ownerBehavior gets STATE_HIDDEN through OooO0OO before the base dismiss runs; with no
        // behavior set, only the base dismiss happens.
        ownerBehavior?.OooO0OO(BottomSheetBehavior.STATE_HIDDEN)
        super.dismiss()
    }

    override fun setContentView(rootView: View) {
        val container = CoordinatorLayout(context)
        container.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        container.addView(rootView, createLayoutParams())

        super.setContentView(container)
    }

    open fun createLayoutParams(): CoordinatorLayout.LayoutParams {
        // A fixed height from OoooO0O is used only when the sheet is not expandable and a behavior
        // exists; otherwise the content fills the parent.
        val height = if (!expandable && ownerBehavior != null) {
            ownerBehavior!!.OoooO0O()
        } else {
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        }
        val layoutParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, height)
        // Because bottomSheetCallback is lazy, every call registers the same callback instance,
        // and STATE_HIDDEN is passed last.
        ownerBehavior?.apply {
            o00Ooo(true)
            OooOoOO(bottomSheetCallback)
            o0ooOOo(!expandable)
            OooO0OO(BottomSheetBehavior.STATE_HIDDEN)
        }

        layoutParams.behavior = ownerBehavior
        return layoutParams
    }

    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
