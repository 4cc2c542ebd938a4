/*
 * Reads a JavaScript file from the app's assets, caches its text in a static field, and returns it
 * wrapped as a javascript: URL that runs the script inside an immediately invoked function. If the
 * asset can't be opened, the cache stays empty and the next call tries again.
 */
package cc.cc.cc.cc;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetScriptLoader {
    // lazy-init

    public static String cachedScript = "";

    public static String buildInjectedScript(Context context) {
        // An empty cache means nothing has been loaded yet, so only calls made before the first
        // successful read touch the assets.
        if (TextUtils.isEmpty(cachedScript)) {
            InputStream inputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byte[] bytes = new byte[1024];
                byteArrayOutputStream = new ByteArrayOutputStream();
                inputStream = context.getAssets().open("taltalor_hybrid/taltalor.hybrid.cn.js");
                int numReadBytes = 0;
                // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
                while ((numReadBytes = inputStream.read(bytes)) != -1) {
                    byteArrayOutputStream.write(bytes, 0, numReadBytes);
                }

            } catch (Exception e) {
                // ignored
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
            // toString decodes the collected bytes with the platform's default charset.
            cachedScript = byteArrayOutputStream.toString();
        }

        // Wrapping the script in a function keeps its var declarations out of the page's global
        // scope.
        return " javascript:(  function(){ " + cachedScript + " }  )() ";
    }
}
