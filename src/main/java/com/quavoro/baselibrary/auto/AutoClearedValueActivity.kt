/*
 * Provides a property delegate that holds a value owned by an activity and drops it when that
 * activity is destroyed. setValue attaches a lifecycle observer to the activity, then stores the
 * value. When the activity reaches onDestroy, the observer nulls the value and unregisters itself,
 * so any later read throws IllegalStateException. A read before the first assignment throws the
 * same way.
 */
package com.quavoro.baselibrary.auto

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValueActivity<T : Any>() : ReadWriteProperty<AppCompatActivity, T> {
    private var _value: T? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // The value is null both before the first assignment and after destruction, and both cases
        // throw.
        val value =  _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
        return value
    }

    override fun setValue(thisRef: AppCompatActivity, property: KProperty<*>, value: T) {
        // Registers on the activity's own lifecycle; repeated assignments add the observer once.
        thisRef.lifecycle.addObserver(properObservers)
        _value = value
    }

    /**
     * Each delegate has a single observer, so adding it on every assignment attaches it only once.
     * Only onDestroy acts; the other callbacks are empty.
     */
    private val properObservers = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
        }
        override fun onDestroy(owner: LifecycleOwner) {
            // The observer is removed here, so a later setValue must register it again.
            _value = null
            owner.lifecycle.removeObserver(this)
        }
        override fun onPause(owner: LifecycleOwner) {}
        override fun onResume(owner: LifecycleOwner) {}
        override fun onCreate(owner: LifecycleOwner) {}
        override fun onStart(owner: LifecycleOwner) {}

    }
}
