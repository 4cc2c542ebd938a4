/*
 * Service-bound OAID source; ServiceOaidProvider does all binding and querying with the names
 * given here.
 */
package com.chuanglan.shanyan_sdk.oaid;

public class HuaweiOaidProvider extends ServiceOaidProvider {

    public HuaweiOaidProvider(String packageName, String cls, String action, String interfaceDescriptor) {
        super(packageName, cls, action, interfaceDescriptor);
    }

}
