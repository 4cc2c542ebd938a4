package com.quavoro.community.ui.category

/**
 * Pages are 1-based. After reset the next load replaces the list.
 */
class PageInfo {
    var page = 1

    /** A page shorter than this is the last one. */
    val pageSize = 20
    fun isFirstPage(): Boolean {
        return page == 1
    }

    fun nextPage() {
        page += 1
    }

    fun reset() {
        page = 1
    }
}
