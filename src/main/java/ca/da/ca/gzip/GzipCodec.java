/*
 * Compresses a string's UTF-8 bytes with GZIP into an in-memory buffer, then passes the compressed
 * bytes and their length to EncryptorUtil.OooO00o and returns whatever that call returns.
 */
package ca.da.ca.gzip;

import android.annotation.SuppressLint;

import monitor.core.runtime.log.ApmLogger;

import com.ralnevan.applog.AppLog;
import com.bytedance.applog.encryptor.EncryptorUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP压缩工具类
 * 压缩后的数据交给 EncryptorUtil 处理
 */
@SuppressLint("MissingPermission")
public class GzipCodec {

    /**
     * 压缩字符串
     */
    public static byte[] compress(String data) {
        // 8192 is only the starting capacity; the buffer grows as the compressed output needs.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
        OutputStream encryptStream = null;
        try {
            int ignored = AppLog.logLevel;
            encryptStream = new GZIPOutputStream(byteArrayOutputStream);
            encryptStream.write(data.getBytes("UTF-8"));
        } catch (Throwable th) {
            // Any failure, including a null input, is only logged, and the method goes on with
            // whatever reached the buffer, which may be nothing.
            ApmLogger.logException(th);
        } finally {
            if (encryptStream != null) {
                try {
                    // Closing the GZIP stream finishes it and writes the trailer, so the buffer is
                    // read only after the finally block has closed it.
                    encryptStream.close();
                } catch (IOException e) {
                    ApmLogger.logException(e);
                }
            }
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int ignored = AppLog.logLevel;
        return EncryptorUtil.OooO00o(bytes.length, bytes);
    }

}
