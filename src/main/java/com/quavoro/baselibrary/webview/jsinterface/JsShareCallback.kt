/*
 * Delivers share results to the page in the WebView. Type 0 ignores data and calls the page's
 * getshare function. Any other type reads the result type and result string from an Intent and
 * passes them as JSON to appSendData.
 */
package com.quavoro.baselibrary.webview.jsinterface

import android.content.Intent
import com.quavoro.baselibrary.webview.model.AppSendDataModel
import com.quavoro.ktutils.core.toJson

class JsShareCallback(private val jsAction: JsMethodActionImp, private var callbackType:Int):Function1<Any, Unit> {
    override fun invoke(data:Any) {
        when (callbackType){
            0 -> {
                jsAction.webView.loadUrl("javascript:getshare()")
            }
            else -> {
               (data as Intent).apply {
                   // If the Intent has no key_result_type, nothing is sent. A missing result
                   // string is sent as an empty string.
                   getStringExtra("key_result_type")?.let { type ->
                       (getStringExtra("key_result_str") ?: "").let {  //返回值（对象）
                           AppSendDataModel(type, it)
                       }.run {  //转json
                           jsAction.webView.evaluateJavascript("javascript:appSendData(${this.toJson() ?: ""})", null)
                       }
                   }
               }
            }
        }
    }
}
