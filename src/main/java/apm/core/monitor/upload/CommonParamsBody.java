/*
 * A multipart body built from common params and an event map. When commonParams is empty, it
 * builds a placeholder JSON object with defaultData set to "none commonParams".
 */
package apm.core.monitor.upload;

import android.text.TextUtils;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonParamsBody implements TypedOutput {
    public CommonParamsBody(String commonParams, HashMap event) {
        if (TextUtils.isEmpty(commonParams)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("defaultData", "none commonParams");
            } catch (JSONException e) {
            }
            jsonObject.toString();
        }
    }
}
