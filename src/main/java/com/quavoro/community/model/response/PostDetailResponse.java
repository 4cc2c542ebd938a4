/*
 * Adds to PostResponse a list of strings, likeHeads, and one tags string, each with a plain getter
 * and setter; @Keep protects both from code shrinking.
 */
package com.quavoro.community.model.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PostDetailResponse extends PostResponse {

    private List<String> likeHeads;
    private String tags;

    public List<String> getLikeHeads() {
        return likeHeads;
    }

    public String getTags() {
        return tags;
    }

    public void setLikeHeads(List<String> likeHeads) {
        this.likeHeads = likeHeads;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
