/*
 * Extends PostResponse with a likeHeads list of strings and a tags value held as one string, not a
 * list.
 */
package com.quavoro.model.http.response;

import java.util.List;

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
