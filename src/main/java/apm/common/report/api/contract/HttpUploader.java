/*
 * Contract for an HTTP client used by reporting: it sets headers, uploads files with extra headers
 * or params, sends form or plain posts, and returns an HttpResponse from execute2. Each transfer
 * method declares IOException, so callers must handle network failures.
 */
package apm.common.report.api.contract;

import com.bytedance.services.apm.api.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public interface HttpUploader {

    HttpResponse execute2() throws IOException;

    void setHeader(String name, String value);

    void uploadFile(String url, File file, String fileName, String mimeType, HashMap headers) throws IOException;

    void uploadFileWithParams(HashMap params, File file) throws IOException;

    void postForm(String url, String key, String value, HashMap headers) throws IOException;

    void post(String url, HashMap headers) throws IOException;



}
