package com.quavoro.sharelibrary.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Base of the app's WXEntryActivity: WeChat starts it with the result of a share or an
 * authorization, which goes on to [WeChatHelper]. Requests from WeChat only close it unless a
 * subclass handles them.
 */
open class WXCallbackActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // An intent that the SDK cannot read carries nothing for this screen.
        if (WeChatHelper.getApi()?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        resp?.let { WeChatHelper.onResp(it) }
        finish()
    }
}
