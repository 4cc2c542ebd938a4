/*
 * Moshi body with stype, targetUuid and cont; only targetUuid is renamed, to target_uuid, through
 * @Json, while the other keys follow their field names.
 */
package com.quavoro.model.http.request;

import com.squareup.moshi.Json;

public class CommunityReportRequest {
    private String stype;
    @Json(name = "target_uuid")
    private String targetUuid;
    private String cont;

    public String getCont() {
        return cont;
    }

    public String getStype() {
        return stype;
    }

    public String getTargetUuid() {
        return targetUuid;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }
}
