/*
 * Ties TextSwitcherHelper's rotation to the lifecycle. Resume calls start, which itself skips when
 * a job is active, and pause cancels the current job so rotation stops in the background. The
 * other callbacks do nothing.
 */
package com.quavoro.job.ui.home.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 自定义的[TextSwitcherHelper]生命周期观察者
 * */
class TextSwitcherLifecycleObserver(private val helper: TextSwitcherHelper):DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        helper.start()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Nothing happens when there is no job or it is already cancelled.
        if (helper.job?.isCancelled != true){
            helper.job?.cancel()
        }
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

}
