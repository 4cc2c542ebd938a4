package com.quavoro.activity.home

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope

/**
 * What the home screen asks of the job tab: back presses inside it, and whether its list has been
 * asked for.
 */
object JJobPresenter {

    /** Set once the job tab's list has been asked for, so the home screen asks only once. */
    var haveLobbyList = false
        private set

    /**
     * A back press first pops the back stack of the visible tab's fragment: true when it did, false
     * when there was nothing to pop, null with no visible tab.
     */
    fun onBackPressed(fragmentManager: FragmentManager): Boolean? {
        val fragment = fragmentManager.fragments.firstOrNull { it.isVisible } ?: return null
        val childManager = fragment.childFragmentManager
        if (childManager.backStackEntryCount == 0) return false
        childManager.popBackStack()
        return true
    }

    /**
     * The job tab (JobService.getHomeFragment) loads its list itself when it is shown; this records
     * that it has been asked for.
     */
    fun getLobbyList(scope: CoroutineScope) {
        haveLobbyList = true
    }
}
