// Stand-in for the ByteDance APM uploader interface (com.bytedance.services.apm.api.IHttpService), not served by any
// registry.
package com.bytedance.services.apm.api;

import java.io.File;
import java.util.Map;

public interface IHttpService {
    HttpResponse doGet(String url, Map<String, String> headers) throws Exception;

    MultipartUpload buildMultipartUpload(String url, String charset, boolean gzip) throws Exception;

    /** A multipart request being built. */
    interface MultipartUpload {
        void addFilePart(String fieldName, File file, String fileName, String contentType, Map<String, String> headers)
                throws Exception;

        void addFormField(String name, String value) throws Exception;

        HttpResponse finish() throws Exception;
    }
}
