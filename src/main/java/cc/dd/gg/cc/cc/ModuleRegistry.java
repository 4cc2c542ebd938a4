/*
 * Holds a global enabled flag, a default context filter and a string-to-UTF-8 helper.
 */
package cc.dd.gg.cc.cc;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class ModuleRegistry {

    public static boolean enabled = false;

    public static ContextFilter defaultFilter = new NoOpFilter();


    /**
     * 过滤器
     */
    public interface ContextFilter {

        boolean accept(Context context);
    }

    public static class NoOpFilter implements ContextFilter {

        @Override
        public final boolean accept(Context ctx) {

            // The default filter rejects every context.
            return false;
        }
    }

    /**
     * 将传入字符串转为 UTF-8 字节数组，null 或空串返回 null；如果指定的字符集不合法，那么将使用平台默认的字符集
     */
    public static byte[] toUtf8Bytes(String inputString) {
        byte[] byteArray = null;
        try {

            // Null or empty input skips encoding and leaves null; "ab" gives two bytes.
            if (inputString != null && inputString.length() > 0) {
                byteArray = inputString.getBytes("UTF-8");
            }

        } catch (UnsupportedEncodingException e) {

            // This is reached only after getBytes threw, so inputString is non-null here.
            byteArray = inputString.getBytes();
        }
        return byteArray;
    }
}
