// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine and cloud: group profiles
// as the IM service keeps them.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        manager.call(V2TIMManager.json("op", "info", "groups", new JSONArray(groupIDList)), ack -> {
            if (ack.optInt("code") != 0) {
                callback.onError(ack.optInt("code"), ack.optString("desc"));
                return;
            }
            List<V2TIMGroupInfoResult> results = new ArrayList<>();
            JSONArray array = ack.optJSONArray("groups");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject g = array.optJSONObject(i);
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                r.groupInfo.groupID = g.optString("groupID");
                JSONObject custom = g.optJSONObject("customInfo");
                if (custom != null) {
                    for (java.util.Iterator<String> it = custom.keys(); it.hasNext(); ) {
                        String k = it.next();
                        r.groupInfo.customInfo.put(k, custom.optString(k).getBytes());
                    }
                }
                results.add(r);
            }
            callback.onSuccess(results);
        });
    }
}
