/*
 * A ServiceOaidProvider with no extra logic; OaidManager builds it when the manufacturer is
 * "SAMSUNG".
 */
package com.chuanglan.shanyan_sdk.oaid;

public class SamsungOaidProvider extends ServiceOaidProvider {

    public SamsungOaidProvider(String packageName, String cls, String action, String interfaceDescriptor) {
        super(packageName, cls, action, interfaceDescriptor);
    }

}
