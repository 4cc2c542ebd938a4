/*
 * A function object that returns the given fragment each time it is invoked.
 */
package com.quavoro.job.ui.home.recommend

class ViewModelOwnerProvider(private val fragment: JobRecommendFragment) : () -> Any {
    override fun invoke(): Any = fragment
}
