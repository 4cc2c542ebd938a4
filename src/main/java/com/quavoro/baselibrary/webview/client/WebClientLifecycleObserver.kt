package com.quavoro.baselibrary.webview.client

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavoro.job.ui.home.webview.JobWebFragment

/**
 * 生命周期监听
 */
class WebClientLifecycleObserver constructor(

    val client: CoreWebClient,

    val fragment: JobWebFragment

) : DefaultLifecycleObserver {

    override fun OooO(owner: LifecycleOwner) {
        super.OooO(owner)
    }

    override fun OooO0OO(owner: LifecycleOwner) {
        super.OooO0OO(owner)
        // requireContext throws if the fragment is detached. Each time this callback fires, the
        // client's context is refreshed.
        client.context = fragment.requireContext()
    }

    override fun OooO0o(owner: LifecycleOwner) {
        super.OooO0o(owner)
    }

    override fun OooO0oO(owner: LifecycleOwner) {
        super.OooO0oO(owner)
    }

    override fun OooOO0(owner: LifecycleOwner) {
        super.OooOO0(owner)
    }

    override fun OooOOoo(owner: LifecycleOwner) {
        super.OooOOoo(owner)
    }

}
