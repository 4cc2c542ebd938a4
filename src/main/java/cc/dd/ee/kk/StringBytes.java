package cc.dd.ee.kk;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

public final class StringBytes {

    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the UTF-8 bytes of {@code string}, or null when it is null or empty.
     */
    public static byte[] toUtf8Bytes(String string) {
        byte[] bytes;
        try {
            bytes = string != null && string.length() > 0 ? string.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            // Reached only if the runtime lacks UTF-8, and then the platform default charset is
            // used.
            bytes = string.getBytes();
        }
        return bytes;
    }

}
