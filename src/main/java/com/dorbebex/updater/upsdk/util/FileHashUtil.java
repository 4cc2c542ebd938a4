/*
 * Computes a file's SHA-256 digest and renders it as lowercase hex. getFileSha256Hex checks the
 * path, leaves the streaming hash to computeSha256, then hex-encodes the bytes. Both methods log
 * and swallow exceptions, so callers get null instead of an error.
 */
package com.dorbebex.updater.upsdk.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Locale;

public class FileHashUtil {
    /**
     * Returns null for a null or empty path, a path that does not exist, a directory, or any read
     * failure; otherwise the 32 digest bytes become 64 hex characters.
     */
    public static String getFileSha256Hex(String str) {
        String hex = null;
        boolean emptyPath = TextUtils.isEmpty(str);
        if (emptyPath) {
            return null;
        }
        File file = new File(str);
        if (file.exists()) {
            try {
                byte[] sha256Bytes = computeSha256(file);
                String hex2 = null;
                if (sha256Bytes != null && sha256Bytes.length != 0) {
                    StringBuilder sb = new StringBuilder(sha256Bytes.length * 2);
                    for (byte b : sha256Bytes) {
                        // toHexString works on the byte widened to int: 0x0a gives "a", which is
                        // padded to "0a", while -128 is sign-extended to "ffffff80" and cut to
                        // "80".
                        String digits = Integer.toHexString(b);
                        if (digits.length() == 1) {
                            sb.append("0");
                        } else if (digits.length() == 8) {
                            // Negative bytes are sign-extended; keep the low byte only
                            digits = digits.substring(6);
                        }
                        sb.append(digits);
                    }
                    hex2 = sb.toString();
                }
                if (hex2 != null) {
                    hex = hex2;
                    hex = hex2.toLowerCase(Locale.ENGLISH);
                }
            } catch (Exception e) {
                LogUtils.logError("FileUtil", e);
            }
        }
        return hex;
    }

    /**
     * Reads the file in 16384-byte chunks, so memory use does not grow with file size; returns
     * null for anything that is not a regular file, or on any I/O or digest error.
     */
    public static byte[] computeSha256(File file) {
        boolean isFile = file.isFile();
        if (!isFile) {
            return null;
        }
        byte[] buf = new byte[16384];
        MessageDigest md;
        try {
            // try-with-resources closes the stream even when a read throws.
            try (FileInputStream fis = new FileInputStream(file)) {
                md = MessageDigest.getInstance("SHA-256");
                while (true) {
                    int len = fis.read(buf, 0, 16384);
                    if (len == -1) {
                        break;
                    }
                    md.update(buf, 0, len);
                }
            }
        } catch (Exception e) {
            LogUtils.logError("FileUtil", e);
            return null;
        }
        return md.digest();
    }
}
