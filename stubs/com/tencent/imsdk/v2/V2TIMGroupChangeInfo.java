// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: one changed group field.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
