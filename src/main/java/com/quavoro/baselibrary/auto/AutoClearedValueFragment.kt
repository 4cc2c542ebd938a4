/*
 * Provides a property delegate for a fragment that stores a value and keeps a reference to the
 * fragment's hosting activity. setValue captures the activity, attaches an observer to the
 * activity's lifecycle and stores the value. When that activity stops, the observer nulls the
 * activity reference. Reads throw IllegalStateException until the first assignment.
 */
package com.quavoro.baselibrary.auto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValueFragment<T : Any>() : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null
    /**
     * Null until the first setValue, and null again after the hosting activity's onStop.
     */
    var activity: FragmentActivity? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // requireActivity throws if the fragment is not attached, so assigning before attachment
        // fails before anything is stored.
        activity = thisRef.requireActivity()
        properObservers.apply {
            // The only branch is else, so the observer is added on every assignment.
            when {
                else -> {
                    // Re-adding the same observer to one lifecycle leaves it registered once.
                    // After a setValue from a different activity, the observer is attached to
                    // both.
                    activity?.lifecycle?.addObserver(this)
                }
            }
        }
        _value = value
    }

    // Drops the activity reference once the hosting activity stops
    private val properObservers = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            activity = null

        }
        override fun onDestroy(owner: LifecycleOwner) {}
        override fun onPause(owner: LifecycleOwner) {}
        override fun onResume(owner: LifecycleOwner) {}
        override fun onCreate(owner: LifecycleOwner) {}
        override fun onStart(owner: LifecycleOwner) {}
    }
}
