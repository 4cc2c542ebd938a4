package com.quavoro.baselibrary.webview.client

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavoro.job.ui.home.webview.JobWebChromeClient
import com.quavoro.job.ui.home.webview.JobWebFragment

/**
 * 生命周期监听
 */
class ChromeClientLifecycleObserver constructor(

    val webClient: JobWebChromeClient,

    val fragment: JobWebFragment

) : DefaultLifecycleObserver {

    override fun OooO(owner: LifecycleOwner) {
        super.OooO(owner)
    }

    override fun OooO0OO(owner: LifecycleOwner) {
        super.OooO0OO(owner)
        // requireActivity throws if the fragment is detached. Reassigning here keeps the
        // full-screen code pointed at the current host activity.
        webClient.activity = fragment.requireActivity()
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
