/*
 * Turns the owner's resume and pause into a true or false visibility callback. The other four
 * lifecycle overrides are empty, so creation, start, stop and destruction report nothing.
 */
package com.quavoro.baselibrary.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports the owner's visibility when it is resumed or paused.
 */
class DaScrollerLifecycleObserver(
    private val onVisibilityChanged: (Boolean) -> Unit
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        onVisibilityChanged(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        onVisibilityChanged(false)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
