/*
 * Builds a GET pay URL from the yeepay_wap credential, picks the live or test host by mode, and
 * watches page loads for result pages. a(chargeJson) sends merchantaccount as it stands,
 * URL-encodes encryptkey and data, and formats all three into the chosen template. h installs
 * YeepayWebClient. That client hides e() when a page finishes, checks result_url when a page
 * starts, and checks fixed cashier and success-query prefixes on navigation.
 */
package wappay

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.PingppLog
import com.pingplusplus.android.WebViewEx
import com.pingplusplus.android.d
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal class YeepayPayment(activity: Activity, paymentContext: JSONObject) : d(activity, paymentContext) {

    private var resultUrl: String? = null

    override fun a(chargeJson: JSONObject) {
        j = "yeepay_wap"
        // getString throws JSONException when result_url is absent, so resultUrl is set whenever
        // a(chargeJson) completes.
        resultUrl = chargeJson.getJSONObject("extra").getString("result_url")
        val credential = chargeJson.getJSONObject("credential")
        val credentialValues = credential.getJSONObject(j)
        PingppLog.d("PaymentActivity start $j")

        val merchantaccount = credentialValues.getString("merchantaccount")
        var encryptkey: String? = null
        var data: String? = null
        try {
            // If encoding fails, the value stays null and String.format writes "null" into the
            // URL.
            encryptkey = URLEncoder.encode(credentialValues.getString("encryptkey"), "UTF-8")
            data = URLEncoder.encode(credentialValues.getString("data"), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Any mode other than "live", including a different case, selects the test host.
        val urlFormat: String = if ("live" == credentialValues.getString("mode")) {
            "https://ok.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s"
        } else {
            "http://mobiletest.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s"

        }
        // For example, merchantaccount "m1", encryptkey "a+b" and data "x y" fill the query as
        // merchantaccount=m1&encryptkey=a%2Bb&data=x+y.
        a(String.format(urlFormat, merchantaccount, encryptkey, data), null)
    }

    override fun h() {
        a!!.webViewClient = YeepayWebClient()
    }

    inner class YeepayWebClient : WebViewEx.c_2() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            e().visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            resultUrl?.let {
                // A page starting with resultUrl calls b_5.b if h is set; otherwise it sets l and
                // stores success in b_5.e.
                if (url.startsWith(it)) {
                    if (h) {
                        b_5.b("success")
                    } else {
                        l = true
                        b_5.e = "success"
                    }
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val resultUrl = "http://shouyin.yeepay.com/nc-cashier-wap/wap/query/result"
            // The cashier result page sets both b_5.e and l.
            if (url.startsWith(resultUrl)) {
                b_5.e = "success"
                l = true
            }

            val resultUrlOk = "https://ok.yeepay.com/paymobile/query/pay/success?"
            val resultUrlTest = "http://mobiletest.yeepay.com/paymobile/query/pay/success?"

            // The live and test success-query pages set only b_5.e and leave l untouched.
            if (url.startsWith(resultUrlOk) || url.startsWith(resultUrlTest)) {
                b_5.e = "success"
            }

            // This always defers to super, so none of these pages is blocked.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
