// Stand-in for the ByteDance APM default uploader (com.bytedance.apm.net.DefaultHttpServiceImpl), not served by any
// registry. The APM backend is outside analytics and is not reached from here: a GET has no answer (null), and a
// multipart upload sends nothing and finishes with an empty answer.
package com.bytedance.apm.net;

import com.bytedance.services.apm.api.HttpResponse;
import com.bytedance.services.apm.api.IHttpService;

import java.io.File;
import java.util.Map;

public class DefaultHttpServiceImpl implements IHttpService {
    @Override
    public HttpResponse doGet(String url, Map<String, String> headers) {
        return null;
    }

    @Override
    public MultipartUpload buildMultipartUpload(String url, String charset, boolean gzip) {
        return new MultipartUpload() {
            @Override
            public void addFilePart(String fieldName, File file, String fileName, String contentType,
                    Map<String, String> headers) {
            }

            @Override
            public void addFormField(String name, String value) {
            }

            @Override
            public HttpResponse finish() {
                return new HttpResponse(0, new byte[0]);
            }
        };
    }
}
