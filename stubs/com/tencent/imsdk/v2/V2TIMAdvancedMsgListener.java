// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: incoming messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
