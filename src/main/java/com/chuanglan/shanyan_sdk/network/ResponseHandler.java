/*
 * Reads the response of an HTTP or HTTPS connection and reports it through two callbacks that a
 * subclass supplies. A status from 200 to 299 has its body read fully into a byte array and passed
 * to onData. Any other status, or an exception, goes to onError with a message and a type label.
 * The body stream is closed on both paths.
 */
package com.chuanglan.shanyan_sdk.network;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class ResponseHandler
{
    /**
     * Copies the stream into memory in 2 KB chunks; on a read failure the exception is printed and
     * the bytes gathered so far are returned instead of failing.
     */
    public static byte[] readBytes(BufferedInputStream inputStream)
    {
        ByteArrayOutputStream bos = null;
        try
        {
            bos = new ByteArrayOutputStream();
            byte[] cache = new byte[1024 * 2];
            int readLength = 0;
            while ((readLength = inputStream.read(cache, 0, cache.length)) != -1)
            {
                bos.write(cache, 0, readLength);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (null != bos)
            {
                try
                {
                    bos.flush();
                    bos.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return bos.toByteArray();
    }
    /**
     * Does the same chunked copy as readBytes, but a read failure propagates so the response
     * handlers can route it to onError.
     */
    private static byte[] readAllBytes(BufferedInputStream inputStream) throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] cache = new byte[1024 * 2];
        int readLength;
        while ((readLength = inputStream.read(cache, 0, cache.length)) != -1)
        {
            bos.write(cache, 0, readLength);
        }
        return bos.toByteArray();
    }
    public final void handleResponse(HttpURLConnection httpURLConnection)
    {
        BufferedInputStream inputStream = null;
        try {
            int resCode = httpURLConnection.getResponseCode();
            // Only 2xx statuses count as success; for example 201 reads the body, while 404 goes
            // to onError with "404" as both message and type.
            if (resCode >= 200 && resCode < 300) {
                String contentType = httpURLConnection.getContentType();
                int contentLength = httpURLConnection.getContentLength();
                inputStream = new BufferedInputStream(
                        httpURLConnection.getInputStream());
                onData(readAllBytes(inputStream));
            } else {
                onError("" + resCode, "" + resCode);
            }
        } catch (Exception e) {
            // Any exception is reported once through onError, including one thrown inside onData.
            onError(e.toString(), e.getClass().getSimpleName());

        } finally {
            // The stream exists only when a 2xx body was opened, so closing it here covers both
            // success and a failure mid-read.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    public final void handleHttpsResponse(HttpsURLConnection httpsURLConnection)
    {
        BufferedInputStream inputStream = null;
        try
        {
            int resCode = httpsURLConnection.getResponseCode();
            if(resCode >= 200 && resCode < 300)
            {
                String contentType = httpsURLConnection.getContentType();
                int contentLength = httpsURLConnection.getContentLength();
                inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                onData(readAllBytes(inputStream));
            } else
            {
                // Unlike the HTTP path, the message has a text prefix, so 500 gives "Bad Response
                // Code500" while the type is just "500".
                onError((new StringBuilder("Bad Response Code")).append(resCode).toString(), (new StringBuilder("")).append(resCode).toString());
            }
        } catch(IOException ioexception)
        {
            onError(ioexception.toString(), ioexception.getClass().getSimpleName());
        } finally
        {
            if(inputStream != null)
                try
                {
                    inputStream.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
        }
        return;
    }

    /**
     * Receives the whole body of a 2xx response, at most once per handled response.
     */
    public abstract void onData(byte data[]);

    public abstract void onError(String message, String errorType);
}
