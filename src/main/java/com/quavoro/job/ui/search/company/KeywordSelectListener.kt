/*
 * Stores a chosen keyword in the fragment's view model and logs one of two analytics events,
 * depending on the keyword.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.dalibrary.Analytics

class KeywordSelectListener(private val fragment: SearchCompanyFragment) : (String) -> Unit {

    override fun invoke(keyword: String) {
        onKeywordSelected(keyword)
    }

    private fun onKeywordSelected(keyword: String) {
        // The keyword is written first, so the view model holds the new value whichever branch
        // runs below.
        fragment.accessViewModel.keyword.value = keyword
        // Only the exact string "0" takes this event id; every other keyword falls to the else
        // branch.
        if (keyword == "0") {
            Analytics.trackEvent(
                topicId = "ssjgy",
                module = "Search",
                eventId = "sxs_1000135"
            )
        } else {
            Analytics.trackEvent(
                topicId = "ssjgy",
                module = "Search",
                eventId = "sxs_1000136"
            )
        }
    }
}
