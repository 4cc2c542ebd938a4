/*
 * Dialog telling the user a permission is permanently denied. One button closes it, and the other
 * sends the user to the app's settings through PermissionDeniedClickListener.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogInteractivePermissionPermanentlyDeniedBinding

class PermissionPermanentlyDeniedDialog(context: Context) :
    Dialog(context, R.style.LiveDialogStyle) {

    var binding: TvDialogInteractivePermissionPermanentlyDeniedBinding? = TvDialogInteractivePermissionPermanentlyDeniedBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding!!.root)
        // Mode 0 on the first button only dismisses, and mode 1 on the second opens settings
        // first.
        binding!!.textView.setOnClickListener(PermissionDeniedClickListener(this, 0))
        binding!!.textViewSecond.setOnClickListener(PermissionDeniedClickListener(this, 1))
    }
    override fun dismiss() {
        super.dismiss()
        // After dismiss, the binding is gone, so binding!! must not be used again.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val attributes = it.attributes
            // Width and gravity are applied in onStart, each time the dialog is shown, which fixes
            // it at 280 dp and centered.
            attributes.width = dpToPx(280)
            attributes.gravity = Gravity.CENTER
            it.attributes = attributes
        }
    }
}
