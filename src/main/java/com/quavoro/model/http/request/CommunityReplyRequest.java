/*
 * Holds stype, target_uuid, cont, a pict list of strings and an anonymous flag with plain getters
 * and setters; the field names themselves carry the snake_case key, so no @Json mapping appears.
 */
package com.quavoro.model.http.request;

import java.util.List;

public class CommunityReplyRequest {
    private String stype;
    private String target_uuid;
    private String cont;
    private List<String> pict;
    private boolean anonymous;

    public String getCont() {
        return cont;
    }

    public List<String> getPict() {
        return pict;
    }

    public String getStype() {
        return stype;
    }

    public String getTarget_uuid() {
        return target_uuid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setPict(List<String> pict) {
        // The list is stored by reference, so later changes to the caller's list show through
        // getPict.
        this.pict = pict;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTarget_uuid(String target_uuid) {
        this.target_uuid = target_uuid;
    }
}
