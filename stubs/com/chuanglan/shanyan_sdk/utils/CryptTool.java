// Stand-in for the Shanyan crypto helpers (com.chuanglan.shanyan_sdk.utils.CryptTool), not served by any registry.
// The caller splits the derived key into a 16-char key and a 16-char IV for AES.
package com.chuanglan.shanyan_sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptTool {
    private CryptTool() {
    }

    /** The app key's MD5 as 32 lower-case hex chars. */
    public static String deriveKey(String appKey) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(appKey.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/CBC with PKCS#5 padding; key and iv are 16 chars each. */
    public static byte[] encrypt(byte[] data, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }
}
