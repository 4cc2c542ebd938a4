/*
 * Sends the jdpay_wap credential as a POST body and follows navigation until a success or fail URL
 * appears. a(chargeJson) reads success_url and fail_url from extra. It URL-encodes each credential
 * value into key=value pairs joined with &, and uses channelUrl, if present, as the target instead
 * of the default pay URL. h installs JdPayWebClient. Its shouldOverrideUrlLoading reports success
 * or fail, destroys the WebView and nulls a, and its onPageStarted also checks success_url.
 * successUrl is dereferenced with !!, so a(chargeJson) must run before any navigation.
 */
package wappay

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.PaymentActivity
import com.pingplusplus.android.PingppLog
import com.pingplusplus.android.WebViewEx
import com.pingplusplus.android.d
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * The !! makes a null paymentContext throw at construction.
 */
internal class JdPayment(activity: PaymentActivity, paymentContext: JSONObject?) : d(activity, paymentContext!!) {

    /**
     * Navigating to a URL with this prefix sets m to false.
     */
    private val resultUrlPrefix = "https://h5pay.jd.com/jdpay/payResult?"

    private var successUrl: String? = null
    private var failUrl: String? = null
    override fun a(chargeJson: JSONObject) {
        j = "jdpay_wap"
        val extra = chargeJson.optJSONObject("extra")
        successUrl = extra.optString("success_url")
        failUrl = extra.optString("fail_url")

        val credential = chargeJson.getJSONObject("credential")
        val dataValues = credential.getJSONObject("jdpay_wap")
        PingppLog.d("PaymentActivity start $j")

        val params = ArrayList<String>()
        var payUrl = "https://m.jdpay.com/wepay/web/pay"
        for (key in dataValues.keys()) {
            if ("channelUrl" == key) {
                payUrl = dataValues.getString(key)
                continue
            }
            val pair = arrayListOf(key)
            try {
                pair.add(URLEncoder.encode(dataValues.getString(key), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            params.add(TextUtils.join("=", pair))
        }
        // A credential with only channelUrl, or with no keys, reports fail/invalid_credential and
        // loads nothing.
        if (params.isEmpty()) {
            b_5.a("fail", "invalid_credential")
            return
        }

        val postData = TextUtils.join("&", params)
        // Kotlin's toByteArray uses UTF-8. The encoded body is plain ASCII.
        val postPayData = postData.toByteArray()
        a(payUrl, postPayData)
    }

    override fun h() {
        a!!.webViewClient = JdPayWebClient()
    }

    inner class JdPayWebClient : WebViewEx.c_2() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            e().visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Success uses a prefix match and fail uses an exact match. Both return true, so the
            // page is never loaded, and the WebView is already destroyed.
            if (url.startsWith(successUrl!!)) {
                b_5.b("success")
                a!!.destroy()
                a = null
                PingppLog.d("jdPay success")
                return true
            } else if (url == failUrl) {
                b_5.b("fail")
                a!!.destroy()
                a = null
                PingppLog.d("jdPay fail")
                return true
            } else if ("https://www.jdpay.com/" == url) {
                // The jdpay home page goes to a(url), but the method still returns the super
                // result.
                a(url)
            } else if (url.startsWith(resultUrlPrefix)) {
                m = false
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            successUrl?.let {
                // A page starting with successUrl calls b_5.b if h is set; otherwise it stores
                // success in b_5.e and sets l.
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

    }

}
