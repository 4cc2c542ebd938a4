package com.quavoro.activity.home

import android.app.Activity
import com.quavoro.dalibrary.DAHelper

/**
 * Records the analytics events that reach the home screen.
 */
object GrowingHelper {

    fun handleEvent(activity: Activity, event: DAIEvent) {
        DAHelper.addEvent(event.pageName, event.eventType, event.eventId, extValue = event.eventValue)
    }
}
