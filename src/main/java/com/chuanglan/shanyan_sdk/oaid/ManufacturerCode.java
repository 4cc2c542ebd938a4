/*
 * Integer tags for device makers. The static code holds the one OaidManager picks; its default of
 * 0 equals OPPO. HUA_WEI and HUAWEI are separate values.
 */
package com.chuanglan.shanyan_sdk.oaid;

public class ManufacturerCode {
    public static int code;
    public static final int OPPO = 0;
    public static final int IQOO = 1;
    public static final int VIVO = 2;
    public static final int REDMI = 3;
    public static final int BLACKSHARK = 4;
    public static final int XIAOMI = 5;
    public static final int HONOR = 6;
    public static final int HUA_WEI=7;
    public static final int HUAWEI=8;
    public static final int MEIZU=9;
    public static final int SAMSUNG=10;
}
