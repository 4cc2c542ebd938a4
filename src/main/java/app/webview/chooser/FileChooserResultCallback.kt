/*
 * Passes an activity result to the WebView file-chooser callback held on the chrome client. Mode 0
 * expects one Uri or null, and other modes expect a list of Uris. Afterwards the stored callback
 * is set to null, so a later result finds nothing to answer.
 */
package app.webview.chooser

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import com.quavoro.baselibrary.webview.client.CoreChromeClient

class FileChooserResultCallback(
    val chromeClient: CoreChromeClient,
    val mode: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // A null result sends an empty array rather than no value.
                val uri = result as Uri?
                if (uri != null) {
                    chromeClient.filePathCallback?.onReceiveValue(arrayOf(uri))
                } else {
                    chromeClient.filePathCallback?.onReceiveValue(arrayOf())
                }
                chromeClient.filePathCallback = null
            }
            else -> {
                val uris = result as List<Uri>
                chromeClient.filePathCallback?.onReceiveValue(uris.toTypedArray())
                chromeClient.filePathCallback = null
            }
        }
    }
}
