// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMValueCallback); see V2TIMManager.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T value);

    void onError(int code, String desc);
}
