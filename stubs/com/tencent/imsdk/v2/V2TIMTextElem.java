// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: a text message body.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
