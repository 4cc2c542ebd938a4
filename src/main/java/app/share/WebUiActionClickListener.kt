/*
 * Handles clicks on the web screen's close, back and right-hand navigation buttons for the
 * activity held by config. Each branch reads a String tag from the clicked view. A non-empty tag
 * goes to callWebAction so the page decides what happens. A missing, non-string or empty tag falls
 * back to native behaviour: a back press for close, finishing with an analytics event for back,
 * and loading share data with an analytics event for any other code.
 */
package app.share

import android.view.View
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.webview.func.impl.WebUIConfigImp
import com.quavoro.dalibrary.DAHelper

class WebUiActionClickListener(val config: WebUIConfigImp, val action: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            ACTION_CLOSE -> {
                val closeAction = view.getTag(R.id.close_action)
                // as? gives null for an absent or non-String tag, so both cases fall back to the
                // native action just as an empty string does.
                val closeActionStr = closeAction as? String
                if (closeActionStr.isNullOrEmpty()) {
                    config.activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    config.activity.callWebAction(closeActionStr)
                }
            }
            ACTION_BACK -> {
                val backAction = view.getTag(R.id.back_action)
                val backActionStr = backAction as? String
                if (backActionStr.isNullOrEmpty()) {
                    // The event records lastUrl, the activity's last loaded address, before the
                    // screen is closed.
                    DAHelper.addEvent("webview", "Webview", "sxs_1000520", config.activity.lastUrl)
                    config.activity.finish()
                } else {
                    config.activity.callWebAction(backActionStr)
                }
            }
            else -> {
                // ACTION_RIGHT and any other unmatched code land here.
                val navigationBarIconAction = view.getTag(R.id.icon_action)
                val iconAction = navigationBarIconAction as? String
                if (iconAction.isNullOrEmpty()) {
                    // Share data is built from the activity, its webView and getPageUrl's current
                    // address, while the event below records lastUrl instead.
                    config.activity.shareFunc.loadShareData(
                        config.activity,
                        config.activity.webView,
                        config.activity.getPageUrl()
                    )
                    DAHelper.addEvent("webview", "share", "sxs_1000088", config.activity.lastUrl)
                } else {
                    config.activity.callWebAction(iconAction)
                }
            }
        }
    }

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_CLOSE = 1
        const val ACTION_RIGHT = 2
    }


}
