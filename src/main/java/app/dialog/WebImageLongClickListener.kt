/*
 * Long-press handler selected by index. With index 0 the target is an SxsWebView: a long press on
 * an image or an image link opens a bottom picker offering save and share, each wired to an
 * ImageActionCallback, and events are reported on show and on dismiss. Any other index casts the
 * target to a (View) -> Boolean function and returns its result.
 */
package app.dialog

import android.view.View
import android.webkit.WebView
import com.quavoro.baselibrary.webview.SxsWebView
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.dalibrary.DAHelper

class WebImageLongClickListener(
    val target: Any,
    val index: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return when (index) {
            0 -> {
                val view = target as SxsWebView
                // hitTestResult describes the element under the last touch; for these two types,
                // extra holds the image URL.
                val hit = view.hitTestResult
                //如果是图片类型或者是带有图片链接的类型
                if (hit.type == WebView.HitTestResult.IMAGE_TYPE ||
                    hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                ) {
                    // 弹出保存图片的对话框
                    hit.extra?.let { imgUrl ->
                        DAHelper.addEvent("webview", "Webview", "sxs_1000529", view.url)
                        // Argument order picks the action: (imgUrl, view) builds the save callback
                        // and (view, imgUrl) builds the share callback.
                        val actions = BottomSinglePickerViewDialog(view.context).apply {
                            addOption(
                                "保存图片到本地",
                                ImageActionCallback(imgUrl, view)
                            )
                            addOption(
                                "分享图片",
                                ImageActionCallback(view, imgUrl)
                            )
                            setOnDismissListener { DAHelper.addEvent("webview", "Webview", "sxs_1000533", view.url) }
                        }
                        actions.showPicker()
                    }
                    // The press is consumed for any image hit, even when extra is null and no
                    // picker appears.
                    return true
                }
                false
            }
            else -> {
                (target as (View) -> Boolean).invoke(v)
            }
        }
    }
}
