/*
 * Shows a centered dialog with a title, a tips text and two buttons, both of which only dismiss
 * it. Callers use the public binding to set texts or change the buttons. The layout is inflated by
 * hand and the binding is assembled from looked-up views in init, failing fast if any view is
 * absent. onStart then fixes the window width at 315 dp.
 */
package com.quavoro.pay.ui

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.pay.R
import com.quavoro.pay.databinding.PayDialogResultBinding
import com.quavoro.shape.widget.ShapeLinearLayout

class TipsDialog(activity: Activity) :
    Dialog(activity, R.style.CustomDialog) {

    val binding: PayDialogResultBinding

    init {
        // It is inflated with a null parent, so the root's XML layout size is not applied; the
        // width is set on the window in onStart instead.
        val rootView = layoutInflater.inflate(R.layout.pay_dialog_result, null)
        // Every child view is required; fail fast like generated view binding does
        fun missing(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
        val btnLeft = rootView.findViewById<Button>(R.id.btnLeft) ?: missing(R.id.btnLeft)
        val btnRight = rootView.findViewById<Button>(R.id.btnRight) ?: missing(R.id.btnRight)
        val divider = rootView.findViewById<View>(R.id.divider) ?: missing(R.id.divider)
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle) ?: missing(R.id.tvTitle)
        val tvTips = rootView.findViewById<TextView>(R.id.tvTips) ?: missing(R.id.tvTips)
        // The cast requires the layout's root to be a ShapeLinearLayout, otherwise it throws
        // ClassCastException.
        binding = PayDialogResultBinding(
            rootView as ShapeLinearLayout,
            btnLeft, btnRight, divider, tvTips, tvTitle
        )
        setContentView(rootView)
        btnRight.onClick { dismiss() }
        btnLeft.onClick { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start. The attributes are assigned back so the new width takes effect;
        // dpToPx converts 315 dp to pixels for the current screen density.
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = dpToPx(315)
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
        }
    }
}
