/*
 * Returns the same SearchCommonFragment it was built with, every call.
 */
package com.quavoro.job.ui.search.common

class FragmentOwnerProvider(private val fragment: SearchCommonFragment) :
    () -> SearchCommonFragment {
    override fun invoke(): SearchCommonFragment {
        return fragment
    }
}
