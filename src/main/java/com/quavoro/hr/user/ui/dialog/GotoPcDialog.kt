/*
 * Fills the button text and its click handler in onCreate, then sizes the window in onStart.
 */
package com.quavoro.hr.user.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginDialogGoToPcBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

/** Tells the recruiter to use the web version on a computer; the button closes it. */
class GotoPcDialog(activity: Activity) : Dialog(activity, R.style.HrBaseDialogTheme) {

    private val binding = HrLoginDialogGoToPcBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.goButton.text = "我知道了"
        binding.goButton.onClick(DialogActionHandler(this, 2))
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after the content was set in onCreate. It fixes the width at 315 dp,
        // which dpToPx converts for the screen density, and lets the height follow the content.
        window?.setLayout(dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
