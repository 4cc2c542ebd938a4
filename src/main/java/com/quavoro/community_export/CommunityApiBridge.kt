package com.quavoro.community_export

object CommunityApiBridge {
    interface PrivateCommunityApi {
        /** Registers the tree hole's push once per period (the community module does it). */
        fun initTreeHolePush() {}
    }

    /**
     * Null until assigned; every caller must handle the unset case.
     */
    var privateCommunityApi: PrivateCommunityApi? = null
}
