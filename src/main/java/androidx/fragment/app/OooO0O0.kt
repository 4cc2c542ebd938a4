/*
 * A Runnable that passes the transition effect OooOO0o to OooOO0O.OooO0OO when run. Both branches
 * of the when do the same work, so OooOO0 does not change what happens.
 */
package androidx.fragment.app

import android.util.Log

class OooO0O0(
    val OooOO0O: SpecialEffectsController.Operation,
    val OooOO0o: DefaultSpecialEffectsController.TransitionEffect,
    val OooOO0: Int,
) : Runnable {
    override fun run() {
        when (OooOO0) {
            0 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    OooOO0O.toString()
                }
                OooOO0O.OooO0OO(OooOO0o)
            }
            else -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    OooOO0O.toString()
                }
                OooOO0O.OooO0OO(OooOO0o)
            }
        }
    }
}
