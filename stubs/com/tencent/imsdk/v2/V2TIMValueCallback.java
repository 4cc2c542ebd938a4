// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: a call's result value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
