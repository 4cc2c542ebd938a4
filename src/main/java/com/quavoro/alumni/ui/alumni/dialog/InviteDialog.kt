/*
 * Shows the invite layout as a centred card in a ViewDialog that the user can cancel, including by
 * touching outside it.
 */
package com.quavoro.alumni.ui.alumni.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.FrameLayout
import com.quavoro.alumni.databinding.AlDialogInviteBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.viewdialog.ViewDialog

@SuppressLint("ViewConstructor")
class InviteDialog protected constructor(): ViewDialog(null, 0)
{
    private val viewBinding by viewBinding(AlDialogInviteBinding::inflate)

    override fun onCreate() {
        super.onCreate()
        isCancelable = true
        canceledOnTouchOutside = true
        // The card spans the full width minus 24 dp on each side and wraps its content in height,
        // with a 12 dp bottom margin.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            this.gravity = Gravity.CENTER
            marginStart = 24.dpToPx(this@InviteDialog)
            marginEnd = 24.dpToPx(this@InviteDialog)
            bottomMargin = 12.dpToPx(this@InviteDialog)
        }
        addContent(viewBinding.root, params)
    }

}
