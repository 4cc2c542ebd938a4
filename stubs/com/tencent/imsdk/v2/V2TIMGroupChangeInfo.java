// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMGroupChangeInfo): one changed group field.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    private final String key;
    private final String value;

    public V2TIMGroupChangeInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
