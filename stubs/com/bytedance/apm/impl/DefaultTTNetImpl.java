// Stand-in for the ByteDance TTNet helper (com.bytedance.apm.impl.DefaultTTNetImpl), not served by any registry: reads
// a stream to its end.
package com.bytedance.apm.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultTTNetImpl {
    private DefaultTTNetImpl() {
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
