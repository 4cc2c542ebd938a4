package com.quavoro.tv.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Turns a video page with the device: with [followSensor], holding the phone sideways requests
 * landscape and upright requests portrait, as the full-screen button and back do by hand. The
 * sensor is read only while the page is resumed.
 */
class OrientationHelper(private val activity: Activity, private val followSensor: Boolean) : DefaultLifecycleObserver {

    /** The orientation requested before the last request; the page keeps it across recreation. */
    var savedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    val beforeRequestedOrientation: Int
        get() = savedOrientation

    private val listener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(degrees: Int) {
            if (degrees == ORIENTATION_UNKNOWN) return
            val target = when (degrees) {
                in 60..120 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                in 240..300 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                in 0..20, in 340..359 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> return
            }
            if (activity.requestedOrientation != target) {
                savedOrientation = activity.requestedOrientation
                activity.requestedOrientation = target
            }
        }
    }

    fun isLandscape(): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onResume(owner: LifecycleOwner) {
        if (followSensor && listener.canDetectOrientation()) listener.enable()
    }

    override fun onPause(owner: LifecycleOwner) {
        listener.disable()
    }
}
