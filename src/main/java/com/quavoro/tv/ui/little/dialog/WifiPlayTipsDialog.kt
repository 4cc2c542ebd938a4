/*
 * A small centred tips dialog that closes when its text is tapped. Its width is fixed in onStart,
 * once the window exists.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvDialogWifiPlayTipsBinding

class WifiPlayTipsDialog(context: Context) : Dialog(context, 2132017987) {

    val binding = TvDialogWifiPlayTipsBinding.inflate(layoutInflater)

    init {
        binding.textView.onClick {
            dismiss()
        }
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            val attributes = attributes
            // 280 dp is converted to pixels for this screen. Only width and gravity change, and
            // the other attributes are written back as they were read.
            attributes.width = this@WifiPlayTipsDialog.dpToPx(280)
            attributes.gravity = Gravity.CENTER
            setAttributes(attributes)
        }
    }
}
