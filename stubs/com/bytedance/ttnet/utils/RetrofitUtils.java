// Stand-in for the ByteDance TTNet service factory (com.bytedance.ttnet.utils.RetrofitUtils), not served by any
// registry. TTNet is native code and the APM backend is outside analytics, so every call of a service made here
// fails with an IOException when executed.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class RetrofitUtils {
    private RetrofitUtils() {
    }

    public static <T> T createSsService(final String baseUrl, Class<T> service) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object self, Method method, Object[] args) {
                        if (method.getDeclaringClass() == Object.class) {
                            switch (method.getName()) {
                                case "equals":
                                    return self == args[0];
                                case "hashCode":
                                    return System.identityHashCode(self);
                                default:
                                    return "TTNet service " + baseUrl;
                            }
                        }
                        return new Call<Object>() {
                            @Override
                            public SsResponse<Object> execute() throws IOException {
                                throw new IOException("TTNet is not available: " + baseUrl);
                            }
                        };
                    }
                });
        return service.cast(proxy);
    }
}
