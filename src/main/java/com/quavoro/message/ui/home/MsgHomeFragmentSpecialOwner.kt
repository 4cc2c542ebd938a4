/*
 * Returns the held fragment as an untyped owner value.
 */
package com.quavoro.message.ui.home

 class MsgHomeFragmentSpecialOwner(@JvmField val fragment: MsgHomeFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }

}
