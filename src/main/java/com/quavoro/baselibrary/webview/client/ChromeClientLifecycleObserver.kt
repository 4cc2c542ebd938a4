/*
 * Watches a fragment's lifecycle and, on each start, points the given CoreChromeClient at the
 * fragment's current host activity. Every other callback only runs the default behaviour.
 */
package com.quavoro.baselibrary.webview.client

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment

/**
 * 生命周期监听
 */
class ChromeClientLifecycleObserver constructor(

    val webClient: CoreChromeClient,

    val fragment: Fragment

) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // This fills the lateinit activity that the no-argument CoreChromeClient constructor
        // leaves unset. requireActivity throws when the fragment has no host, and by onStart the
        // fragment is attached.
        webClient.activity = fragment.requireActivity()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
