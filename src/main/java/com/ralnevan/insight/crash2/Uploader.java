/*
 * Opens one HTTP POST per call, writes the whole body, then reads the answer fully into memory.
 * Below status 400 it reads the normal stream, and from 400 up the error stream. Any exception,
 * from a bad URL to a dropped connection, ends in a Response2 with status 0 and no body.
 */
package com.ralnevan.insight.crash2;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * POSTs a finished body: the status and the answer's bytes, or status 0 when the server could
 * not be reached.
 */
public class Uploader {
    public Response2 upload(String url, byte[] body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            NetworkUtils.OooO0o0(connection);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Closing the output stream ends the body before the status is asked for.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            Response2 response = new Response2(status);
            // The error stream can be null when the server sent no body, hence the check below.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    buffer.write(buf, 0, n);
                }
                in.close();
                response.body = buffer.toByteArray();
            }
            return response;
        } catch (Throwable t) {
            return new Response2(0);
        } finally {
            // The connection is released on every path, success or failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
