// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: a message send's result.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
