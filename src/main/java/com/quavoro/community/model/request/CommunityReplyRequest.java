/*
 * Plain mutable holder for the values of a community reply request: each private field is written
 * by its setter and read by its getter with no checks or defaults, so a field stays null, or false
 * for anonymous, until it is set.
 */
package com.quavoro.community.model.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CommunityReplyRequest {
    private String cont;
    private List<String> pict;
    private boolean anonymous;
    private String stype;
    private String target_uuid;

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

    /**
     * The given list reference is stored as is, so later changes to that list show through
     * getPict.
     */
    public void setPict(List<String> pict) {
        this.pict = pict;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTarget_uuid(String target_uuid) {
        this.target_uuid = target_uuid;
    }
}
