/*
 * Binds the given service package through ServiceOaidProvider; it adds no behaviour of its own.
 */
package com.chuanglan.shanyan_sdk.oaid;

public class OppoOaidProvider extends ServiceOaidProvider {

    public OppoOaidProvider(String packageName, String cls, String action, String interfaceDescriptor) {
        super(packageName, cls, action, interfaceDescriptor);
    }

}
