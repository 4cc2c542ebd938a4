/*
 * Dispatches on a fixed id to one of several small UI actions, and the type that input must have
 * depends on that id. Ids 12 to 16 enable an OnBackPressedCallback. Many other ids return the
 * refresh state of a CombinedLoadStates. Id 27 shows the soft keyboard for a View, 11 and 28 log
 * an analytics event, and 0 and 17 do nothing. Every id not listed falls back to marking a String
 * as played.
 */
package com.quavoro.baselibrary.extension

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.paging.CombinedLoadStates
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.util.Utils
import com.quavoro.ktutils.core.showSoftInput
import com.xiaojinzi.component.impl.Router

/**
 * The id is fixed at construction, so one instance always runs the same branch, and each call must
 * pass the input type that branch casts to or it throws ClassCastException.
 */
class ActionFunction(val id: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (this.id) {
            14 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            17 -> Unit
            12 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            11 -> {
                // The event is logged before navigation, so it is recorded even if routing to the
                // community tab fails.
                DAHelper.addEvent("newkcpd", "Edu", "edu_0000008", null, null, null, null, null, null, null)
                Router.with()
                    .host("community")
                    .path("main")
                    .putString("tab", "community")
                    .navigate()
                Unit
            }
            // Returns the refresh LoadState itself, not Unit, so the caller can compare it to
            // detect changes in the refresh state.
            5 -> (input as CombinedLoadStates).refresh
            0 -> Unit
            7 -> (input as CombinedLoadStates).refresh
            15 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            3 -> (input as CombinedLoadStates).refresh
            20 -> (input as CombinedLoadStates).refresh
            6 -> (input as CombinedLoadStates).refresh
            22 -> (input as CombinedLoadStates).refresh
            4 -> (input as CombinedLoadStates).refresh
            1 -> (input as CombinedLoadStates).refresh
            18 -> (input as CombinedLoadStates).refresh
            23 -> (input as CombinedLoadStates).refresh
            26 -> (input as CombinedLoadStates).refresh
            27 -> {
                showSoftInput(0, input as View)
                Unit
            }
            13 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            19 -> (input as CombinedLoadStates).refresh
            16 -> {
                (input as OnBackPressedCallback).isEnabled = true
                Unit
            }
            28 -> {
                DAHelper.addEvent("ssjgy", "TV", "sxs_1000562", input as String, null, null, null, null, null, null)
                Unit
            }
            else -> {
                // Every id not matched above, for example 2, 8, 10, 21 or 25, lands here, so input
                // must be a String.
                Utils.markPlayed(input as String, "index")
                Unit
            }
        }
    }
}
