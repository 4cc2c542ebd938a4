package com.quavoro.baselibrary.utils.load

/**
 * Pages count from 1, while loadedPages starts at 0.
 */
class PageInfo {

    val firstPage = 1

    var loadedPages = 0
        private set

    var currentPage = firstPage
        private set

    fun isFirstPage() = currentPage == firstPage

    /** A page came in: the next request asks for the page after it. */
    fun nextPage() {
        loadedPages = currentPage
        currentPage += 1
    }

    /** Back to the first page, as before any load. */
    fun reset() {
        loadedPages = 0
        currentPage = firstPage
    }
}
