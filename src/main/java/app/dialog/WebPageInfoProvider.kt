/*
 * Supplies values for a WebActivity by index. Index 0 returns the intent's "title" parameter and 1
 * its "content" parameter, each "" when absent. Any other index builds a ProgressHandler on the
 * binding's progress bar. Callers must cast the Any result themselves.
 */
package app.dialog

import com.quavoro.baselibrary.databinding.BaseActivityWebviewBinding
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.baselibrary.webview.base.ProgressHandler
import com.xiaojinzi.component.support.ParameterSupport

class WebPageInfoProvider(
    val activity: WebActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val shareTitle = ParameterSupport.getString(activity.intent, "title") ?: ""

                return shareTitle
            }
            1 -> {
                val shareContent = ParameterSupport.getString(activity.intent, "content") ?: ""
                return shareContent
            }
            else -> {
                // A fresh handler is created on every call with this index.
                ProgressHandler(activity.viewBinding.progressBar)
            }
        }
    }
}
