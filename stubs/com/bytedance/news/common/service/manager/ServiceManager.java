// Stand-in for the ByteDance service registry (com.bytedance.news.common.service.manager.ServiceManager), not served
// by any registry. No SDK service is registered here, so every lookup answers null.
package com.bytedance.news.common.service.manager;

public final class ServiceManager {
    private ServiceManager() {
    }

    public static <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
