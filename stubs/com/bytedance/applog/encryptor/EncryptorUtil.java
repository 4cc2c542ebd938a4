// Stand-in for the ByteDance AppLog encryptor (com.bytedance.applog.encryptor.EncryptorUtil), not served by any
// registry, under the minified name the app's code calls. Its cipher is native code that cannot load here, so it
// encrypts nothing and answers null, which the callers treat as "send unencrypted".
package com.bytedance.applog.encryptor;

public final class EncryptorUtil {
    private EncryptorUtil() {
    }

    public static byte[] OooO00o(int length, byte[] data) {
        return null;
    }
}
