/*
 * Gathers named multipart parts through the HttpUploader calls, then execute2 sends them in one
 * request and wraps the status, headers and body in an HttpResponse. Files, params and headers
 * share one map, so a later part with the same name replaces an earlier one. Parts are never
 * cleared, so each execute2 sends everything added so far.
 */
package apm.core.monitor.upload;

import com.bytedance.apm.impl.DefaultTTNetImpl;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.services.apm.api.HttpResponse;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import apm.common.report.api.contract.HttpUploader;
import monitor.core.common.util.report.ReportUtils;

public final class MultipartRequestBuilder implements HttpUploader {
    public final String baseUrl;
    /**
     * Keyed by part name; as a HashMap it keeps no order among the parts.
     */
    public final HashMap<String, TypedOutput> parts = new HashMap<>();

    public MultipartRequestBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public final void uploadFile(String name, File file, String eventName, String category, final HashMap event) {
        // The file goes under name and the event map under eventName, both in the same parts map.
        parts.put(name, new TypedFile(null, file));
        parts.put(eventName, new ParamsBody(event));
    }

    @Override
    public final void uploadFileWithParams(HashMap event, File file) {
        parts.put("file", new TypedFile(null, file));
        // Every call uses the fixed keys "file" and "params", so only the last file and event map
        // are kept.
        parts.put("params", new ParamsBody(event));
    }

    @Override
    public final void postForm(String path, String event, String commonParams, HashMap params) {
        parts.put(path, new CommonParamsBody(commonParams, params));
    }

    @Override
    public final void post(String commonParams, HashMap params) {
        // Always uses the key params.txt, so repeated calls keep only the last body.
        parts.put("params.txt", new CommonParamsBody(commonParams, params));
    }

    @Override
    public final void setHeader(String name, String value) {
        // The header is sent as a string part, not as an HTTP header.
        parts.put(name, new TypedString(value));
    }

    @Override
    public final HttpResponse execute2() {
        HttpResponse response;
        SsResponse ssResponse;
        // A new Retrofit service for baseUrl is created on every call.
        UploadApi service = (UploadApi) RetrofitUtils.createSsService(baseUrl, UploadApi.class);
        byte[] data = null;
        HashMap<String, String> headers = new HashMap<>();
        int responseCode;
        try {
            ssResponse = service.postMultipart(parts).execute();
            data = DefaultTTNetImpl.toByteArray(((TypedInput) ssResponse.body()).in());
            List<Header> headerList = ssResponse.headers();
            // When a header name repeats, the last value is kept.
            if (!ReportUtils.isListEmpty(headerList)) {
                for (Header header : headerList) {
                    headers.put(header.getName(), header.getValue());
                }
            }
            responseCode = ssResponse.code();
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure, including a null body, gives code 0 together with whatever data and
            // headers were read before it.
            responseCode = 0;
        }
        response = new HttpResponse(responseCode, headers, data);
        return response;
    }
}
