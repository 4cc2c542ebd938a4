/*
 * Part type that MultipartRequestBuilder uses for event params.
 */
package apm.core.monitor.upload;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.HashMap;

public final class ParamsBody implements TypedOutput {
    public ParamsBody(HashMap params) {
    }
}
