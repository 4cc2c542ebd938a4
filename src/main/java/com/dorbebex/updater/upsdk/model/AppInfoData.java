/*
 * Holds a response code, a message and an untyped list of entries, with a toString that prints all
 * three.
 */
package com.dorbebex.updater.upsdk.model;

import java.util.ArrayList;

/**
 * 应用升级信息列表
 */
public class AppInfoData {
    public String code;
    public String message;
    public ArrayList data;

    public AppInfoData() {
    }

    @Override
    public final String toString() {
        return "AppInfoData{code='" + this.code + '\'' + ", message='" + this.message + '\'' + ", data=" + this.data + '}';
    }
}
