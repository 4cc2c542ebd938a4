// Stand-in for a ByteDance TTNet response body (com.bytedance.retrofit2.mime.TypedInput), not served by any registry.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    InputStream in() throws IOException;
}
