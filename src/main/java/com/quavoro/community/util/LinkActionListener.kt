/*
 * Click handlers for two link actions in a bottom sheet, each logging an analytics event before
 * acting. The private constructor stores a kind code and an untyped target. The constructor taking
 * a message function sets kind 0 (copy link), and the one taking a BottomSheetDialog sets kind 1
 * (open in browser). invoke switches on the kind and casts the target back to the type that
 * constructor supplied.
 */
package com.quavoro.community.util

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.dalibrary.DAHelper

internal class LinkActionListener private constructor(
    private val kind: Int,
    private val pageId: String,
    private val contentId: String,
    private val activity: Activity,
    private val link: String,
    private val target: Any,
) : (View) -> Unit {

    // 复制链接
    constructor(
        pageId: String,
        contentId: String,
        activity: Activity,
        link: String,
        function: (String) -> Unit,
    ) : this(0, pageId, contentId, activity, link, function)

    // 浏览器打开
    constructor(
        pageId: String,
        contentId: String,
        link: String,
        activity: Activity,
        bottomSheetDialog: BottomSheetDialog,
    ) : this(1, pageId, contentId, activity, link, bottomSheetDialog)

    override fun invoke(view: View) {
        when (this.kind) {
            0 -> {
                DAHelper.addEvent(this.pageId, "share", "sxs_1000565", this.contentId, null, "复制链接")
                val clipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // With no clipboard service, the event is still logged, but nothing is copied and
                // the message function is not called.
                if (clipboardManager != null) {
                    clipboardManager.text = link
                    (this.target as (String) -> Unit).invoke("复制成功")
                }
            }

            else -> {
                DAHelper.addEvent(this.pageId, "share", "sxs_1000565", this.contentId, null, "浏览器打开")
                // Sends ACTION_VIEW with the parsed link and leaves the choice of app to the
                // system.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                (this.target as BottomSheetDialog).dismiss()
            }
        }
    }

}
