/*
 * Runs one of three actions on a SpecialEffectsController and one of its operations, chosen by
 * OooOO0. Code 0 calls the operation state's OooO0O0 with the fragment's view and the controller's
 * OooO00o. Code 1 removes the operation from both OooO0O0 and OooO0OO. Other codes hand it to
 * DefaultSpecialEffectsController.OooO00o.
 */
package androidx.fragment.app

import android.view.View

class OooOO0(
    val OooOO0O: SpecialEffectsController,
    val OooOO0o: SpecialEffectsController.Operation,
    val OooOO0: Int
) : Runnable {
    override fun run() {
        when (OooOO0) {
            0 -> {
                // The contains check skips an operation that a code-1 runnable has already taken
                // out of OooO0O0.
                if (OooOO0O.OooO0O0.contains(OooOO0o)) {
                    val state: SpecialEffectsController.Operation.State = (OooOO0o as SpecialEffectsController.FragmentStateManagerOperation).OooO00o
                    val view: View? = (OooOO0o as SpecialEffectsController.FragmentStateManagerOperation).OooO0OO.mView
                    // view!! throws NullPointerException if the fragment has no view when this
                    // runs.
                    state.OooO0O0(view!!, OooOO0O.OooO00o)
                }
            }
            1 -> {
                OooOO0O.OooO0O0.remove(OooOO0o)
                OooOO0O.OooO0OO.remove(OooOO0o)
            }
            else -> {
                (OooOO0O as DefaultSpecialEffectsController).OooO00o(OooOO0o)
            }
        }
    }

}
