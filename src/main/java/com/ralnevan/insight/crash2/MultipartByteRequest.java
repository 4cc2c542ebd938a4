/*
 * MultipartWriter that builds the whole multipart body in memory and sends it in one call through
 * the shared ApmInsightContext.uploader. The constructor chooses a gzip or plain stream over the
 * buffer and sets the boundary and encoding headers. finish completes the body, uploads it, and
 * returns the response text.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class MultipartByteRequest extends MultipartWriter {

    public final ByteArrayOutputStream buffer;

    public final String url;
    public final HashMap headers = new HashMap();

    public MultipartByteRequest(
            String requestURL,
            HashMap headers,
            boolean compress
    ) throws IOException {
        super(compress);
        buffer = new ByteArrayOutputStream(8192);
        url = requestURL;
        if (headers != null && !headers.isEmpty()) {
            // Caller headers are copied first, so the Content-Type and Content-Encoding put after
            // them replace any same-named caller entries.
            MultipartByteRequest.this.headers.putAll(headers);
        }
        this.headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (compress) {
            secureStream = new GzipStream(buffer);
            this.headers.put("Content-Encoding", "gzip");
        } else {
            plainStream = new ByteOutput(buffer);
        }
    }

    @Override
    final public String finish() throws IOException {
        // The superclass writes out the rest of the body before the buffer is read.
        super.finish();
        String repStr = "";
        try {
            // The uploader is created on first use and shared through a static field.
            if (ApmInsightContext.uploader == null) {
                ApmInsightContext.uploader = new Uploader();
            }
            Response2 response = ApmInsightContext.uploader.upload(url, buffer.toByteArray(), headers);

            // The body is decoded with the platform default charset.
            repStr = new String(response.body);
        } catch (Throwable t) {
            // Any failure, including a null response or body, returns the literal "error" instead
            // of throwing. The finally block still closes the buffer.
            return "error";
        } finally {
            StreamUtils.close(buffer);
        }
        return repStr;
    }

}
