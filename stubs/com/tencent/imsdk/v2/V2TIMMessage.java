// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: one message, text or custom.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    String groupID = "";
    String sender = "";
    String msgID = "";

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }

    public String getMsgID() {
        return msgID;
    }
}
