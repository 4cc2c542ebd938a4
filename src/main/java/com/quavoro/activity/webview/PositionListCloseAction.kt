/*
 * Tells the page to close the position-list popup, then clears the activity's closeAction.
 */
package com.quavoro.activity.webview

class PositionListCloseAction(
    private val bridge: SxhJsBridge,
    private val activity: SxhWebActivity
) : () -> Unit {
    override fun invoke() {
        bridge.webView.evaluateJavascript("javascript:squarePopupClose('positionList')", null)
        activity.closeAction = null
    }
}
