// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessageManager); see V2TIMManager. Messages can be made,
// but sending one fails: there is no IM service here.
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data));
    }

    /** Returns the message id, null here as nothing is sent. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
            boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.fail(callback);
        return null;
    }
}
