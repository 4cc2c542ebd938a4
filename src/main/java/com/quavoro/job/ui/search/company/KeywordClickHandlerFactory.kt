/*
 * Supplies a KeywordClickHandler whose only job is to report the clicked keyword as an analytics
 * event; each call builds a new handler.
 */
package com.quavoro.job.ui.search.company

import com.quavoro.dalibrary.Analytics

object KeywordClickHandlerFactory : () -> KeywordClickHandler {

    override fun invoke(): KeywordClickHandler {
        return KeywordClickHandler { keyword ->
            Analytics.trackEvent(
                topicId = "ssjgy",
                module = "TV",
                eventId = "sxs_1000562",
                data = keyword
            )
        }
    }
}
