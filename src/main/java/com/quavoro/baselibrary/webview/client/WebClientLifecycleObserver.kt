/*
 * Watches the fragment's lifecycle and, on each start, gives the fragment's current context to the
 * CoreWebClient that registered this observer. Every other callback only runs the default
 * behaviour.
 */
package com.quavoro.baselibrary.webview.client

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment

/**
 * 生命周期监听
 */
class WebClientLifecycleObserver constructor(

    val client: CoreWebClient,

    val fragment: Fragment

) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // requireContext throws if the fragment is detached. Setting the context on every start
        // keeps the client pointed at the fragment's current host.
        client.context = fragment.requireContext()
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
