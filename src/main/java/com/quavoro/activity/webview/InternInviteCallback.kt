/*
 * Handles an intern picked from the list. It builds a JSON payload of company and intern ids and
 * names, and passes it as a string to the page's squareNativeAskHr function. It then reports a
 * click event and passes STATE_HIDDEN to internsBehavior.
 */
package com.quavoro.activity.webview

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.dalibrary.AppUtils
import org.json.JSONObject

class InternInviteCallback(private val activity: SxhWebActivity) : (String, String, String, String) -> Unit {
    fun onInternSelected(
        companyUuid: String,
        companyName: String,
        internUuid: String,
        internName: String
    ) {
        val data = JSONObject().apply {
            put("company_uuid", companyUuid)
            put("company_name", companyName)
            put("intern_uuid", internUuid)
            put("intern_name", internName)
        }
        // Escape the JSON so it can be embedded in a double-quoted JS string literal.
        val jsCallback = data.toString().replace("\\", "\\\\").replace("\"", "\\\"")
        // Backslashes are escaped before quotes so the quote escapes are not doubled; e.g.
        // {"k":"v"} is sent as squareNativeAskHr("{\"k\":\"v\"}").
        activity.webView.evaluateJavascript("javascript:squareNativeAskHr(\"$jsCallback\")", null)

        AppUtils.reportClick(
            eventId = "hall_1000006",
            pageId = activity.currentPageId,
            itemId = internUuid,
            customPageId = "sxh_inn",
            prefix = "inn_list"
        )
        activity.internsBehavior.OooO0O0(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Lets the callback be used as a four-string function type; the arguments go through
     * unchanged.
     */
    override fun invoke(
        companyUuid: String,
        companyName: String,
        internUuid: String,
        internName: String
    ) {
        onInternSelected(companyUuid, companyName, internUuid, internName)
    }
}
