/*
 * Decodes Base64 input and decrypts it with AES in ECB mode without padding, using the key
 * string's platform-default bytes as the key, then keeps only the text before the first '$'.
 */
package cc.dd.dd.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * 解密.
     * @param content 加密内容
     * @param key 密钥
     * @return 解密后的内容
     */
    public static String decryptAes(byte[] content, String key) {
        // Stays empty for an empty key or for any decoding, key or decryption failure, since every
        // exception is swallowed.
        String result = "";
        try {
            byte[] base64Decoded = Base64.decode(content, Base64.DEFAULT);
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),"AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE,secretKeySpec);
            result = new String(cipher.doFinal(base64Decoded));
            try {
                // E.g. decrypted "abc$xyz" yields "abc"; text without a '$' is returned whole.
                int index = result.indexOf("$");
                if (index != -1) {
                    result = result.substring(0, index);
                }
            } catch (Exception ex) {
            }
        } catch (Exception ex) {
            //ignore
        }
        return result;
    }

}
