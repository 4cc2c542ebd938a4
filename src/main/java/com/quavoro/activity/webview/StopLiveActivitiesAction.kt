/*
 * Stops any LittleLiveActivity and LiveActivity tracked by ActivityStack, but only while this web
 * activity is resumed; in any other lifecycle state the call does nothing.
 */
package com.quavoro.activity.webview

import androidx.lifecycle.Lifecycle
import com.quavoro.ktutils.core.ActivityStack
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.live.LiveActivity

class StopLiveActivitiesAction(private val activity: SxhWebActivity) : () -> Unit {
    override fun invoke() {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            ActivityStack.stopActivity(LittleLiveActivity::class.java)
            ActivityStack.stopActivity(LiveActivity::class.java)
        }
    }
}
