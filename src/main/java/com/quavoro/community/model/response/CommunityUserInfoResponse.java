package com.quavoro.community.model.response;

import com.squareup.moshi.Json;

/**
 * A community member's public profile (GET api/community/v2.0/userinfo): shown on the community
 * homepage banner and its about tab, and edited on the profile screen (name and avatar).
 */
public class CommunityUserInfoResponse {
    @Json(name = "user_uuid")
    public String userUuid = "";

    @Json(name = "name")
    public String name = "";

    @Json(name = "head_url")
    public String headUrl = "";

    @Json(name = "school")
    public String school = "";

    @Json(name = "city")
    public String city = "";

    @Json(name = "sex")
    public String sex = "";

    /** The profile is the logged-in user's own. */
    @Json(name = "is_owner")
    public boolean isOwner;
}
