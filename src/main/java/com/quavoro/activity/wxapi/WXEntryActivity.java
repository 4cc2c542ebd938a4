/*
 * Receives requests from the WeChat SDK. For a show-message request, the message's messageExt is
 * wrapped as temporary router info in the in-memory config, then the home screen is started and
 * this activity finishes.
 */
package com.quavoro.activity.wxapi;

import com.quavoro.activity.home.HomeActivity;
import com.quavoro.baselibrary.config.InMemoryConfig;
import com.quavoro.baselibrary.config.TempRouterInfo;
import com.quavoro.sharelibrary.wechat.WXCallbackActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WXEntryActivity extends WXCallbackActivity {

    @Override public final void onReq(BaseReq baseReq) {
        // Null requests and every other request type return without finishing, so this activity
        // stays open.
        if (baseReq != null) {
            // 从微信点击进入
            if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
                ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                WXMediaMessage wxMsg = req.message;
                // A request with no message closes the activity without changing the stored router
                // info or opening the home screen.
                if (wxMsg == null) {
                    finish();
                    return;
                }
                String extInfo = wxMsg.messageExt;
                // messageExt is passed into TempRouterInfo as it is, with no check of its own.
                InMemoryConfig.INSTANCE.setTempRouterInfo(new TempRouterInfo(extInfo));
                HomeActivity.Companion.start(this);
                finish();
            }
        }
    }
}
