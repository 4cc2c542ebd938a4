// Stand-in for a QQ open SDK helper under its minified name (com.tencent.open.utils.n), which the app's code calls
// to turn a string into bytes (UTF-8).
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public final class n {
    private n() {
    }

    public static byte[] j(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
