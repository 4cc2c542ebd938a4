/*
 * MultipartWriter that streams the multipart body straight into an HttpURLConnection POST. The
 * constructor opens and configures the connection, then gets its output stream, wrapped in
 * GzipStream when compress is set. finish completes the body through the superclass and waits for
 * the response. It returns the body lines joined into one string, or throws on any status other
 * than 200.
 */
package com.ralnevan.insight.crash2;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultipartPostRequest extends MultipartWriter {

    public final HttpURLConnection connection;

    public MultipartPostRequest(
            String requestURL,
            HashMap headers,
            boolean compress
    ) throws IOException {
        super(compress);
        URL url = new URL(requestURL);
        connection = (HttpURLConnection) url.openConnection();
        NetworkUtils.OooO0o0(connection);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (headers != null) {
            // Caller headers are set after Content-Type, so a caller Content-Type replaces the
            // multipart one.
            for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) headers.entrySet())) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        if (compress) {
            connection.setRequestProperty("Content-Encoding", "gzip");
            // getOutputStream connects, so every request property must already be set here.
            // Setting one after connecting throws IllegalStateException.
            secureStream = new GzipStream(connection.getOutputStream());
        } else {
            plainStream = new ByteOutput(connection.getOutputStream());
        }
    }

    @Override
    final public String finish() throws IOException {
        super.finish();

        List<String> response = new ArrayList<>();
        HttpURLConnection conn = connection;
        // Blocks until the server sends its status line.
        int status = conn.getResponseCode();
        // Only 200 is accepted. Other 2xx codes such as 204 also end in an IOException.
        if (status == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line;
            // readLine strips line terminators, so a body of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
            conn.disconnect();

        } else {
            throw new IOException("Server returned non-OK status: " + status);
        }

        StringBuilder res = new StringBuilder();
        for (String item : response) {
            res.append(item);
        }

        return res.toString();
    }

}
