/*
 * Asks a server whether an upload should happen. Each URL pattern in HprofUploader.uploadUrls is
 * formatted with the app's aid and requested with GET until one returns a response. If that
 * response's should_upload flag is true, the task calls CacheManager.markShouldUpload. Errors,
 * including unparsable JSON, are printed and swallowed.
 */
package cc.dd.hh.bb;

import sdk.apm.core.ApmGlobals;
import cc.dd.hh.dd.DebugLog;
import cc.dd.hh.gg.CacheManager;

import com.bytedance.services.apm.api.HttpResponse;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class UploadCheckTask implements Runnable {

    @Override
    public final void run() {
        try {
            List list = HprofUploader.uploadUrls;
            if (list != null && list.size() > 0) {
                Iterator iterator = HprofUploader.uploadUrls.iterator();
                while (iterator.hasNext()) {
                    // The aid defaults to 0 when it is missing from the common params.
                    String urlStr = String.format((String) iterator.next(),
                            ApmGlobals.getCommonParams().optInt("aid", 0));
                    HttpResponse response = ApmGlobals.httpService.doGet(urlStr, null);
                    if (response == null) {
                        // A null response moves on to the next URL. The first non-null response
                        // ends the loop whether or not it says to upload.
                        continue;
                    }

                    String respStr = new String(response.getResponseBytes());
                    JSONObject object = new JSONObject(respStr);
                    boolean upload = object.optBoolean("should_upload");
                    DebugLog.log("uploadCheck with api: shouldUpload " + upload);
                    if (upload) {
                        CacheManager.getInstance().markShouldUpload();
                    }
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
