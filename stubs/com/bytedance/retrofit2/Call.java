// Stand-in for a ByteDance TTNet call (com.bytedance.retrofit2.Call), not served by any registry.
package com.bytedance.retrofit2;

public interface Call<T> {
    SsResponse<T> execute() throws Exception;
}
