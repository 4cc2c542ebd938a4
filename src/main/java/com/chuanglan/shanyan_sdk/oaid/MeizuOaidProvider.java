/*
 * A ContentOaidProvider under another name; it adds no logic.
 */
package com.chuanglan.shanyan_sdk.oaid;

public class MeizuOaidProvider extends ContentOaidProvider {

    public MeizuOaidProvider(String authority, String path) {
        super(authority, path);
    }

}
