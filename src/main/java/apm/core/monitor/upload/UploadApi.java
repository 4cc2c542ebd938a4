package apm.core.monitor.upload;

import com.bytedance.retrofit2.Call;

/**
 * Retrofit service that MultipartRequestBuilder creates per call and invokes through
 * postMultipart.
 */
public interface UploadApi {
    Call get();

    Call getRaw();

    Call postMultipart();
}
