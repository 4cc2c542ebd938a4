/*
 * Closes the company-info popup in the page, resets companyInfoView to its first item and clears
 * the activity's closeAction.
 */
package com.quavoro.activity.webview

class CompanyInfoCloseAction(
    private val bridge: SxhJsBridge,
    private val activity: SxhWebActivity
) : () -> Unit {
    override fun invoke() {
        bridge.webView.evaluateJavascript("javascript:squarePopupClose('companyInfo')", null)
        activity.companyInfoView.scrollToPosition(0)
        activity.closeAction = null
    }
}
