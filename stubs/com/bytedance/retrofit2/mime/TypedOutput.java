// Stand-in for a ByteDance TTNet request body part (com.bytedance.retrofit2.mime.TypedOutput), not served by any
// registry.
package com.bytedance.retrofit2.mime;

public interface TypedOutput {
}
