package com.quavoro.community.util

/**
 * Every tag in EMOJI_TAGS needs a matching key in EMOJI_RESOURCES.
 */
internal object Constants {
    object ReportType

    object CommentType

    /** 表情 tag 列表 */
    val EMOJI_TAGS = listOf("[/hug]", "[/love]", "[/nice]", "[/got]")

    /** 表情 tag ↔ 资源 id 的映射 */
    val EMOJI_RESOURCES = mapOf(
        "[/hug]" to 0x7f08018f,
        "[/love]" to 0x7f080190,
        "[/nice]" to 0x7f080191,
        "[/got]" to 0x7f08018e,
    )
}
