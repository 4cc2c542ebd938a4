// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: a custom (app data) message body.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
