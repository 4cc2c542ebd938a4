/*
 * Dispatches one value from the search-result screen by the type given at construction. A result
 * list refills the fragment's adapter, a string becomes the adapter's highlight keyword, and a
 * clicked result is published as a name/stype pair on the view model's errorMessage.
 */
package com.quavoro.resume.ui.skillseditor.search.fragmenswithresult

import com.quavoro.resume.model.ResumeSearchResultItemResponse

/**
 * Callbacks of [SearchResultListFragment]: [type] 0 handles a result list, 1 the keyword,
 * any other value a clicked result.
 */
class SearchResultCallback(
    private val fragment: SearchResultListFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val results = p1 as List<ResumeSearchResultItemResponse>?
                    if (!results.isNullOrEmpty()) {
                        // Skipped while the adapter does not exist yet; the whole list is
                        // replaced, so a full refresh follows.
                        mAdapter?.apply {
                            data = results
                            notifyDataSetChanged()
                        }
                    }
                }
                1 -> {
                    mAdapter?.keyword = p1 as String
                }
                else -> {
                    (p1 as ResumeSearchResultItemResponse).apply {
                        viewModel.value.errorMessage.value = name to stype
                    }
                }
            }
        }
    }
}
