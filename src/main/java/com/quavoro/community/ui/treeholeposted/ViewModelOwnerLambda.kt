/*
 * Returns the given fragment as the owner for view-model lookup.
 */
package com.quavoro.community.ui.treeholeposted

class ViewModelOwnerLambda(private val fragment: PostedFragment) : () -> Any {
    override fun invoke(): Any = fragment
}
