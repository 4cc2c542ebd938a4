package com.quavoro.community_export

object CommunityApiBridge {
    interface PrivateCommunityApi {
        /** Registers the tree hole's push once per period (the community module does it). */
        fun initTreeHolePush() {}
        /** Removes the tree hole's entry from the message list (POST private_community delete_message). */
        suspend fun deleteMessage()
    }

    /**
     * Null until assigned; every caller must handle the unset case.
     */
    var privateCommunityApi: PrivateCommunityApi? = null
}
