// Stand-in for a ByteDance APM upload answer (com.bytedance.services.apm.api.HttpResponse), not served by any registry.
package com.bytedance.services.apm.api;

import java.util.Collections;
import java.util.Map;

public class HttpResponse {
    private final int statusCode;
    private final Map<String, String> headers;
    private final byte[] responseBytes;

    public HttpResponse(int statusCode, Map<String, String> headers, byte[] responseBytes) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.responseBytes = responseBytes;
    }

    public HttpResponse(int statusCode, byte[] responseBytes) {
        this(statusCode, Collections.<String, String>emptyMap(), responseBytes);
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }
}
