/*
 * Dispatches lifecycle events to one of three behaviours, picked by OooOO0, and casts OooOO0O to
 * the type that behaviour needs. Code 0 cancels pending input events on the activity's decor view
 * at ON_STOP. Code 1 forwards every event to ComponentActivity.OooO0o0. Any other code sets the
 * registry's OooO0o true on ON_START and false on ON_STOP.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

class OooO0O0(val OooOO0O: Any, val OooOO0: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The int selects which of the merged observer behaviours this instance runs
        when (OooOO0) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val window = (OooOO0O as ComponentActivity).window
                    // peekDecorView returns null before the decor view exists, so the safe calls
                    // skip the cancel in that case.
                    val decor = window?.peekDecorView()
                    decor?.cancelPendingInputEvents()
                }
            }
            1 -> {
                ComponentActivity.OooO0o0(OooOO0O as ComponentActivity, source, event)
            }
            else -> {
                // Any code other than 0 or 1 needs OooOO0O to be a SavedStateRegistry, or this
                // cast throws ClassCastException.
                val registry = OooOO0O as SavedStateRegistry
                if (event == Lifecycle.Event.ON_START) {
                    registry.OooO0o = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.OooO0o = false
                }
            }
        }
    }
}
