/*
 * Share-click listener: passes the dialog's description and url to DAHelper.trackEvent, hands the
 * clicked view to the callback, then dismisses the dialog.
 */
package com.quavoro.job.ui.company.v2.dialog

import android.view.View

import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.company.v2.CompanyDetailV2Handler

class ShareClickListener (
    private val dialog: CompanyShareDialog,
    private val callback: CompanyDetailV2Handler
): View.OnClickListener{

    override fun onClick(view: View?) {
        DAHelper.trackEvent(
            dialog.activity, "share", "sxs_1000565", dialog.description, dialog.url,
            null, null, null, "生成图片", null
        )
        callback.invoke(view!!)
        // Dismissal comes last, so the callback runs while the dialog is still showing.
        dialog.dismiss()
    }
}
