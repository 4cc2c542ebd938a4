/*
 * Click handler for three share-sheet entries, chosen by index: 0 opens an email composer, 1 opens
 * shareDescription in the stock browser, and any other index copies shareDescription to the
 * clipboard. Each branch first reports the click through DAHelper.reportH5Click with the entry's
 * label and then attempts the action. Apart from one early return, it then dismisses the sheet
 * whether or not the action succeeded.
 */
package share.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast

class ShareLinkClickListener(
    val dialog: BaseShareSheetDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                DAHelper.reportH5Click(
                    dialog.daPage, "share", "sxs_1000565", dialog.daPageUrl, dialog.daExtra,
                    null, null, null, "电子邮件"
                )
                try {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps;
                    // the subject comes from shareTitle and the body from shareDescription.
                    val uri = Uri.parse("mailto:")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    intent.putExtra(Intent.EXTRA_SUBJECT, dialog.shareTitle)
                    intent.putExtra(Intent.EXTRA_TEXT, dialog.shareDescription)
                    dialog.context.startActivity(
                        Intent.createChooser(
                            intent,
                            "请选择邮件类应用"
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // With no handling app the user gets a toast saying no app was found. Any
                    // other exception is swallowed, and the sheet still closes.
                    dialog.context.showToast("没有找到可以打开的应用")
                } catch (e: Exception) {
                }
                dialog.dismiss()
            }
            1 -> {
                DAHelper.reportH5Click(
                    dialog.daPage, "share", "sxs_1000565", dialog.daPageUrl, dialog.daExtra,
                    null, null, null, "浏览器打开"
                )
                try {
                    // shareDescription is treated as the URL to open here.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dialog.shareDescription))
                    // Pinning the component to com.android.browser's BrowserActivity targets that
                    // one browser. Where it is absent, startActivity throws
                    // ActivityNotFoundException and the toast above is shown.
                    intent.setClassName(
                        "com.android.browser",
                        "com.android.browser.BrowserActivity"
                    )
                    dialog.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    dialog.context.showToast("没有找到可以打开的应用")
                } catch (e: Exception) {
                }
                dialog.dismiss()
            }
            else -> {
                DAHelper.reportH5Click(
                    dialog.daPage, "share", "sxs_1000565", dialog.daPageUrl, dialog.daExtra,
                    null, null, null, "复制链接"
                )
                try {
                    // If the clipboard service is unavailable the method returns at once, skipping
                    // both the toast and dismiss(), so the sheet stays open.
                    val clipboardManager: ClipboardManager =
                        dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            ?: return
                    // Copies shareDescription as plain text. Success shows a confirmation toast;
                    // any exception shows a failure toast instead.
                    val clipData: ClipData = ClipData.newPlainText("", dialog.shareDescription)
                    clipboardManager.setPrimaryClip(clipData)
                    dialog.context.showToast("复制成功")
                } catch (e: Exception) {
                    dialog.context.showToast("复制失败")
                }
                dialog.dismiss()
            }
        }
    }
}
