/*
 * Holds cont, a pict list of strings, tag and an anonymous flag with plain getters and setters; it
 * has no serialization annotations.
 */
package com.quavoro.model.http.request;

import java.util.List;

public class PublishPostRequest {
    private String cont;
    private List<String> pict;
    private String tag;
    private boolean anonymous;

    public String getCont() {
        return cont;
    }

    public List<String> getPict() {
        return pict;
    }

    public String getTag() {
        return tag;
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
        // Keeps the caller's list reference rather than a copy.
        this.pict = pict;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
