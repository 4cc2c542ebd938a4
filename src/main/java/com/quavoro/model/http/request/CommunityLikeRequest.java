/*
 * Moshi-serialized body with stype and targetUuid; the @Json annotation writes targetUuid under
 * the key target_uuid, while stype keeps its field name.
 */
package com.quavoro.model.http.request;

import com.squareup.moshi.Json;

public class CommunityLikeRequest {
    private String stype;
    @Json(name = "target_uuid")
    private String targetUuid;

    public String getStype() {
        return stype;
    }

    public String getTargetUuid() {
        return targetUuid;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }
}
