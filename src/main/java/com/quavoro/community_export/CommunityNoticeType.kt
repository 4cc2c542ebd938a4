package com.quavoro.community_export

/**
 * ALL is 0; the other entries run 1–4 in declaration order.
 */
enum class CommunityNoticeType(val type: Int) {
    ALL(0),
    OTHER_REPLY(1),
    MY_REPLY(2),
    SYSTEM(3),
    EMOJI(4),
}
