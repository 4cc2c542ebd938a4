/*
 * Declares two no-argument callbacks, onRetry and onRefresh, for an implementer to supply.
 */
package com.quavoro.activity.home

interface HomeAction {


    fun onRetry()

    fun onRefresh()

}
