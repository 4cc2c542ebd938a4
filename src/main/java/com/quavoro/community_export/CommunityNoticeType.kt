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
    // The names the interaction notices' category menus use (tree-hole private notices: the first
    // four share their values with the ones above; community notices: 5 selects likes)
    COMMENT_MINE(1),
    REPLY_MINE(2),
    AT(3),
    FAVORITE(4),
    FABULOUS(5),
    SYSTEM_NOTICE(6),
    OFFICIAL_NOTICE(7),
    FOLLOW_NEW(8),
    RELATED_TO_ME(9),
}
