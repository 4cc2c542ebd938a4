// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine and cloud: making and
// sending group messages through the IM service, and handing incoming ones to the listeners.
package com.tencent.imsdk.v2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    /** Sends to a group (receiver is unused: group chat only); the callback gets the message as the service keeps it. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        boolean text = message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        String data = text ? message.textElem.getText()
                : Base64.encodeToString(message.customElem.getData(), Base64.NO_WRAP);
        manager.call(V2TIMManager.json("op", "send", "group", groupID, "type", text ? "text" : "custom", "data", data), ack -> {
            if (callback == null) return;
            if (ack.optInt("code") == 0) callback.onSuccess(fromJson(ack.optJSONObject("message")));
            else callback.onError(ack.optInt("code"), ack.optString("desc"));
        });
        return "";
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void deliver(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
    }

    static V2TIMMessage fromJson(JSONObject o) {
        V2TIMMessage msg = new V2TIMMessage();
        if ("text".equals(o.optString("type"))) {
            msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
            msg.textElem = new V2TIMTextElem(o.optString("data"));
        } else {
            msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
            msg.customElem = new V2TIMCustomElem(Base64.decode(o.optString("data"), Base64.NO_WRAP));
        }
        msg.groupID = o.optString("group");
        msg.sender = o.optString("sender");
        msg.msgID = o.optString("msgID");
        return msg;
    }
}
