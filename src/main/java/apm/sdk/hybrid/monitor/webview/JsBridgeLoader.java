/*
 * Builds the javascript: URL that injects the monitor and bridge scripts into a page. Each script
 * is read as bytes by readAssetOrFile, turned into text by decryptAes and cached in a static
 * field, so later calls skip the read. Both helpers return empty output instead of throwing.
 */
package apm.sdk.hybrid.monitor.webview;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.OooO00o_2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import sdk.apm.core.ApmGlobals;

public class JsBridgeLoader {
    /**
     * Empty means not loaded yet, which is also what a failed read or decryption leaves behind.
     */
    public static String monitorScript = "";
    public static String bridgeScript = "";
    public static String injectedParams = "";

    public static String buildInjectScript(Context context, String scriptPath, String params, boolean injectMonitor) {
        if (TextUtils.isEmpty(monitorScript)) {
            if (TextUtils.isEmpty(scriptPath)) {
                // The key is ApmGlobals.channel when set, else the constant; scriptPath is only
                // used while the monitor script is not cached, so a new path has no effect until
                // the cache is emptied.
                monitorScript = decryptAes(readAssetOrFile(context, "webview_monitor_js_file/hybrid-rangers-site-sdk.js", true), TextUtils.isEmpty(ApmGlobals.channel) ? "AES_KEY_16_BYTES" : ApmGlobals.channel);
            } else {
                monitorScript = decryptAes(readAssetOrFile(context, scriptPath, false), TextUtils.isEmpty(ApmGlobals.channel) ? "AES_KEY_16_BYTES" : ApmGlobals.channel);
            }
        }
        if (TextUtils.isEmpty(bridgeScript)) {
            bridgeScript = decryptAes(readAssetOrFile(context, "webview_monitor_js_file/hybrid_bridge.js", true), TextUtils.isEmpty(ApmGlobals.channel) ? "AES_KEY_16_BYTES" : ApmGlobals.channel);
        }
        if (params == null) {
            params = "";
        }
        injectedParams = params;
        // With injection off, the cached monitor script and the params are emptied, so only the
        // bridge script goes into the result and the next call with injection on reads and
        // decrypts the monitor script again.
        if (!injectMonitor) {
            monitorScript = "";
            injectedParams = "";
        }
        return OooO00o_2.OooOOo0(new StringBuilder(" javascript:(  function(){ ").append(monitorScript).append(bridgeScript), injectedParams, " }  )() ");
    }

    // Reads the whole content from the app assets when fromAssets is true, otherwise from the file system.
    public static byte[] readAssetOrFile(Context context, String path, boolean fromAssets) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        InputStream inputStream = null;
        try {
            try {
                // If opening or reading fails, the bytes read so far are still returned; that is
                // an empty array when opening failed.
                inputStream = fromAssets ? context.getAssets().open(path) : new FileInputStream(path);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
            } catch (Exception ignored) {
                if (inputStream == null) {
                    return outputStream.toByteArray();
                }
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return outputStream.toByteArray();
    }

    public static String decryptAes(byte[] data, String key) {
        String result = "";
        try {
            byte[] decrypted = new byte[0];
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE; a key whose bytes are not 16, 24 or 32 long, or
                // undecryptable data, ends in the catch with decrypted still empty, giving an
                // empty string.
                cipher.init(2, secretKeySpec);
                decrypted = cipher.doFinal(data);
            } catch (Exception ignored) {
            }
            result = new String(decrypted);
            return result;
        } catch (Exception ignored) {
            return result;
        }
    }
}
