/*
 * Handles the share dialog's email, browser and copy-link buttons, picked by mode. Each records a
 * DAHelper analytics event with its channel label and acts on the dialog's share title and
 * description. It shows a toast when the action cannot be done and then normally dismisses the
 * dialog.
 */
package share.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast

    class ShareDialogClickListener(private val dialog: BaseShareDialog, private val mode: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (mode) {
                0 -> {
                    DAHelper.addEvent(dialog.title, "share", "sxs_1000565", dialog.description, dialog.url, null, null, null, "电子邮件", null)
                    try {
                        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle
                        // email; the subject and body come from the share title and description.
                        val uri = Uri.parse("mailto:")
                        val mailIntent = Intent(Intent.ACTION_SENDTO, uri)
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, dialog.getShareTitle())
                        mailIntent.putExtra(Intent.EXTRA_TEXT, dialog.getShareDescription())
                        dialog.context.startActivity(Intent.createChooser(mailIntent, "请选择邮件类应用"))
                    } catch (e: ActivityNotFoundException) {
                        dialog.context.showToast("没有找到可以打开的应用")
                    } catch (e: Exception) {
                        // 其他异常忽略
                    }
                    dialog.dismiss()
                }
                1 -> {
                    DAHelper.addEvent(dialog.title, "share", "sxs_1000565", dialog.description, dialog.url, null, null, null, "浏览器打开", null)
                    try {
                        // The share description is parsed as the URI to open, and setClassName
                        // pins one specific browser activity. A device without that component
                        // throws ActivityNotFoundException and gets the toast instead.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getShareDescription())).apply {
                            setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                        }
                        dialog.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        dialog.context.showToast("没有找到可以打开的应用")
                    } catch (e: Exception) {
                        // 其他异常忽略
                    }
                    dialog.dismiss()
                }
                else -> {
                    DAHelper.addEvent(dialog.title, "share", "sxs_1000565", dialog.description, dialog.url, null, null, null, "复制链接", null)
                    try {
                        // If the clipboard service is missing or is not a ClipboardManager, this
                        // return leaves onClick before dismiss, so the dialog stays open and no
                        // toast is shown.
                        val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
                        val clip = ClipData.newPlainText("", dialog.getShareDescription())
                        clipboard.setPrimaryClip(clip)
                        dialog.context.showToast("复制成功")
                    } catch (e: Exception) {
                        dialog.context.showToast("复制失败")
                    }
                    dialog.dismiss()
                }
            }
        }
    }
