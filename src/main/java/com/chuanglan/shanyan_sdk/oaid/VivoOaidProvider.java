/*
 * Inherits all content-provider querying from ContentOaidProvider unchanged.
 */
package com.chuanglan.shanyan_sdk.oaid;

public class VivoOaidProvider extends ContentOaidProvider {

    public VivoOaidProvider(String authority,String path) {
        super(authority,path);
    }

}
