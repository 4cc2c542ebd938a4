/*
 * Sends a WeChat business-webview request built from a JSON credential, then logs the response
 * WeChat sends back. startEntrustWeb reads pre_entrustweb_id and appid, creates the IWXAPI on
 * first use, checks that the WeChat client is installed, registers the app and sends the request.
 * activity must be set before the first call because it supplies the context. onResp only logs the
 * error code and string.
 */
package app.payment

import android.app.Activity
import com.pingplusplus.android.PingppLog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class WechatEntrustHandler : IWXAPIEventHandler {
    var api: IWXAPI? = null
    lateinit var activity: Activity

    /**
     * Returns false for an empty field, a missing WeChat client or a JSONException, for example
     * when getString finds no such key; otherwise it returns sendReq's result. A null credential
     * throws NullPointerException from !! instead of returning false.
     */
    fun startEntrustWeb(credential: JSONObject?): Boolean {
        return try {
            val preEntrustWebId = credential!!.getString("pre_entrustweb_id")
            if (preEntrustWebId.isEmpty()) {
                PingppLog.d("credential 不正确，未包含正确的 'pre_entrustweb_id'")
                return false
            }
            val appId = credential.getString("appid")
            if (appId.isEmpty()) {
                PingppLog.d("credential 不正确，未包含正确的 'appid'")
                return false
            }
            // The instance is kept after the first call, so later calls reuse the one created with
            // the first appid.
            if (api == null) {
                api = WXAPIFactory.createWXAPI(activity.applicationContext, appId)
            }
            if (!api!!.isWXAppInstalled) {
                PingppLog.d("微信客户端未安装")
                return false
            }
            // 将信任 API 注册到微信中
            api!!.registerApp(appId)
            val entrustWebReq = WXOpenBusinessWebview.Req()
            entrustWebReq.businessType = 12
            // The only query entry sent to WeChat is the pre_entrustweb_id read above.
            val queryInfo = HashMap<String, String?>()
            queryInfo["pre_entrustweb_id"] = preEntrustWebId
            entrustWebReq.queryInfo = queryInfo
            return api!!.sendReq(entrustWebReq)
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {}
    override fun onResp(resp: BaseResp) {
        // 接收通知
        PingppLog.d("onResp, resp.errCode: " + resp.errCode + ", resp.errStr: " + resp.errStr)
    }
}
