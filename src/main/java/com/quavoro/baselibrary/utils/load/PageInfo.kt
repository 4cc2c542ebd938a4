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

}
