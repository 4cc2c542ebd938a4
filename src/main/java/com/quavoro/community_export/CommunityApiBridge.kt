package com.quavoro.community_export

object CommunityApiBridge {
    interface PrivateCommunityApi {

    }

    /**
     * Null until assigned; every caller must handle the unset case.
     */
    var privateCommunityApi: PrivateCommunityApi? = null
}
