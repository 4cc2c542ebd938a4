/*
 * Moshi body holding a single post identifier, which the @Json annotation writes under the key
 * puuid.
 */
package com.quavoro.model.http.request;

import com.squareup.moshi.Json;

public class CommunityPostOperationRequest {
    @Json(name = "puuid")
    private String postUuid;

    public String getPostUuid() {
        return postUuid;
    }

    public void setPostUuid(String postUuid) {
        this.postUuid = postUuid;
    }
}
