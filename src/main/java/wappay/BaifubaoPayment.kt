/*
 * Builds a wallet WAP payment request from a charge JSON and follows the WebView's page events
 * until a result page shows up. a(chargeJson) joins the bfb_wap credential into a query string in
 * c, sets credentialPending, then loads a local asset page. h installs BaifubaoWebClient; when
 * that asset page finishes while credentialPending is set, the client clears the flag and loads c,
 * so the asset page always comes first. Later events match URLs against result_url and fixed
 * wallet addresses to set b_5.e and l or to call b_5.b.
 */
package wappay

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.WebViewEx
import com.pingplusplus.android.d
import org.json.JSONObject

internal class BaifubaoPayment(activity: Activity, extraData: JSONObject) : d(activity, extraData) {

    /**
     * Taken from extra.result_url with optString. onPageStarted treats any URL that starts with it
     * as a success.
     */
    private var resultUrl: String? = null
    /**
     * Set once c holds the pay URL. It is cleared on the first finish of the asset page, so c is
     * loaded only once.
     */
    private var credentialPending = false

    override fun a(chargeJson: JSONObject) {
        j = "bfb_wap"
        resultUrl = chargeJson.getJSONObject("extra").optString("result_url")
        val credential = chargeJson.getJSONObject("credential").getJSONObject(j)
        val channelUrl = credential.optString("url")

        val credEntries = ArrayList<String>()
        for (key in credential.keys()) {
            if ("url" == key) {
                continue
            }
            val pair = arrayListOf(key)
            pair.add(credential.getString(key))
            credEntries.add(TextUtils.join("=", pair))
        }
        // A credential that holds only url, or nothing at all, reports fail/invalid_credential and
        // stops before any page loads.
        if (credEntries.isEmpty()) {
            b_5.a("fail", "invalid_credential")
            return
        }

        c = channelUrl + "?" + TextUtils.join("&", credEntries)
        credentialPending = true
        a("file:///android_asset/pingpp_web.html", null)
    }

    override fun h() {
        a!!.webViewClient = BaifubaoWebClient()
    }

    inner class BaifubaoWebClient : WebViewEx.c_2() {

        override fun onPageFinished(view: WebView, url: String) {
            if ("file:///android_asset/pingpp_web.html" == url && credentialPending) {
                // 本地页面加载完毕后再加载支付链接
                credentialPending = false
                a!!.loadUrl("$c")
            } else if ("file:///android_asset/pingpp_web.html" == url && !credentialPending) {
                // A later finish of the asset page, after the flag is cleared, passes the current
                // b_5.e to b_5.b.
                b_5.b(b_5.e)
            } else if ("file:///android_asset/pingpp_web.html" != url) {
                // 关闭等待动画
                e().visibility = View.GONE
            }
            // This check runs after the branches above, so a #PayResult page is also handled by
            // them first.
            if (url.contains("#PayResult")) {
                b_5.e = "success"
                l = true
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This runs only when resultUrl is non-null. A matching page calls b_5.b at once if h
            // is set; otherwise it records success in b_5.e and sets l.
            resultUrl?.let {
                if (url.startsWith(it)) {
                    if (h) {
                        b_5.b("success")
                    } else {
                        b_5.e = "success"
                        l = true
                    }
                }
            }

        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val strUrl = "https://www.baifubao.com"
            val sucessUrl = "$strUrl/wap/0/wallet/0/transaction/0"
            // An exact match only records success; the page still loads.
            if (sucessUrl == url) {
                b_5.e = "success"
            } else if ("https://m.baifubao.com/" == url) {
                b_5.b(b_5.e)
            }else if(url.startsWith("http://wappass.baidu.com/passport/reg?")||
                    url.startsWith("http://wappass.baidu.com/passport/getpass?")||
                    url.startsWith("http://wappass.baidu.com/passport/agreement?")){
                // The passport register, password and agreement pages go to a(url). Returning true
                // stops the WebView from loading them itself.
                a(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

    }

}
