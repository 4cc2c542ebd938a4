/*
 * Acts as an owner producer that returns the one fragment it was built with.
 */
package com.quavoro.job.ui.search.company

import kotlin.jvm.functions.Function0

class SearchCompanyFragmentOwner(private val fragment: SearchCompanyFragment) : Function0<SearchCompanyFragment> {
    override fun invoke(): SearchCompanyFragment = fragment
}
