/*
 * Click action for a picked image entry: index 0 saves the image, and any other index passes the
 * image text on for sharing. The two public constructors differ only in argument order, and that
 * order selects the index. Both outcomes are delegated to the web view's imageActionListener, and
 * nothing happens when it is null.
 */
package app.dialog

import android.os.Build
import android.view.View
import com.quavoro.baselibrary.webview.SxsWebView
import com.quavoro.baselibrary.webview.model.SaveImageModel
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.matches

class ImageActionCallback private constructor(
    val index: Int,
    val view: SxsWebView,
    val text: String
) : (View) -> Unit {

    // Shares the image
    constructor(view: SxsWebView, text: String) : this(1, view, text)

    // Saves the image
    constructor(text: String, view: SxsWebView) : this(0, view, text)

    override fun invoke(clickedView: View) {
        when (index) {
            0 -> {
                val model = SaveImageModel(
                    text,
                    if (text.matches("[a-zA-z]+://[^\\s]*")) "url" else "base64"
                )

                // On Android 10 (Q) and later the save also reports event sxs_1000532 with the
                // page URL. The save call itself is the same on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    view.imageActionListener?.onSaveImage(model)
                    DAHelper.addEvent("webview", "Webview", "sxs_1000532", view.url)
                } else {
                    view.imageActionListener?.onSaveImage(model)
                }
            }
            else -> {
                view.imageActionListener?.onImageUrl(text)
            }
        }
    }

}
