package apm.core.monitor.upload;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.Map;

/**
 * Retrofit service that MultipartRequestBuilder creates per call and invokes through
 * postMultipart with its collected parts.
 */
public interface UploadApi {
    Call get();

    Call getRaw();

    Call postMultipart(Map<String, TypedOutput> parts);
}
