/*
 * A click handler that opens the file at shareFileUri in another app when which is 0, and for any
 * other value sends it through an ACTION_SEND chooser. The system chooser always sits between the
 * intent and the target app. A missing handler app is reported with a toast in both branches;
 * other failures show a toast only in the open branch.
 */
package com.quavoro.resume.ui.preview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quavoro.baselibrary.utils.Utils
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.showToast

class PreviewFileShareAction(
    val context: PreviewResumeActivity,
    val shareFileUri: Uri,
    val which: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The cast runs before either branch, so a non-View argument throws ClassCastException and
        // nothing is started.
        p1 as View
        when (which) {
            0 -> {
                try {
                    context.startActivity(
                        Intent.createChooser(
                            Utils.createViewIntent(context, shareFileUri),
                            "请选择打开文件的应用"
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // This catch is listed before the general Exception catch so that the no-app
                    // case gets its own message.
                    context.showToast("没有找到可以打开该文件的应用")
                } catch (e: Exception) {
                    context.showToast("打开文件失败")
                }
            }
            else -> {
                try {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    // The MIME type comes from the application's ContentResolver and can be null
                    // when the provider does not know the type.
                    shareIntent.setDataAndType(
                        shareFileUri,
                        KtUtilCode.getApplication().contentResolver.getType(shareFileUri)
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri)
                    // The read grant lets the chosen app open the content Uri without holding
                    // storage permission of its own.
                    shareIntent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    context.startActivity(Intent.createChooser(shareIntent, "请选择一个应用"))
                } catch (e: ActivityNotFoundException) {
                    context.showToast("没有找到可以分享该文件的应用")
                } catch (e: Exception) {
                }
            }
        }
    }
}
