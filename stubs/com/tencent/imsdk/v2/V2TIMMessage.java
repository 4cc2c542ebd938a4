// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessage): a text or custom message and its group.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private String groupID;

    V2TIMMessage(V2TIMTextElem textElem) {
        this.elemType = V2TIM_ELEM_TYPE_TEXT;
        this.textElem = textElem;
        this.customElem = null;
    }

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = null;
        this.customElem = customElem;
    }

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
}
