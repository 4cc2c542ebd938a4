/*
 * Contract for OAID sources; OaidManager checks support, then binds, then reads the value.
 */
package com.chuanglan.shanyan_sdk.oaid;

import android.content.Context;

public interface OaidProvider {
    // 查询当前设备是否支持获取OAID
    boolean isSupported(Context context);
    // 获取OAID值
    String getOaid(Context context);
    // 绑定对应服务返回是否完成
    boolean bind(Context context);
}
